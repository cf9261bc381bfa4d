/*
 * Handles a tap on a POI result in one of two ways: if the activity's location-extra check is
 * true, it returns the POI's name and coordinates to the caller and closes; otherwise it opens the
 * location detail screen for that POI.
 */
package com.p.transit.bus

import android.content.Context
import android.content.Intent
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.p.transit.bus.viewmodel.SearchResult
import com.p.a_b.bus.BusLocationDetailActivity
import com.p.a_b.bus.BusSearchActivity

/** POI 点击回调 */
class PoiResultClickAction(
    private val activity: BusSearchActivity,
    private val poi: PoiInfo,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (BusSearchActivity.getHasLocationExtra(activity)) {
            val resultIntent = Intent()
            val name = poi.name
            resultIntent.putExtra("location_name", name ?: "")
            val location = poi.location
            // A POI with no location yields 0.0 for both coordinates.
            resultIntent.putExtra("latitude", location?.latitude ?: 0.0)
            val locationValue = poi.location
            resultIntent.putExtra("longitude", locationValue?.longitude ?: 0.0)
            // Set before finish so the result is delivered.
            activity.setResult(android.app.Activity.RESULT_OK, resultIntent)
            activity.finish()
        } else {
            // Address maps to description and city to address; missing fields become empty
            // strings.
            val searchResult = SearchResult(
                id = poi.uid ?: "",
                name = poi.name ?: "",
                description = poi.address ?: "",
                address = poi.city ?: "",
                latLng = LatLng(
                    poi.location?.latitude ?: 0.0,
                    poi.location?.longitude ?: 0.0
                ),
                distance = ""
            )
            BusLocationDetailActivity.start(context, searchResult)
        }
    }
}
