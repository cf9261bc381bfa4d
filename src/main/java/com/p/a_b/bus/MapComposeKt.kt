/*
 * Shows a Baidu MapView inside Compose, passes the host lifecycle's events on to it, and redraws
 * markers for the user's location and the search results whenever either input changes. MapCompose
 * keeps remembered state: the MapView, its BaiduMap, the last inputs it drew, and a drag flag. The
 * AndroidView factory fills that state once, and the update block reads it on each recomposition.
 * Nothing is drawn until the factory has set baiduMap. setupMap, setDefaultMapCenter and
 * createLocationIcon are helpers for the factory and the update block. A location button, two
 * ZoomButtons and the outlined MapInfoContent text sit on top of the map in the same Box.
 */
package com.p.a_b.bus

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.p.transit.bus.viewmodel.SearchResult

/**
 * Draws the map and its overlay controls. currentLocation and searchResults drive the markers and
 * the camera. isSearchTargetLocation picks whether the camera centres on the last search result or
 * on the user. resetUserDrag clears the drag flag so the camera may move on its own again.
 * resetLocation is accepted but this body never reads it.
 */
@Composable
fun MapCompose(
    modifier: Modifier = Modifier,
    currentLocation: LatLng? = null,
    searchResults: List<SearchResult> = emptyList(),
    onMapReady: (BaiduMap) -> Unit = {},
    onLocationButtonClick: () -> Unit = {},
    resetUserDrag: Boolean = false, // 重置用户拖拽状态的触发器
    resetLocation: Boolean = false,
    isSearchTargetLocation: Boolean = false // 标识当前显示的是搜索目标而非用户所在地
) {

    // 地图状态
    val hasUserDraggedState = remember { mutableStateOf(false) }
    // Kept in remember so recompositions, the lifecycle observer and the factory's reuse check all
    // see the same MapView instance.
    val mapViewState = remember { mutableStateOf<MapView?>(null) }
    // Stays null until the factory runs. While it is null the update block and both zoom buttons
    // do nothing.
    var baiduMap by remember { mutableStateOf<BaiduMap?>(null) }
    // The location drawn last, compared with equals in the update block. Both start empty, so a
    // first update with a null location and no results counts as unchanged and draws nothing.
    var lastCurrentLocation by remember { mutableStateOf<LatLng?>(null) }
    // The result list drawn last. List equality compares elements, so a new list with the same
    // contents does not trigger a redraw.
    var lastSearchResults by remember { mutableStateOf<List<SearchResult>>(emptyList()) }
    // Holds the lambda that setupMap returns. It is called just before the camera is animated to
    // the user's location.
    var markProgrammaticChange by remember { mutableStateOf<(() -> Unit)?>(null) }
    
    // 当用户执行搜索操作时，重置拖拽状态以允许镜头自动移动
    LaunchedEffect(resetUserDrag) {
        // The effect is keyed on the Boolean, so it reruns only when the value flips. A caller
        // that leaves it true gets no second reset until the value goes false and then true again.
        if (resetUserDrag) {
            hasUserDraggedState.value = false
            android.util.Log.d("MapCompose", "用户拖拽状态已重置，允许自动移动镜头")
        }
    }
    
    // 地图生命周期管理
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Used both for SDK initialisation on ON_CREATE and for loading marker icons in the update
    // block.
    val context = LocalContext.current
    
    // 监听生命周期事件
    DisposableEffect(lifecycle) {
        // Handles four lifecycle events and ignores the rest. Any exception is caught and logged
        // so that event dispatch goes on.
        val observer = LifecycleEventObserver { _, event ->
            try {
                when (event) {
                    // Calls MapSdkInitializer.initSdk with the composition's context. No MapView
                    // call is made here.
                    Lifecycle.Event.ON_CREATE -> {
                        android.util.Log.d("MapCompose", "MapView onCreate called")
                        // 确保百度地图SDK已初始化
                        MapSdkInitializer.initSdk(context)
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // The safe calls make these events no-ops until the factory has stored a
                        // MapView.
                        mapViewState.value?.onResume()
                        android.util.Log.d("MapCompose", "MapView onResume called")
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        mapViewState.value?.onPause()
                        android.util.Log.d("MapCompose", "MapView onPause called")
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        mapViewState.value?.onDestroy()
                        android.util.Log.d("MapCompose", "MapView onDestroy called")
                    }
                    else -> { /* 忽略其他事件 */ }
                }
            } catch (e: Exception) {
                android.util.Log.e("MapCompose", "生命周期处理错误: ${e.message}", e)
            }
        }
        
        // An androidx LifecycleRegistry replays past events to a new observer, up to its current
        // state. So ON_CREATE arrives right away if the owner is already created.
        lifecycle.addObserver(observer)
        
        // Runs when the composable leaves composition or when the lifecycle instance changes. It
        // detaches the observer and destroys the remembered MapView.
        onDispose {
            lifecycle.removeObserver(observer)
            mapViewState.value?.onDestroy()
        }
    }
    
    Box(modifier = modifier) {
        // 百度地图实例
        AndroidView(
            factory = { ctx ->
                try {
                    // 检查是否已有地图视图实例
                    val existingMapView = mapViewState.value
                    // If a MapView is already remembered, it is returned as is. The map is then
                    // not set up again and onMapReady is not called again.
                    if (existingMapView != null) {
                        android.util.Log.d("MapCompose", "复用现有MapView对象，hashCode: ${existingMapView.hashCode()}")
                        existingMapView
                    } else {
                        // 创建新的MapView实例
                        val newMapView = MapView(ctx, BaiduMapOptions())
                        mapViewState.value = newMapView
                        android.util.Log.d("MapCompose", "创建新的MapView对象，hashCode: ${newMapView.hashCode()}")
                        
                        // 获取BaiduMap实例
                        val map = newMapView.map
                        baiduMap = map
                        // Sets the map type, the UI settings and the location layer. The lambda
                        // passed in would set the drag flag, and the returned lambda is stored for
                        // later use.
                        val callback = setupMap(newMapView, map, currentLocation) {
                            hasUserDraggedState.value = true
                        }
                        markProgrammaticChange = callback
                        
                        // 通知地图准备就绪
                        onMapReady(map)

                        android.util.Log.d("MapCompose", "MapView factory创建完成")
                        newMapView
                    }
                } catch (e: Exception) {
                    android.util.Log.e("MapCompose", "MapView创建失败: ${e.message}", e)
                    // Rethrown after logging, so a failed MapView creation reaches the caller and
                    // is not hidden behind an empty view.
                    throw e
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { _ ->
                // 当currentLocation或searchResults改变时，更新地图
                try {
                    // The update block runs after the factory and again whenever state it reads
                    // changes. Reading baiduMap here lets it run once the map exists.
                    val map = baiduMap
                    if (map != null) {
                        val currentLoc = currentLocation
                        val searchRes = searchResults

                        // 检查是否需要更新：位置变化或搜索结果变化
                        val locationChanged = lastCurrentLocation != currentLoc
                        val resultsChanged = lastSearchResults != searchRes

                        android.util.Log.d("MapCompose", "位置变化: $locationChanged lastCurrentLocation: $lastCurrentLocation, currentLocation: $currentLoc")
                        android.util.Log.d("MapCompose", "搜索结果变化: $resultsChanged lastSearchResults: ${lastSearchResults.size}, searchResults: ${searchRes.size}")

                        // Any change redraws everything. clear() removes every overlay, then the
                        // location marker and all result markers are added again from scratch.
                        if (locationChanged || resultsChanged) {
                            android.util.Log.d("MapCompose", "检测到数据变化，更新地图标记 - 位置变化: $locationChanged, 搜索结果变化: $resultsChanged")
                            lastCurrentLocation = currentLoc
                            lastSearchResults = searchRes

                            // 清除之前的标记
                            map.clear()
                            android.util.Log.d("MapCompose", "地图标记已清空")

                            // 创建标记引用列表
                            val markers = mutableListOf<Marker>()
                            // Picks the camera centre. If isSearchTargetLocation is true and there
                            // are results [A, B], the camera centres on B at zoom 15. If it is
                            // true but there are no results, the camera centres on currentLoc.
                            android.util.Log.d("MapCompose", "开始添加新标记 - 地图状态验证通过")

                            // 有搜索结果时将搜索目标位置作为地图中心点
                            if (isSearchTargetLocation && searchResults.isNotEmpty()) {
                                val searchTarget = searchResults.lastOrNull()
                                setDefaultMapCenter(map, searchTarget?.latLng)
                            } else {
                                // 显示用户所在地
                                setDefaultMapCenter(map, currentLoc)
                            }

                            // 添加当前位置标记
                            currentLoc?.let { loc ->
                                try {
                                    // The location marker is titled and given a blue icon. Result
                                    // markers below get red icons.
                                    val locMarkerOptions = MarkerOptions()
                                        .position(loc)
                                        .title("我的位置")
                                    val locDrawable = Icons.Default.LocationOn
                                    // addOverlay returns an Overlay. The as? cast gives null, not
                                    // an exception, when the result is not a Marker, and the else
                                    // branch only logs it.
                                    val locMarker = map.addOverlay(locMarkerOptions.icon(createLocationIcon(context, locDrawable, Color.Blue))) as? Marker
                                    android.util.Log.d("MapCompose", "当前位置标记已添加: ${loc.latitude}, ${loc.longitude}, 标记对象: ${locMarker != null}")
                                    if (locMarker != null) {
                                        markers.add(locMarker)
                                        android.util.Log.d("MapCompose", "当前位置标记验证成功 - 位置: ${locMarker.position}")
                                    } else {
                                        android.util.Log.e("MapCompose", "当前位置标记添加失败 - 返回的Marker对象为null")
                                    }
                                } catch (e: Exception) {
                                    android.util.Log.e("MapCompose", "添加当前位置标记时出错: ${e.message}", e)
                                }

                                // 若未进行用户拖拽，并且没有搜索结果，主动将镜头移回用户位置
                                if (searchResults.isEmpty() && !hasUserDraggedState.value) {
                                    // 标记为程序触发的地图变化
                                    markProgrammaticChange?.invoke()
                                    // Runs after setDefaultMapCenter has jumped to zoom 15. With
                                    // no results and no drag, the camera therefore ends animated
                                    // to zoom 16 on the user's location.
                                    map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(loc, 16.0f))
                                    android.util.Log.d("MapCompose", "自动移动相机到当前位置: $loc")
                                } else {
                                    android.util.Log.d("MapCompose", "跳过自动移动相机 - 有搜索结果: ${searchResults.isNotEmpty()}, 用户已拖拽: ${hasUserDraggedState.value}")
                                }
                            }

                            // Result markers are added whether or not there is a current location.
                            if (searchResults.isNotEmpty()) {
                                android.util.Log.d("MapCompose", "开始添加${searchResults.size}个搜索结果标记")

                                // 添加所有搜索结果标记
                                searchResults.forEachIndexed { index, result ->
                                    result.latLng.let { loc ->
                                        if (loc.latitude != 0.0 && loc.longitude != 0.0) {
                                            // Results whose latitude or longitude is exactly 0.0
                                            // are skipped with a warning. For example, (0.0,
                                            // 116.4) is skipped, while (39.9, 116.4) gets a
                                            // marker.
                                            try {
                                                val searchMarkerOptions = MarkerOptions()
                                                    .position(loc)
                                                    .title(result.name)
                                                val markerDrawable = Icons.Default.LocationOn
                                                val searchMarker = map.addOverlay(searchMarkerOptions.icon(createLocationIcon(context, markerDrawable, Color.Red))) as? Marker
                                                // 每添加5个标记短暂暂停
                                                if (index > 0 && index % 5 == 0) {
                                                    try {
                                                        // Sleeps 1 ms on the thread running the update, at
                                                        // index 5, 10, 15 and so on; index 0 never pauses.
                                                        // An interrupt is caught and ignored.
                                                        Thread.sleep(1L)
                                                    } catch (e: InterruptedException) {
                                                    }
                                                    android.util.Log.d("MapCompose", "已添加${index + 1}个标记，短暂暂停以确保渲染稳定")
                                                }
                                                android.util.Log.d("MapCompose", "标记${index + 1}已添加: ${result.name} at ${loc.latitude}, ${loc.longitude}")
                                                if (searchMarker != null) {
                                                    markers.add(searchMarker)
                                                    android.util.Log.d("MapCompose", "标记${index + 1}验证成功 - 位置: ${searchMarker.position}, 标题: ${searchMarker.title}")
                                                } else {
                                                    android.util.Log.e("MapCompose", "标记${index + 1}添加失败 - 返回的Marker对象为null: ${result.name}")
                                                }
                                            } catch (e: Exception) {
                                                android.util.Log.e("MapCompose", "添加搜索结果标记${index + 1}时出错: ${e.message}", e)
                                            }
                                        } else {
                                            android.util.Log.w("MapCompose", "跳过无效坐标的标记: ${result.name} - 坐标: ${loc.latitude}, ${loc.longitude}")
                                        }
                                    }
                                }

                                android.util.Log.d("MapCompose", "标记添加完成 - 成功添加的标记数: ${markers.size}")

                                // Counts every result, plus one when a location exists. Three
                                // results with a location give an expected count of 4. The
                                // comparison only decides which log line is written.
                                val expectedCount = if (currentLoc != null) searchResults.size + 1 else searchResults.size
                                if (markers.size == expectedCount) {
                                    android.util.Log.d("MapCompose", "标记验证通过 ✓ 所有${markers.size}个标记对象都已成功创建")
                                    markers.forEachIndexed { markerIndex, marker ->
                                        android.util.Log.d("MapCompose", "成功标记$markerIndex: 标题=${marker.title}, 位置=${marker.position}")
                                    }
                                } else {
                                    android.util.Log.e("MapCompose", "标记创建失败！预期: $expectedCount, 实际成功创建: ${markers.size}")
                                }

                                // This branch only logs. The visible area is not changed here.
                                if (!hasUserDraggedState.value) {
                                    android.util.Log.d("MapCompose", "自动调整地图视野以显示所有搜索结果")
                                } else {
                                    android.util.Log.d("MapCompose", "用户已拖拽地图，跳过自动调整视野")
                                }
                            } else {
                                android.util.Log.d("MapCompose", "没有搜索结果需要添加标记")
                            }
                        } else {
                            android.util.Log.d("MapCompose", "数据无变化，跳过地图标记更新")
                        }
                    }
                } catch (e: Exception) {
                    // Errors while updating are logged and not rethrown, so a failing marker
                    // leaves the map as drawn so far and does not crash composition.
                    android.util.Log.e("MapCompose", "更新地图标记时出错: ${e.message}", e)
                }
            }
        )

        // Stacks the location button and the two zoom buttons at the bottom end, 20 dp from the
        // right edge and 38 dp from the bottom, with 8 dp between them.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 20.dp, bottom = 20.dp + 18.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // 定位按钮：回到当前位置
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .shadow(elevation = 4.dp, shape = RoundedCornerShape(8.dp))
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .clickable { onLocationButtonClick() },
                contentAlignment = Alignment.Center
            ) {
                // The button only calls onLocationButtonClick. Moving the camera is left to the
                // caller, usually by changing currentLocation.
                Icon(imageVector = Icons.Default.LocationOn, contentDescription = "定位", tint = Color.Blue)
            }
            ZoomButton(
                onClick = {
                    baiduMap?.let { map ->
                        val currentZoom = map.mapStatus.zoom
                        // Adds one level while the zoom is below 20. For example, 14 becomes 15;
                        // at 20 or above, a tap does nothing.
                        if (currentZoom < 20) {
                            val newZoom = currentZoom + 1
                            map.animateMapStatus(MapStatusUpdateFactory.zoomTo(newZoom))
                        }
                    }
                },
                isZoomIn = true,
            )
            ZoomButton(
                onClick = {
                    baiduMap?.let { map ->
                        val currentZoom = map.mapStatus.zoom
                        // Removes one level while the zoom is above 3. For example, 4 becomes 3;
                        // at 3 or below, a tap does nothing.
                        if (currentZoom > 3) {
                            val newZoom = currentZoom - 1
                            map.animateMapStatus(MapStatusUpdateFactory.zoomTo(newZoom))
                        }
                    }
                },
                isZoomIn = false,
            )
        }

        // Added last in the Box, so the attribution text draws above the map.
        MapInfoContent()
    }
}

