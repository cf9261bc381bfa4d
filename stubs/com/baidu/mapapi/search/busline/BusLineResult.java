// Stand-in for the Baidu Search SDK bus-line answer: name, uid, first/last bus and the stations.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

/**
 * First and last bus are "HH:mm" strings in this stub; the Baidu SDK returns them as Date.
 */
public class BusLineResult extends SearchResult {
    String busLineName;
    String uid;
    String startTime;
    String endTime;
    List<BusStation> stations;

    public String getBusLineName() { return busLineName; }

    public String getUid() { return uid; }

    /** First bus, "HH:mm". */
    public String getStartTime() { return startTime; }

    /** Last bus, "HH:mm". */
    public String getEndTime() { return endTime; }

    public List<BusStation> getStations() { return stations; }

    public static class BusStation {
        private final String uid;
        private final String title;
        private final LatLng location;

        BusStation(String uid, String title, LatLng location) {
            this.uid = uid;
            this.title = title;
            this.location = location;
        }

        public String getUid() { return uid; }

        public String getTitle() { return title; }

        public LatLng getLocation() { return location; }
    }
}
