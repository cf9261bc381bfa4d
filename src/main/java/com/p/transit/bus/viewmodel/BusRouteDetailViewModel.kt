/*
 * Holds the bus-route detail screen's state as a StateFlow and fills it from BusRouteRepository
 * inside viewModelScope. loadBusRoute searches by name and city, keeps the last result whose name
 * contains the full route number, and sets the direction flag from that name. reload and
 * toggleDirection reuse the city and full route number that loadBusRoute last stored, and both
 * return early until a route has loaded. Every load first clears the error and sets isLoading,
 * then ends with either a route or an error message.
 */
package com.p.transit.bus.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bus.route.BusRouteUiState
import com.p.a_b.bus.repository.BusRouteRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BusRouteDetailViewModel(context: Context) : ViewModel() {
    
    private val repository = BusRouteRepository(context)
    private val _uiState = MutableStateFlow(BusRouteUiState())
    val uiState: StateFlow<BusRouteUiState> = _uiState.asStateFlow()

    /**
     * Default city until loadBusRoute is first called; reload and toggleDirection read these two
     * fields instead of taking them as arguments.
     */
    private var currentCity: String = "北京"
    private var currentFullRouteNumber: String = ""
    
    fun loadBusRoute(routeName: String, fullRouteNumber: String, city: String) {
        currentCity = city
        currentFullRouteNumber = fullRouteNumber
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            
            try {
                val routesResult = repository.searchBusRoute(routeName, city)
                if (routesResult.isSuccess) {
                    // The !! holds because isSuccess was checked just above.
                    val routes = routesResult.getOrNull()!!
                    if (routes.isEmpty()) {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = "未找到相关公交线路"
                        )
                        return@launch
                    }

                    // 展示名称中包含完整线路号的路线；有多条时以最后一条为准
                    for (route in routes) {
                        // Example: with routes "1路（上行）" and "1路（下行）" and full number "1路", both
                        // match and the second is written last, so isReversed ends true.
                        if (route.routeName.contains(fullRouteNumber)) {
                            _uiState.value = _uiState.value.copy(
                                isLoading = false,
                                routeDetail = route,
                                error = null,
                                // The direction that the line's name states; the flag where it states neither.
                                isReversed = when {
                                    route.routeName.contains("下行") -> true
                                    route.routeName.contains("上行") -> false
                                    else -> _uiState.value.isReversed
                                }
                            )
                        }
                    }
                    // isLoading can still be true here only when no route name contained the full
                    // route number, because each match set it to false.
                    if (_uiState.value.isLoading) {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = "未找到相关公交线路"
                        )
                    }
                } else {
                    // Falls back to "加载失败" ("load failed") when the failure carries no message.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = routesResult.exceptionOrNull()?.message ?: "加载失败"
                    )
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "加载失败"
                )
            }
        }
    }
    
    fun reload() {
        // The search term is the loaded route's full name, not the name that was first searched.
        val currentRoute = _uiState.value.routeDetail ?: return
        // Reload using the current route name and city
        loadBusRoute(currentRoute.routeName, currentFullRouteNumber, currentCity)
    }

    fun toggleDirection() {
        val currentRoute = _uiState.value.routeDetail ?: return
        val willBeReversed = !_uiState.value.isReversed
        // The flag flips before the load starts. If the loaded name states no direction,
        // loadBusRoute keeps this flipped value. If the load fails, the flag stays flipped while
        // routeDetail still holds the old route.
        _uiState.value = _uiState.value.copy(isReversed = willBeReversed)
        
        val targetDirection = if (willBeReversed) "下行" else "上行"
        
        // Whether the current route name already mentions the target direction
        val currentName = currentRoute.routeName
        val hasTargetDir = currentName.contains(targetDirection)
        
        // Try to guess the target name
        var targetName = currentName
        if (targetName.contains("上行") || targetName.contains("下行")) {
            // Example: "1路（上行）" toggled to reversed becomes "1路（下行）"; a name with neither word,
            // such as "1路", takes the else branch and becomes "1路（下行）".
            targetName = targetName.replace("上行", targetDirection).replace("下行", targetDirection)
            targetName = targetName.replace("（上行）", "（${targetDirection}）").replace("（下行）", "（${targetDirection}）")
        } else if (!hasTargetDir) {
            // Append direction text
            targetName = "${targetName}（${targetDirection}）"
        }
        
        loadBusRoute(targetName, currentFullRouteNumber, currentCity)
    }

    /**
     * Loads one route by id instead of by name search; it leaves isReversed as it is and does not
     * change the stored city or full route number.
     */
    private fun loadBusRouteById(routeId: String, city: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            try {
                val routeResult = repository.getBusRouteDetail(routeId, city)
                if (routeResult.isSuccess) {
                    val route = routeResult.getOrNull()!!
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        routeDetail = route,
                        error = null
                    )
                } else {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = routeResult.exceptionOrNull()?.message ?: "加载失败"
                    )
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "加载失败"
                )
            }
        }
    }
}
