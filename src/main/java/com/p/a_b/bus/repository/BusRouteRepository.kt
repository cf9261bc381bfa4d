/*
 * Looks up Baidu Map bus lines for a city and turns them into BusRouteDetail objects. Each lookup
 * starts with a POI city search on the shared PoiSearch and keeps the places whose names match the
 * line. It then queries line details by POI uid through a BusLineSearch. getBusLineDirection feeds
 * the chosen uid into a loop that repeats the detail search every second. Its listener resumes the
 * caller on the first good answer and stores each later one in latestResult, which getLatestResult
 * reads under the same mutex. Listeners are set per call on the shared searchers, so the latest
 * call's listener receives their results, and release() comes last.
 */
package com.p.a_b.bus.repository

import android.content.Context
import android.util.Log
import app.bus.route.BusRouteDetail
import app.bus.route.BusRouteMapper
import com.baidu.mapapi.search.busline.BusLineResult
import com.baidu.mapapi.search.busline.BusLineSearch
import com.baidu.mapapi.search.busline.BusLineSearchOption
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 公交线路仓库类
 * 
 * 负责处理公交路线的搜索、查询和定时搜索功能
 * 提供线程安全的缓存访问
 * 
 * @property context 应用上下文
 */
class BusRouteRepository(private val context: Context) {
    /**
     * Runs the periodic search loop and the cache writes on the IO dispatcher; only the loop job
     * is ever cancelled here, not the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Guards latestResult reads and writes and each searchBusLine call the loop issues; it is held
     * only while the call is made, not while its answer is pending.
     */
    private val mutex = Mutex()
    /**
     * The one running periodic loop, or null; startPeriodicBusLineSearch cancels the old loop
     * before storing a new one, and stopPeriodicSearch clears it.
     */
    private var job: Job? = null
    /**
     * Both searchers are shared by the methods here that use them, and release() sets them to null, after which
     * every ?. call on them does nothing.
     */
    private var poiSearch: PoiSearch? = PoiSearch.newInstance()
    private var busLineSearch: BusLineSearch? = BusLineSearch.newInstance()
    
    // 缓存最新的搜索结果，使用@Volatile确保线程安全
    @Volatile
    private var latestResult: BusRouteDetail? = null

    /**
     * 释放资源
     * 
     * 停止定时搜索并销毁所有搜索对象
     */
    fun release() {
        // Stopping the loop first means no new tick reaches searchBusLine once the searchers are
        // destroyed; a tick already running finds null below and skips through ?.
        stopPeriodicSearch()
        poiSearch?.destroy()
        busLineSearch?.destroy()
        poiSearch = null
        busLineSearch = null
    }

    /** A place name names the line when it contains it, or its number without the 路 suffix. */
    private fun namesLine(name: String, lineName: String): Boolean =
        name.contains(lineName) || (lineName.contains("路") && name.contains(lineName.removeSuffix("路")))

    /**
     * 构建方向描述文本
     * 
     * @param route 公交线路详情对象
     * @return 方向描述字符串，如 "起点站 → 终点站"，失败时返回null
     */
    private fun buildDirectionText(route: BusRouteDetail): String? {
        return try {
            // Uses the first and last station as the two ends: stations A, B, C give "A → C", and
            // a single station X gives "X → X".
            if (route.stations.isNotEmpty()) {
                val firstStation = route.stations.firstOrNull()?.name ?: ""
                val lastStation = route.stations.lastOrNull()?.name ?: ""
                // A missing or empty name at either end yields null, which getBusLineDirection
                // turns into a missing-direction failure.
                if (firstStation.isNotEmpty() && lastStation.isNotEmpty()) {
                    "$firstStation → $lastStation"
                } else null
            } else null
        } catch (e: Exception) {
            // Any exception while reading the stations becomes null, the same outcome as a missing
            // name.
            null
        }
    }

