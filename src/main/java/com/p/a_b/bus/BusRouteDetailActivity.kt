/*
 * Shows one bus line. onCreate reads the line number, full name and end stations from the intent,
 * looks up the current city, then asks BusRouteDetailViewModel to load the line in that city.
 * BusRouteDetailScreen collects the model's uiState and shows one of four bodies: a spinner, an
 * error with a retry button, RouteContent, or a start → end fallback. DirectionChip sends
 * direction switches back to the model, and the state it publishes redraws the screen. number,
 * fullName and city are fields because both the first load and the retry button read them.
 */
package com.p.a_b.bus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bus.route.BusRouteDetail
import app.location.LocationRepositoryHolder
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.BusRouteDetailActivityComposables
import com.p.transit.bus.viewmodel.BusRouteDetailViewModel
import kotlinx.coroutines.launch

/**
 * 公交线路详情：首末班、票价、上行/下行切换和按顺序排列的站点。
 */
class BusRouteDetailActivity : ComponentActivity() {

    /**
     * Built with the application context rather than the activity, so the model, which survives a
     * rotation, holds no reference to a destroyed activity.
     */
    private val viewModel: BusRouteDetailViewModel by viewModels {
        viewModelFactory { initializer { BusRouteDetailViewModel(applicationContext) } }
    }

    /**
     * number and fullName are set in onCreate before any composable reads them, and a missing
     * extra becomes "". number is also the top bar title until a loaded route supplies its own
     * name.
     */
    private lateinit var number: String
    private lateinit var fullName: String

    /** The city of the current location, the one the line is searched in. */
    private var city = "北京"

    companion object {
        /**
         * Writes the four extras under the same keys onCreate reads back. A key renamed on only
         * one side arrives as "" on the other.
         */
        fun start(context: Context, number: String, fullName: String, startStation: String, endStation: String) {
            val intent = Intent(context, BusRouteDetailActivity::class.java)
                .putExtra("number", number)
                .putExtra("full_name", fullName)
                .putExtra("start_station", startStation)
                .putExtra("end_station", endStation)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        number = intent.getStringExtra("number") ?: ""
        fullName = intent.getStringExtra("full_name") ?: ""
        val startStation = intent.getStringExtra("start_station") ?: ""
        val endStation = intent.getStringExtra("end_station") ?: ""

        // The location lookup finishes before the load starts, so the search uses the located city
        // whenever the lookup succeeds. On failure, city keeps its default of 北京. With fullName ""
        // and number "1", the search key becomes "1". This runs on every onCreate, so a recreated
        // activity locates and loads again.
        lifecycleScope.launch {
            LocationRepositoryHolder.getRepository(this@BusRouteDetailActivity).getCurrentLocation()
                .onSuccess { city = it.city }
            // Searched by the line's full name and shown when the name holds its number, so that
            // 上行/下行 can switch to the other direction of the same number.
            viewModel.loadBusRoute(fullName.ifEmpty { number }, number, city)
        }
        // The content is set at once, before the launched load finishes, so the first frames show
        // whatever uiState the model already holds.
        setContent {
            BusRouteDetailScreen(startStation, endStation)
        }
    }

    @Composable
    fun BusRouteDetailScreen(startStation: String, endStation: String) {
        // collectAsState turns the model's state flow into Compose state, so each new uiState
        // recomposes this screen.
        val uiState by viewModel.uiState.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5))
        ) {
            // Until a route is loaded, the title falls back to the number passed in the intent.
            TopBar(uiState.routeDetail?.routeName ?: number)
            val route = uiState.routeDetail
            // The branches are checked in order. Loading hides an error or an older route, an
            // error hides any route still held, and only when none of these apply does the
            // intent's start → end text appear.
            when {
                uiState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppColors.accentColor)
                }

                uiState.error != null -> Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(text = uiState.error ?: "", color = Color(0xFF666666), fontSize = 15.sp)
                    Spacer(modifier = Modifier.height(16.dp))
                    // Retry repeats the first load with the same key. It uses city as it stands
                    // now, which is the located city if the lookup has succeeded.
                    Button(
                        onClick = { viewModel.loadBusRoute(fullName.ifEmpty { number }, number, city) },
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accentColor),
                        content = BusRouteDetailActivityComposables.retryButtonContent
                    )
                }

                route != null -> RouteContent(route, uiState.isReversed)

                else -> Text(
                    text = "$startStation → $endStation",
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    textAlign = TextAlign.Center,
                    color = Color(0xFF666666)
                )
            }
        }
    }

    @Composable
    fun TopBar(title: String) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.accentColor)
                .statusBarsPadding()
                .height(50.dp)
        ) {
            // Tapping the arrow finishes the activity and returns to whatever started it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
                tint = AppColors.backgroundColor,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(20.dp)
                    .align(Alignment.CenterStart)
                    .clickable { finish() }
            )
            // The 50 dp side padding keeps the centred title clear of the back icon. The icon ends
            // 40 dp from the left (20 dp start padding plus 20 dp size), which leaves a 10 dp gap.
            // maxLines = 1 keeps a long name on one line of the 50 dp bar.
            Text(
                text = title,
                color = AppColors.backgroundColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center)
            )
        }
    }

    @Composable
    fun RouteContent(route: BusRouteDetail, isReversed: Boolean) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(16.dp)
            ) {
                Text(
                    text = "${route.startStation} → ${route.endStation}",
                    color = Color(0xFF454545),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = "首班 ${route.firstTime}  末班 ${route.lastTime}  票价 ${route.price}  共${route.totalStations}站",
                    color = Color(0xFF858585),
                    fontSize = 13.sp
                )
                Spacer(modifier = Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Exactly one chip is selected at a time: 上行 when isReversed is false, 下行 when
                    // it is true.
                    DirectionChip("上行", selected = !isReversed)
                    DirectionChip("下行", selected = isReversed)
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
            ) {
                // An empty station list shows BusRouteDetailActivityComposables.noStationContent
                // instead of an empty LazyColumn.
                if (route.stations.isEmpty()) {
                    BusRouteDetailActivityComposables.noStationContent(this)
                } else {
                    LazyColumn(modifier = Modifier.padding(vertical = 8.dp)) {
                        itemsIndexed(route.stations) { index, station ->
                            Row(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Stops are numbered from 1 by their position in route.stations,
                                // so the third station shows 3. The fixed 28 dp width keeps the
                                // names aligned past two-digit numbers.
                                Text(
                                    text = "${index + 1}",
                                    color = AppColors.accentColor,
                                    fontSize = 13.sp,
                                    modifier = Modifier.width(28.dp)
                                )
                                Text(text = station.name, color = Color(0xFF454545), fontSize = 15.sp)
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun DirectionChip(text: String, selected: Boolean) {
        // clickable sits between background and padding, so the whole padded chip takes taps and
        // the coloured background covers the padding too.
        Text(
            text = text,
            color = if (selected) AppColors.backgroundColor else AppColors.accentColor,
            fontSize = 14.sp,
            modifier = Modifier
                .background(
                    if (selected) AppColors.accentColor else Color(0xFFF0F0F0),
                    RoundedCornerShape(14.dp)
                )
                // Tapping the other direction switches to it.
                .clickable(enabled = !selected) { viewModel.toggleDirection() }
                .padding(horizontal = 16.dp, vertical = 5.dp)
        )
    }
}
