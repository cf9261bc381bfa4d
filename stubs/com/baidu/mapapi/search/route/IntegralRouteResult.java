// Stand-in for the Baidu Search SDK IntegralRouteResult (type only: the stand-in never sends one).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IntegralRouteResult extends SearchResult {
}
