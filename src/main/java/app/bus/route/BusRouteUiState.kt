package app.bus.route

/**
 * 公交路线UI状态
 */
data class BusRouteUiState(
    val isLoading: Boolean = false,
    val routeDetail: BusRouteDetail? = null,
    val error: String? = null,
    val isReversed: Boolean = false
)
