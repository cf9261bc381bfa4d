package com.p.transit.bus

import kotlinx.coroutines.CoroutineScope

/** 公交搜索页面的副作用，不执行任何操作 */
internal suspend fun CoroutineScope.busSearchScreenContentEffect() {
}
