/*
 * Adds one lazy-list row per suggestion, drawn by the activity's SuggestionItem with a click
 * handler built here. If the activity's location-extra check is true, tapping a row returns the
 * suggestion's key and point to the caller and closes the activity. Otherwise the suggestion goes
 * to the view model.
 */
package com.p.transit.bus

import android.content.Intent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.baidu.mapapi.search.sug.SuggestionResult
import com.p.transit.bus.viewmodel.BusSearchViewModel
import com.p.a_b.bus.BusSearchActivity

/** 建议列表项构建器 */
class SuggestionListBuilder(
    private val suggestions: List<SuggestionResult.SuggestionInfo>,
    private val activity: BusSearchActivity,
    private val viewModel: BusSearchViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(suggestions) { suggestion ->
            activity.SuggestionItem(
                suggestion,
                {
                    // This is the same branch as a POI result tap, but it uses the suggestion's
                    // key and pt.
                    if (BusSearchActivity.getHasLocationExtra(activity)) {
                        val resultIntent = Intent()
                        val keyStr = it.key ?: ""
                        resultIntent.putExtra("location_name", keyStr)
                        val pt = it.pt
                        // A suggestion without pt returns 0.0 coordinates.
                        resultIntent.putExtra("latitude", pt?.latitude ?: 0.0)
                        val ptValue = it.pt
                        resultIntent.putExtra("longitude", ptValue?.longitude ?: 0.0)
                        activity.setResult(android.app.Activity.RESULT_OK, resultIntent)
                        activity.finish()
                    } else {
                        viewModel.onSuggestionSelected(it)
                    }
                }
            )
        }
    }
}
