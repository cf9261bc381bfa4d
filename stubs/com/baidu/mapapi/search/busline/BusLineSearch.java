// Stand-in for the Baidu Search SDK bus-line search: the line with the given uid from the
// stand-in's bus-line data, on the main looper; an unknown uid gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.busline;

import android.os.Handler;
import android.os.Looper;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.platform.comapi.LocalData;
import java.util.ArrayList;
import java.util.List;

public class BusLineSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetBusLineSearchResultListener listener;
    private boolean destroyed;

    private BusLineSearch() { }

    public static BusLineSearch newInstance() { return new BusLineSearch(); }

    public void setOnGetBusLineSearchResultListener(OnGetBusLineSearchResultListener listener) { this.listener = listener; }

    /**
     * Only the uid is read in this stub; the Baidu request also carries the city the line belongs
     * to.
     */
    public boolean searchBusLine(BusLineSearchOption option) {
        if (option == null || option.uid == null) return false;
        BusLineResult r = new BusLineResult();
        LocalData.Line line = LocalData.lineByUid(option.uid);
        if (line == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            r.busLineName = line.name;
            r.uid = line.uid;
            r.startTime = line.startTime;
            r.endTime = line.endTime;
            List<BusLineResult.BusStation> st = new ArrayList<>();
            for (LocalData.Stop s : line.stations) st.add(new BusLineResult.BusStation(s.uid, s.name, s.location));
            r.stations = st;
        }
        handler.post(() -> {
            OnGetBusLineSearchResultListener l = listener;
            if (!destroyed && l != null) l.onGetBusLineResult(r);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
