/*
 * Tests the transit detail screen, TransferRouteMapper and BusRouteViewModel against real route
 * searches between two fixed Beijing points. transit() runs a transit search and idles the main
 * looper so that the listener's result is available when it returns. That result feeds the detail
 * screen and the mapper. The view model test drives point selection, mode switching and swapping,
 * and idles the looper after each change that starts a search. Each test first gets a fresh view
 * model factory and location manager so that no state carries over from an earlier test.
 */
package com.p.a_b.bus

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.bus.route.TransferRouteMapper
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.IntegralRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRoutePlanOption
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.p.app.bus.model.TransferType
import com.p.transit.bus.viewmodel.BusRouteViewModel
import com.p.transit.bus.viewmodel.DriveRouteItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransferPlanTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val tiananmen = LatLng(39.9055, 116.3976)
    private val guomao = LatLng(39.9085, 116.46)

    @Before
    fun fresh() {
        freshViewModelFactory()
        BusTestSupport.resetLocationManager()
    }

    @Test
    fun transferPlanShowsTotalsStartEachStepWithItsStopsAndEnd() {
        val result = transit(tiananmen, guomao)
        val line = result.routeLines!!.first()
        // The first step with vehicle info is the first ride. The !! operators fail the test if
        // the plan has no ride at all.
        val ride = line.allStep!!.first { it.vehicleInfo != null }.vehicleInfo!!
        BusRouteLineDetailActivity.start(app, listOf(line), result)
        ActivityScenario.launch<BusRouteLineDetailActivity>(shadowOf(app).nextStartedActivity).use {
            compose.onNodeWithText("公交线路详情").assertExists()
            // Integer division truncates the duration, so 1850 / 60 gives 30.
            compose.onNodeWithText("总时长 ${line.duration / 60}分钟").assertExists()
            compose.onNodeWithText("起").assertExists()
            compose.onNodeWithText("- ${ride.title}").assertExists()
            compose.onNodeWithText("${ride.passStationNum}站").assertExists()
            compose.onNodeWithText("终").assertExists()

            // recreate() rebuilds the activity, and the totals must still be shown afterwards.
            it.recreate()
            compose.onNodeWithText("总时长 ${line.duration / 60}分钟").assertExists()
        }
    }

    @Test
    fun transferPlanWithoutRouteLinesShowsTheErrorAndRetries() {
        // An empty line list is passed with a non-empty search result, so the screen must show the
        // empty-list error. Retrying with the same empty list shows it again.
        BusRouteLineDetailActivity.start(app, emptyList(), transit(tiananmen, guomao))
        ActivityScenario.launch<BusRouteLineDetailActivity>(shadowOf(app).nextStartedActivity).use {
            compose.onNodeWithText("公交路径列表为空").assertExists()
            compose.onNodeWithText("重试").performClick()
            compose.onNodeWithText("公交路径列表为空").assertExists()
        }
    }

    @Test
    fun transitRouteMapsToStartWalkRideWalkEndWithStopCountsAndTotals() {
        val line = transit(tiananmen, guomao).routeLines!!.first()
        // The test expects the start point to come back empty and the end point to equal the name
        // passed here.
        val route = TransferRouteMapper.toTransferRoute(line, null, "国贸")
        assertEquals(TransferType.START, route.transferSteps.first().type)
        assertEquals(TransferType.END, route.transferSteps.last().type)
        // Rides are compared in order with the vehicle steps, so each vehicle step must map to
        // exactly one BUS or SUBWAY step, with its title as the description and "N站" as extra
        // info.
        val rides = route.transferSteps.filter { it.type == TransferType.BUS || it.type == TransferType.SUBWAY }
        val vehicles = line.allStep!!.mapNotNull { it.vehicleInfo }
        assertEquals(vehicles.map { it.title }, rides.map { it.description })
        assertEquals(vehicles.map { "${it.passStationNum}站" }, rides.map { it.extraInfo })
        assertTrue(rides.all { it.expandable })
        // The distance is divided by 1000 and given one decimal place, so 12340 becomes "12.3km".
        assertEquals("%.1fkm".format(line.distance / 1000f), route.totalDistance)
        assertEquals("" to "国贸", route.startPoint to route.endPoint)
    }

    @Test
    fun modeTabsReplanAndSearchReportsMissingOrCoincidingPoints() {
        val viewModel = BusRouteViewModel(app)
        viewModel.searchRouteIfReady()
        // With no points set, the search reports the missing points instead of running.
        assertEquals("请选择起点和终点", viewModel.uiState.value.errorMessage)

        viewModel.setPoint(true, "天安门广场", tiananmen.latitude, tiananmen.longitude)
        viewModel.setPoint(false, "国贸", guomao.latitude, guomao.longitude)
        // Mode 1 is expected to yield DriveRouteItem entries, and the cast at 312 fails for any
        // other type.
        viewModel.setTravelMode(1)
        shadowOf(Looper.getMainLooper()).idle()
        val drives = viewModel.getCurrentRouteList().map { it as DriveRouteItem }
        assertEquals(3, drives.size)
        // The list must already be sorted by duration in ascending order.
        assertEquals(drives.sortedBy { it.drivingRouteLine!!.duration }, drives)
        // A route's light count is the sum of the traffic list sizes over all its steps. A count
        // of 0 maps to "无红绿灯" and 5 maps to "5个红绿灯".
        val lights = drives.map { d -> d.drivingRouteLine!!.allStep!!.sumOf { it.trafficList!!.size } }
        assertEquals(lights.map { if (it > 0) "${it}个红绿灯" else "无红绿灯" }, drives.map { it.trafficLights })

        viewModel.swapPoints()
        assertEquals("国贸" to guomao, viewModel.uiState.value.fromLocation to viewModel.uiState.value.selectedStartPoint)
        // After the swap, 国贸 is the start, so setting it as the end as well makes both points
        // coincide. That gives the too-close error and an empty list.
        viewModel.setPoint(false, "国贸", guomao.latitude, guomao.longitude)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("距离太近，请选择其他出行方式", viewModel.uiState.value.errorMessage)
        assertTrue(viewModel.getCurrentRouteList().isEmpty())
    }

    private fun transit(from: LatLng, to: LatLng): TransitRouteResult {
        // The listener assigns this captured var, which is why it is declared before the search
        // starts.
        var result: TransitRouteResult? = null
        val search = RoutePlanSearch.newInstance()
        search.setOnGetRoutePlanResultListener(object : OnGetRoutePlanResultListener {
            override fun onGetTransitRouteResult(r: TransitRouteResult?) { result = r }
            override fun onGetWalkingRouteResult(r: WalkingRouteResult?) {}
            override fun onGetMassTransitRouteResult(r: MassTransitRouteResult?) {}
            override fun onGetDrivingRouteResult(r: DrivingRouteResult?) {}
            override fun onGetIndoorRouteResult(r: IndoorRouteResult?) {}
            override fun onGetBikingRouteResult(r: BikingRouteResult?) {}
            override fun onGetIntegralRouteResult(r: IntegralRouteResult?) {}
        })
        search.transitSearch(TransitRoutePlanOption().from(PlanNode.withLocation(from)).to(PlanNode.withLocation(to)).city("北京"))
        // Idling the main looper runs the listener. The !! in the return fails the test if no
        // result arrived or the result was null.
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }
}
