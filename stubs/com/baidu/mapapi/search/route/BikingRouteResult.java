// Stand-in for the Baidu Search SDK biking route answer.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;
import java.util.List;

public class BikingRouteResult extends SearchResult {
    List<BikingRouteLine> lines;

    public List<BikingRouteLine> getRouteLines() { return lines; }
}
