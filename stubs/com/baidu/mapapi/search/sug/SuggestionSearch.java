// Stand-in for the Baidu Search SDK input suggestions: place names from the stand-in's place data
// that start with (first) or contain the typed text, those of the given city first; at most 10,
// on the main looper. Nothing matching gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.platform.comapi.LocalData;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SuggestionSearch {
    private static final int MAX = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() { }

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) { this.listener = listener; }

    /**
     * Matches against the bundled LocalData places, unlike the SDK, which asks Baidu's online
     * suggestion service over the network.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.keyword.trim().isEmpty()) return false;
        String k = option.keyword.trim();
        List<LocalData.Place> found = new ArrayList<>();
        for (LocalData.Place p : LocalData.places()) if (p.name.contains(k)) found.add(p);
        found.sort(Comparator.<LocalData.Place>comparingInt(p -> p.inCity(option.city) ? 0 : 1)
                .thenComparingInt(p -> p.name.startsWith(k) ? 0 : 1));
        SuggestionResult r = new SuggestionResult();
        if (found.isEmpty()) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
            for (LocalData.Place p : found.subList(0, Math.min(MAX, found.size()))) {
                SuggestionResult.SuggestionInfo i = new SuggestionResult.SuggestionInfo();
                i.key = p.name;
                i.city = p.city;
                i.district = p.district;
                i.pt = p.location;
                list.add(i);
            }
            r.suggestions = list;
        }
        handler.post(() -> {
            OnGetSuggestionResultListener l = listener;
            if (!destroyed && l != null) l.onGetSuggestionResult(r);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
