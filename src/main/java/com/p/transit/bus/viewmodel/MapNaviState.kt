/*
 * Holds one immutable snapshot of a navigation session: engine and route-planning flags plus
 * guidance values already formatted as display strings.
 */
package com.p.transit.bus.viewmodel

import com.p.a_b.bus.NaviState

/**
 * Defaults describe a fresh session: engine not initialized, no route planned, NaviState.Running
 * as start type, empty texts.
 */
data class MapNaviState(
    val naviStartType: NaviState = NaviState.Running,
    val navigationStatus: String = "准备导航",
    val remainDistance: String = "",
    val remainTime: String = "",
    val currentGuideText: String = "",
    val gpsStatus: String = "GPS信号良好",
    val isEngineInitialized: Boolean = false,
    val isRoutePlanSuccess: Boolean = false,
    val errorMessage: String = "",
    // 路线起点名称
    val startName: String = "",
    // 路线终点名称
    val endName: String = ""
)