// 地图设置工具（返回"标记程序内部变化"回调）
private fun setupMap(
    mapView: MapView,
    map: BaiduMap,
    currentLocation: LatLng?,
    onUserDrag: () -> Unit = {}
): () -> Unit {
    // 在所有操作前首先设置地图类型
    map.setMapType(BaiduMap.MAP_TYPE_NORMAL)

    // UI settings sit in their own try so that a failure only logs a warning and the rest of the
    // setup still runs.
    try {
        val uiSettings = map.uiSettings
        mapView.showZoomControls(false) // 关闭缩放工具条，使用自定义控件
        uiSettings.isCompassEnabled = false // true：显示指南针  false：不显示指南针
    } catch (e: Exception) {
        android.util.Log.w("MapCompose", "设置UI设置时出错: ${e.message}")
    }

    // The location layer is enabled separately, so an error here does not undo the UI settings
    // above.
    try {
        // 启用定位图层
        map.isMyLocationEnabled = true
    } catch (e: Exception) {
        android.util.Log.w("MapCompose", "启用定位图层时出错: ${e.message}")
    }

    // 程序化地图变更标记
    var isProgrammaticChange = false

    // 返回一个用于标记程序化变化的Lambda
    return {
        // The lambda captures the local var, so each setupMap call has its own flag, and calling
        // the lambda sets that flag to true.
        isProgrammaticChange = true
    }
}

