// Stand-in for the Baidu Search SDK PoiDetailSearchResult (type only: the stand-in never sends one).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