    /**
     * 查询公交线路方向
     * 
     * 通过线路名称和城市查询公交线路的方向描述
     * 内部使用POI搜索获取线路UID，然后通过UID启动定时线路详情搜索
     * 
     * @param lineName 公交线路名称
     * @param city 城市名称
     * @return 包含方向描述字符串的结果，查询失败时为失败结果
     */
    suspend fun getBusLineDirection(
        lineName: String,
        city: String
    ): Result<String> = suspendCancellableCoroutine { continuation ->
        try {
            // Blank arguments fail at once, and the return below leaves the block before any
            // listener is set or any search is started.
            if (lineName.isBlank() || city.isBlank()) {
                if (continuation.isActive) {
                    continuation.resume(Result.failure(Exception("线路名称和城市参数不能为空")))
                }
                return@suspendCancellableCoroutine
            }
            
            // 设置路线搜索结果监听器
            busLineSearch?.setOnGetBusLineSearchResultListener(object : OnGetBusLineSearchResultListener {
                // Replaces any earlier listener on the shared searcher and runs once per periodic
                // tick, so it must handle many calls: only the first good answer resumes the
                // caller, and later ones just refresh the cache.
                override fun onGetBusLineResult(result: BusLineResult?) {
                    // 更新缓存的搜索结果，线程安全
                    scope.launch {
                        // Cache writes take the mutex, so getLatestResult never reads a write
                        // halfway through; a failed or unmappable tick leaves the previous cached
                        // detail in place.
                        mutex.withLock {
                            if (result?.error == SearchResult.ERRORNO.NO_ERROR) {
                                BusRouteMapper.toRouteDetail(result)?.let { detail ->
                                    latestResult = detail
                                    Log.d("BusRouteRepository", "更新缓存结果 - 线路: $lineName")
                                }
                            }
                        }
                    }
                    
                    // continuation.isActive is false after the first resume, so from the next tick
                    // on this branch and the else branch below do nothing.
                    if (result?.error == SearchResult.ERRORNO.NO_ERROR && continuation.isActive) {
                        val detail = BusRouteMapper.toRouteDetail(result)
                        if (detail != null) {
                            val directionText = buildDirectionText(detail)
                            if (directionText != null) {
                                Log.d("BusRouteRepository", "查询线路方向成功 - 线路: $lineName, 方向: $directionText")
                                continuation.resume(Result.success(directionText))
                            } else {
                                Log.d("BusRouteRepository", "线路详情中缺少方向信息 - 线路: $lineName")
                                continuation.resume(Result.failure(Exception("线路 $lineName 的详情中缺少方向信息")))
                            }
                        } else {
                            Log.d("BusRouteRepository", "无法解析线路详情 - 线路: $lineName")
                            continuation.resume(Result.failure(Exception("无法解析线路 $lineName 的详情信息")))
                        }
                    } else if (continuation.isActive) {
                        // A null result also lands here and gives an error code of null in the
                        // message.
                        val errorMsg = "线路搜索失败，错误码: ${result?.error}"
                        Log.w("BusRouteRepository", "$errorMsg - 线路: $lineName")
                        continuation.resume(Result.failure(Exception(errorMsg)))
                    }
                }
            })
            
            // 使用 POI 搜索获取候选线路列表
            Log.d("BusRouteRepository", "开始通过POI搜索获取线路: $lineName, 城市: $city")
            
            // 设置POI搜索结果监听器
            val poiListener = object : OnGetPoiSearchResultListener {
                // Answers the single POI search started below; it fails on an error or on no
                // match, and on success it passes the chosen uid to the periodic loop, leaving the
                // resume to the bus-line listener.
                override fun onGetPoiResult(result: PoiResult?) {
                    if (result?.error == SearchResult.ERRORNO.NO_ERROR && continuation.isActive) {
                        val pois = result?.allPoi
                        if (pois != null) {
                            // 筛选出匹配的公交线路POI
                            val busPois = pois.filter { poi ->
                                val name = poi.name ?: ""
                                // Besides namesLine, a case-insensitive equal name also counts, so
                                // keyword "k1" matches a place named "K1".
                                namesLine(name, lineName) || name.equals(lineName, ignoreCase = true)
                            }
                            
                            if (busPois.isNotEmpty()) {
                                // 选择最匹配的POI（优先选择名称完全匹配的）
                                val bestPoi = busPois.minByOrNull { poi ->
                                    val name = poi.name ?: ""
                                    // The lowest rank wins and ties keep list order. With lineName
                                    // "5路", "5路" ranks 0, "5路夜班" ranks 1, and "5" ranks 2 because
                                    // the line name contains it.
                                    when {
                                        name.equals(lineName, ignoreCase = true) -> 0
                                        name.contains(lineName) -> 1
                                        lineName.contains(name) -> 2
                                        else -> 3
                                    }
                                } ?: busPois.first()
                                
                                Log.d("BusRouteRepository", "找到匹配POI: ${bestPoi.name}, UID: ${bestPoi.uid}")
                                
                                // 通过POI的UID搜索线路详情
                                if (bestPoi.uid.isNotBlank()) {
                                    val busLineSearchOption = BusLineSearchOption()
                                    busLineSearchOption.uid(bestPoi.uid)
                                    Log.d("BusRouteRepository", "开始通过UID搜索线路详情: ${bestPoi.uid}")
                                    // The caller is not resumed here; the loop's first successful
                                    // bus-line answer does that, and the loop keeps running
                                    // afterwards until it is stopped.
                                    startPeriodicBusLineSearch(busLineSearchOption, bestPoi.uid)
                                } else {
                                    // A blank uid ends the call with failure and starts no loop.
                                    Log.w("BusRouteRepository", "POI的UID为空，无法获取线路详情")
                                    if (continuation.isActive) {
                                        continuation.resume(Result.failure(Exception("找到的线路POI缺少UID信息")))
                                    }
                                }
                            } else {
                                Log.w("BusRouteRepository", "未找到匹配的公交线路POI: $lineName")
                                if (continuation.isActive) {
                                    continuation.resume(Result.failure(Exception("未找到线路 $lineName 的POI信息")))
                                }
                            }
                        } else {
                            Log.w("BusRouteRepository", "POI搜索返回空结果")
                            if (continuation.isActive) {
                                continuation.resume(Result.failure(Exception("POI搜索返回空结果")))
                            }
                        }
                    } else if (continuation.isActive) {
                        val errorMsg = "POI搜索失败，错误码: ${result?.error}"
                        Log.w("BusRouteRepository", errorMsg)
                        continuation.resume(Result.failure(Exception(errorMsg)))
                    }
                }
                
                override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
                    // 不处理室内搜索结果
                }
                
                override fun onGetPoiDetailResult(result: PoiDetailResult?) {
                    // 不处理POI详情结果
                }
                
                override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
                    // 不处理POI详情结果
                }
            }
            