// 地图信息显示区域
@Composable
fun BoxScope.MapInfoContent() {
    // Placed at the bottom start, 40 dp up, with three lines of fixed 12 sp black text separated
    // by 4 dp spacers.
    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(start = 4.dp, bottom = 40.dp)
    ) {
        // 审图号信息
        OutlinedText(
            text = "审图号：GS(2023)3206",
            fontSize = 12.sp,
            textColor = Color.Black,
        )
        Spacer(modifier = Modifier.height(4.dp))
        OutlinedText(
            text = "测绘资质：甲测资字11111342",
            fontSize = 12.sp,
            textColor = Color.Black,
        )
        Spacer(modifier = Modifier.height(4.dp))
        OutlinedText(
            text = "地图服务由北京百度网讯科技有限公司提供",
            fontSize = 12.sp,
            textColor = Color.Black,
        )
    }
}


// 带描边功能的文字组件
@Composable
fun OutlinedText(
    text: String,
    fontSize: TextUnit,
    textColor: Color,
    outlineColor: Color = Color.White,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Box {
        // 1.dp.value is the plain float 1f. It is turned back into dp below, so each outline copy
        // is shifted by 1 dp.
        val outlineWidth = 1.dp.value
        // 绘制描边效果：通过偏移量绘制多个文字形成轮廓
        val outlineOffsets = listOf(
            Offset(-outlineWidth, -outlineWidth),    // 左上
            Offset(-outlineWidth, outlineWidth),     // 左下
            Offset(outlineWidth, -outlineWidth),     // 右上
            Offset(outlineWidth, outlineWidth),      // 右下
            Offset(-outlineWidth, 0f),               // 左
            Offset(outlineWidth, 0f),                // 右
            Offset(0f, -outlineWidth),               // 上
            Offset(0f, outlineWidth)                 // 下
        )

        // Draws eight copies in outlineColor, shifted in eight directions, before the main text. A
        // Box stacks later children on top, so the copies show only as a rim. maxLines and
        // overflow are passed to every copy so they wrap and cut off the same way as the main
        // text.
        outlineOffsets.forEach { offset ->
            Text(
                text = text,
                fontSize = fontSize,
                color = outlineColor,
                modifier = Modifier.offset(
                    x = offset.x.dp,
                    y = offset.y.dp
                ),
                maxLines = maxLines,
                overflow = overflow,
            )
        }

        // 绘制主文字
        Text(
            text = text,
            fontSize = fontSize,
            color = textColor,
            maxLines = maxLines,
            overflow = overflow,
        )
    }
}

