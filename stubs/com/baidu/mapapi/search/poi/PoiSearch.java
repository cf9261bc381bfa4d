// Stand-in for the Baidu Search SDK place search. The service can't be had: it answers from the
// stand-in's place data (keyword = name or category; city; nearby = real distance within the
// radius, nearest first), one page as the request asks, on the main looper. Nothing matching
// gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.LocalData;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() { }

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (option == null || option.keyword == null || option.city == null) return false;
        List<LocalData.Place> found = new ArrayList<>();
        for (LocalData.Place p : LocalData.places()) {
            if (p.inCity(option.city) && p.matches(option.keyword)) found.add(p);
        }
        deliver(found, option.pageNum, option.pageCapacity);
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null) return false;
        List<LocalData.Place> found = new ArrayList<>();
        for (LocalData.Place p : LocalData.places()) {
            if (p.matches(option.keyword) && DistanceUtil.getDistance(option.location, p.location) <= option.radius) found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(option.location, p.location)));
        deliver(found, option.pageNum, option.pageCapacity);
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void deliver(List<LocalData.Place> found, int pageNum, int pageCapacity) {
        PoiResult r = new PoiResult();
        int from = Math.max(0, pageNum) * Math.max(1, pageCapacity);
        if (found.isEmpty() || from >= found.size()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<PoiInfo> page = new ArrayList<>();
            for (LocalData.Place p : found.subList(from, Math.min(found.size(), from + Math.max(1, pageCapacity)))) {
                PoiInfo i = new PoiInfo();
                i.uid = p.uid;
                i.name = p.name;
                i.address = p.address;
                i.city = p.city;
                i.location = p.location;
                page.add(i);
            }
            r.pois = page;
        }
        handler.post(() -> {
            OnGetPoiSearchResultListener l = listener;
            if (!destroyed && l != null) l.onGetPoiResult(r);
        });
    }
}
