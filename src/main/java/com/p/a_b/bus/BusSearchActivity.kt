/*
 * A place search screen whose content is driven entirely by BusSearchViewModel's state. The text
 * field reports edits through SearchInputTextChanged, and one SearchInputSubmit handler serves
 * both the keyboard's search key and the 搜索 label. SearchScreenContent shows, in priority order, a
 * spinner, POI results, input suggestions, an error text, or the search history. The list bodies
 * come from builders that receive this activity (and, for suggestions and history, the view
 * model). Each row composable below wraps its click in an action object that carries the clicked
 * item.
 */
package com.p.a_b.bus

import android.app.Activity
import android.app.Application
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import com.p.navi.bus.utils.AppColors
import com.p.transit.bus.PoiListBuilder
import com.p.transit.bus.PoiResultClickAction
import com.p.transit.bus.PoiRouteClickAction
import com.p.transit.bus.SearchHistoryClearAction
import com.p.transit.bus.SearchHistoryItemClick
import com.p.transit.bus.SearchHistoryLazyColumn
import com.p.transit.bus.SearchInputSubmit
import com.p.transit.bus.SearchInputTextChanged
import com.p.transit.bus.SuggestionItemClick
import com.p.transit.bus.SuggestionListBuilder
import com.p.transit.bus.busSearchScreenContentEffect
import com.p.transit.bus.viewmodel.BusSearchViewModel

/**
 * 地点搜索页面：输入联想、搜索历史、POI结果。
 * Started with a location request (start(context, isFromLocation, currentCity, requestCode)) it is a
 * picker: a tapped suggestion or place is returned as location_name / latitude / longitude.
 */
class BusSearchActivity : ComponentActivity() {

    /**
     * Created by the default viewModels() factory, so nothing from the intent is handed to the
     * model here.
     */
    private val viewModel: BusSearchViewModel by viewModels()

    companion object {
        // Written by the picker start and tested by getHasLocationExtra. Only the key's presence
        // matters to that test.
        private const val EXTRA_IS_FROM_LOCATION = "is_from_location"

        fun start(context: Context) {
            val intent = Intent(context, BusSearchActivity::class.java)
            // An Application context has no task of its own to start into, so the activity needs
            // FLAG_ACTIVITY_NEW_TASK. An Activity context starts the screen in the caller's task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /** Opens the screen as a point picker; the pick comes back to the caller's onActivityResult. */
        fun start(context: Context, isFromLocation: Boolean, currentCity: String, requestCode: Int) {
            val intent = Intent(context, BusSearchActivity::class.java)
                .putExtra(EXTRA_IS_FROM_LOCATION, isFromLocation)
            // Only an Activity caller can receive the pick. Any other context starts the screen in
            // a new task without the request code, so no onActivityResult hears back.
            if (context is Activity) {
                context.startActivityForResult(intent, requestCode)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        // hasExtra is true whenever the picker start was used, even with isFromLocation false.
        // Only start(context) leaves the extra absent.
        fun getHasLocationExtra(activity: BusSearchActivity): Boolean =
            activity.intent.hasExtra(EXTRA_IS_FROM_LOCATION)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SearchScreenContent()
        }
    }

    @Composable
    fun SearchScreenContent() {
        // Read on every recomposition, and the submit handler below is rebuilt from this snapshot
        // each time.
        val uiState = viewModel.state
        // Keyed on Unit, so busSearchScreenContentEffect runs once when the content enters
        // composition, not on each state change. It runs again only if the activity is recreated.
        LaunchedEffect(Unit) { busSearchScreenContentEffect() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // 顶部搜索栏
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.accentColor)
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                    modifier = Modifier
                        .size(22.dp)
                        .clickable { finish() },
                    tint = Color.White
                )
                // Shared by the keyboard's search action and the 搜索 label, so both submit the same
                // way with the same state.
                val onSubmit = SearchInputSubmit(viewModel, uiState)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.White, RoundedCornerShape(20.dp))
                        .padding(horizontal = 16.dp, vertical = 9.dp)
                ) {
                    // The hint is drawn first in the same Box, so it lies under the text field and
                    // disappears as soon as searchText holds any character.
                    if (uiState.searchText.isEmpty()) {
                        Text(text = "搜索地点", color = Color(0xFF9A9A9A), fontSize = 14.sp)
                    }
                    // singleLine with ImeAction.Search gives the keyboard a search key, and that
                    // key's action runs onSubmit.
                    BasicTextField(
                        value = uiState.searchText,
                        onValueChange = SearchInputTextChanged(viewModel),
                        singleLine = true,
                        textStyle = TextStyle(color = Color(0xFF4B4B4B), fontSize = 14.sp),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { onSubmit() }),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                Text(
                    text = "搜索",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier.clickable(onClick = onSubmit)
                )
            }