            // Replaces whichever POI listener was set before on the shared searcher, such as the
            // one from searchBusRoute.
            poiSearch?.setOnGetPoiSearchResultListener(poiListener)
            
            // 在指定城市搜索线路POI
            val poiCitySearchOption = PoiCitySearchOption()
                .city(city)
                .keyword(lineName)
                .pageNum(0)
                .pageCapacity(20)
            
            // Searches the first page only, up to 20 places, so matches beyond that page are never
            // seen.
            poiSearch?.searchInCity(poiCitySearchOption)
            
            // Cancelling stops the periodic search; the shared searchers stay usable until release().
            continuation.invokeOnCancellation {
                stopPeriodicSearch()
            }
            
        } catch (e: Exception) {
            // Only exceptions thrown during setup land here; the SDK callbacks run later, outside
            // this try.
            if (continuation.isActive) {
                Log.e("BusRouteRepository", "查询线路方向异常: ${e.message}", e)
                continuation.resume(Result.failure(Exception("查询线路方向时发生异常: ${e.message}")))
            }
        }
    }

    /**
     * 根据UID获取公交线路详情
     * 
     * @param uid 线路UID
     * @param city 城市名称
     */
    suspend fun getBusRouteDetail(
        uid: String,
        city: String
    ): Result<BusRouteDetail?> = kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        try {
            // 设置临时监听器
            busLineSearch?.setOnGetBusLineSearchResultListener(object : com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener {
                // Set on the shared bus-line searcher, this replaces the listener that
                // getBusLineDirection installed for its periodic ticks.
                override fun onGetBusLineResult(res: com.baidu.mapapi.search.busline.BusLineResult?) {
                    if (res?.error == com.baidu.mapapi.search.core.SearchResult.ERRORNO.NO_ERROR) {
                        val detail = BusRouteMapper.toRouteDetail(res)
                        if (detail != null && continuation.isActive) {
                            continuation.resume(Result.success(detail))
                        } else if (continuation.isActive) {
                            continuation.resume(Result.failure(Exception("未找到相关公交线路")))
                        }
                    } else if (continuation.isActive) {
                        continuation.resume(Result.failure(Exception("搜索失败")))
                    }
                }
            })
            
            // No search is issued: the call resumes with failure straight away instead of waiting
            // for the listener above.
            Log.d("BusRouteRepository", "百度地图SDK不支持通过路线ID搜索，返回失败结果: $uid")
            if (continuation.isActive) {
                continuation.resume(Result.failure(Exception("百度地图SDK不支持通过路线ID进行搜索")))
            }
            
            continuation.invokeOnCancellation {
                busLineSearch?.destroy()
            }
        } catch (e: Exception) {
            if (continuation.isActive) {
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * 获取最新缓存的搜索结果
     * 
     * 从定时搜索中获取的最新结果
     * 
     * @return 公交线路详情对象，如果没有缓存则返回 null
     */
    suspend fun getLatestResult(): BusRouteDetail? = mutex.withLock {
        // The value is set only by getBusLineDirection's listener and is never cleared, so it may
        // come from an earlier line's search.
        latestResult
    }

    /**
     * 根据公交线路UID查询线路详情
     * 
     * @param uid 公交线路UID
     * @param callback 查询完成回调，参数为查询结果，null表示查询失败
     */
    private fun fetchBusLineDetailByUid(uid: String, city: String, callback: (BusRouteDetail?) -> Unit) {
        try {
            // A blank uid answers null at once, before any searcher is created; searchBusRoute
            // still counts it as answered.
            if (uid.isNullOrBlank()) {
                Log.w("BusRouteRepository", "UID为空，无法查询公交线路详情")
                callback(null)
                return
            }
            
            // 设置临时监听器来处理UID查询结果
            val search = BusLineSearch.newInstance()
            // Each lookup has its own BusLineSearch, so parallel lookups from searchBusRoute do
            // not overwrite each other's listener; the searcher is destroyed after its one answer.
            val uidListener = object : OnGetBusLineSearchResultListener {
                override fun onGetBusLineResult(result: BusLineResult?) {
                    if (result?.error == SearchResult.ERRORNO.NO_ERROR) {
                        val detail = BusRouteMapper.toRouteDetail(result)
                        // The mapper can return null even for a successful search, and the caller
                        // treats that like a failure.
                        callback(detail)
                    } else {
                        Log.w("BusRouteRepository", "搜索公交线路详情失败，错误码: ${result?.error}")
                        callback(null)
                    }
                    search.destroy()
                }
            }
            
            search.setOnGetBusLineSearchResultListener(uidListener)
            
            // 通过UID搜索线路详情，结果由上面的监听器返回
            Log.d("BusRouteRepository", "通过UID搜索线路详情: $uid")
            // Returns at once; the callback runs later from the listener above.
            search.searchBusLine(BusLineSearchOption().uid(uid))
            
        } catch (e: Exception) {
            Log.e("BusRouteRepository", "搜索公交线路详情异常: ${e.message}", e)
            // A throw during setup still answers the callback, with null.
            callback(null)
        }
    }

    /**
     * 搜索公交路线
     * 
     * 支持协程和取消机制
     * 通过关键词和城市搜索相关的公交线路
     * 首先使用POI搜索获取匹配的公交线路，然后通过UID查询详细信息
     * 
     * @param keyword 搜索关键词
     * @param city 城市名称
     * @return 搜索结果，包含公交线路列表
     */
    suspend fun searchBusRoute(
        keyword: String,
        city: String
    ): Result<List<BusRouteDetail>> = kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
        try {
            // Collects mapped lines from the per-POI lookups; answered counts every lookup that
            // has called back, whether it found a line or not.
            val results = mutableListOf<BusRouteDetail>()
            var answered = 0
            
            // 设置 POI 搜索监听器
            poiSearch?.setOnGetPoiSearchResultListener(object : OnGetPoiSearchResultListener {
                override fun onGetPoiResult(result: PoiResult?) {
                    if (result?.error == SearchResult.ERRORNO.NO_ERROR) {
                        result?.allPoi?.let { poiList ->
                            val busLinePois = poiList.filter { poi ->
                                val name = poi.name ?: ""
                                // Only namesLine is used here, without the case-insensitive
                                // equality that getBusLineDirection also accepts.
                                namesLine(name, keyword)
                            }
                            
                            if (busLinePois.isNotEmpty()) {
                                for (poi in busLinePois) {
                                    // Each lookup answers later through the bus-line listener,
                                    // on the SDK callback thread.
                                    fetchBusLineDetailByUid(poi.uid, city) { route ->
                                        route?.let { results.add(it) }
                                        
                                        // Resumes once every filtered POI's lookup has answered,
                                        // with the lines that were found.
                                        if (++answered == busLinePois.size && continuation.isActive) {
                                            // If every lookup fails, the list is empty but the
                                            // result is still a success; three matches with one
                                            // failed lookup give a success holding two lines.
                                            continuation.resume(Result.success(results))
                                        }
                                    }
                                }
                            } else {
                                if (continuation.isActive) {
                                    // Places were found, but none of them names the keyword.
                                    continuation.resume(Result.failure(Exception("未找到相关公交线路")))
                                }
                            }
                        } ?: run {
                            if (continuation.isActive) {
                                continuation.resume(Result.failure(Exception("搜索结果为空")))
                            }
                        }
                    } else {
                        if (continuation.isActive) {
                            continuation.resume(Result.failure(Exception("搜索失败")))
                        }
                    }
                }
                
                override fun onGetPoiDetailResult(result: PoiDetailResult?) {
                    // 不处理详情搜索结果
                }
                
                override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
                    // 不处理详情搜索结果
                }
                
                override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
                    // 不处理室内搜索结果
                }
            })
            
            // 发起搜索
            val option = PoiCitySearchOption()
                .city(city)
                .keyword(keyword)
                .pageNum(0)
                .pageCapacity(20)
            
            // Same single page of 20 places as getBusLineDirection; the listener above resumes the
            // caller.
            poiSearch?.searchInCity(option)
            
            continuation.invokeOnCancellation {
                poiSearch?.destroy()
                busLineSearch?.destroy()
            }
        } catch (e: Exception) {
            if (continuation.isActive) {
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * 启动定时搜索
     * 
     * 每隔1秒执行一次搜索
     * 使用Mutex确保同一时间只有一个搜索请求在执行
     * 可以通过调用 stopPeriodicSearch() 停止搜索
     * 
     * @param option 公交线路搜索选项
     * @param uid 线路UID，用于日志记录
     */
    fun startPeriodicBusLineSearch(option: BusLineSearchOption, uid: String) {
        // Cancels any running loop first, so only one loop searches at a time.
        stopPeriodicSearch()
        job = scope.launch {
            // Int.MAX_VALUE iterations keep the loop going until its job is cancelled; iteration
            // counts from 0 and is logged from 1.
            repeat(Int.MAX_VALUE) { iteration ->
                try {
                    // The lock covers only issuing the search; the answer arrives later on the
                    // bus-line listener, which takes the same lock to update the cache.
                    mutex.withLock {
                        Log.d("BusRouteRepository", "执行定时搜索 - UID: $uid, 执行次数: ${iteration + 1}")
                        busLineSearch?.searchBusLine(option)
                    }
                    // One second between ticks, so the loop makes one detail search per second
                    // while it runs.
                    delay(1000)
                } catch (e: Exception) {
                    // A cancellation during the delay is caught here as an Exception and logged;
                    // the delay below then throws again outside the try, which ends the loop.
                    Log.e("BusRouteRepository", "定时搜索异常: ${e.message}", e)
                    delay(1000)
                }
            }
        }
    }

    /**
     * 停止定时搜索
     * 
     * 取消当前正在执行的定时搜索任务
     */
    fun stopPeriodicSearch() {
        // cancel stops the loop only at its next suspension point, so a search already issued can
        // still answer the current listener afterwards; with no job this does nothing.
        job?.cancel()
        job = null
        Log.d("BusRouteRepository", "定时搜索已停止")
    }
}
