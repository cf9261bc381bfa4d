package route

import app.bus.route.BusTransferRoute

/**
 * 公交线路详情页UI状态
 */
data class BusRouteLineDetailUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val route: BusTransferRoute? = null
)