            when {
                // Loading comes first, then POI results. While poiResults is non-empty,
                // suggestions, errors and history all stay hidden.
                uiState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppColors.accentColor)
                }

                uiState.poiResults.isNotEmpty() ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = PoiListBuilder(uiState.poiResults, this@BusSearchActivity)
                    )

                // Suggestions need showSuggestions, at least one entry and a null errorMessage.
                // Any error, even an empty string, hides them.
                uiState.showSuggestions && uiState.inputSuggestions.isNotEmpty() && uiState.errorMessage == null ->
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        content = SuggestionListBuilder(uiState.inputSuggestions, this@BusSearchActivity, viewModel)
                    )

                // The error shows only while searchText is non-empty, so clearing the box falls
                // through to the history. An empty errorMessage with 天安门 typed shows the fallback
                // 未找到相关地点.
                uiState.errorMessage != null && uiState.searchText.isNotEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = uiState.errorMessage.ifEmpty { "未找到相关地点" },
                        color = Color(0xFF8A8A8A),
                        fontSize = 14.sp
                    )
                }

                else -> Column(modifier = Modifier.fillMaxSize()) {
                    // With no history, this branch draws only an empty white area.
                    if (uiState.searchHistory.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp, vertical = 14.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(text = "搜索历史", color = Color(0xFF454545), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                            // 清除 runs SearchHistoryClearAction on the view model. Once the state's
                            // history is empty, the header and list are no longer drawn.
                            Text(
                                text = "清除",
                                color = Color(0xFF8A8A8A),
                                fontSize = 14.sp,
                                modifier = Modifier.clickable(onClick = SearchHistoryClearAction(viewModel))
                            )
                        }
                        // fillMaxSize lets the history list take the rest of the screen below the
                        // header row.
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            content = SearchHistoryLazyColumn(uiState.searchHistory, this@BusSearchActivity, viewModel)
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun SearchHistoryItem(keyword: String, onClick: (String) -> Unit) {
        // clickable comes before padding, so the whole full-width row, padding included, is the
        // tap target. SearchHistoryItemClick carries keyword into onClick.
        Text(
            text = keyword,
            color = Color(0xFF454545),
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SearchHistoryItemClick(onClick, keyword))
                .padding(horizontal = 20.dp, vertical = 12.dp)
        )
    }

    @Composable
    fun SuggestionItem(
        suggestion: SuggestionResult.SuggestionInfo,
        onClick: (SuggestionResult.SuggestionInfo) -> Unit
    ) {
        // A suggestion with a null key still appears, as a blank row that can be tapped.
        Text(
            text = suggestion.key ?: "",
            color = Color(0xFF454545),
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = SuggestionItemClick(onClick, suggestion))
                .padding(horizontal = 20.dp, vertical = 12.dp)
        )
    }

    @Composable
    fun PoiResultItem(poi: PoiInfo) {
        // this here is the activity, passed twice to PoiResultClickAction.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = PoiResultClickAction(this, poi, this))
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // A null name or address is shown as empty text rather than skipped.
                Text(text = poi.name ?: "", color = Color(0xFF454545), fontSize = 15.sp, fontWeight = FontWeight.Medium)
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = poi.address ?: "", color = Color(0xFF8A8A8A), fontSize = 12.sp)
            }
            // The 到这去 chip has its own clickable inside the row's, so a tap on it runs
            // PoiRouteClickAction rather than the row's action.
            Text(
                text = "到这去",
                color = Color.White,
                fontSize = 13.sp,
                modifier = Modifier
                    .background(AppColors.accentColor, RoundedCornerShape(12.dp))
                    .clickable(onClick = PoiRouteClickAction(this@BusSearchActivity, poi))
                    .padding(horizontal = 12.dp, vertical = 5.dp)
            )
        }
    }
}