@Composable
fun ZoomButton(
    onClick: () -> Unit,
    isZoomIn: Boolean,
    modifier: Modifier = Modifier
) {
    // Same 44 dp white rounded card with a shadow as the location button, so all three controls
    // line up in the Column.
    Box(
        modifier = modifier
            .size(44.dp)
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(8.dp)
            )
            .background(Color.White, RoundedCornerShape(8.dp))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The Boolean only picks the glyph. The zoom direction itself comes from the onClick the
        // caller passes.
        Text(
            text = if (isZoomIn) "+" else "-",
            color = Color.Black,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

// 设置默认的地图中心点
private fun setDefaultMapCenter(map: BaiduMap, center: LatLng?) {
    android.util.Log.d("MapCompose", "设置默认的地图中心点:${center}")
    // A null centre leaves the camera where it is. Otherwise setMapStatus jumps there at zoom 15
    // with no animation.
    if (center != null) {
        // 仅定位不添加标记
        map.setMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(center, 15f)
        )
    }
}

// 创建统一样式的位置图标
fun createLocationIcon(context: Context, icon: ImageVector, color: Color = Color.Red, size: Int = 72): BitmapDescriptor {
    // The size is in pixels, not dp. The default of 72 gives a 72x72 ARGB_8888 bitmap.
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)

    // 使用Android系统内置的定位图标替代vector
    val drawable = if (icon == Icons.Default.LocationOn) {
        // Loads the platform drawable android.R.drawable.ic_menu_mylocation; the vector passed in
        // is not drawn.
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation)
    } else {
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation)
    }
    // If getDrawable returns null, the bitmap stays fully transparent and is still returned as the
    // icon. Otherwise the drawable is tinted with color and stretched to fill the whole bitmap.
    drawable?.let {
        it.setTint(color.toArgb())
        it.setBounds(0, 0, size, size)
        it.draw(canvas)
    }

    // Wraps the drawn bitmap in the descriptor that MarkerOptions.icon expects.
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
