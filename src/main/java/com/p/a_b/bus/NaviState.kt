/*
 * Marks a navigation session as idle, running or stopped, with each state a singleton.
 */
package com.p.a_b.bus

sealed class NaviState {
    object Idle : NaviState()          // 空闲
    object Running : NaviState()       // 导航中
    object Stopped : NaviState()       // 停止
}
