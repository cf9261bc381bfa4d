// Stand-in for the Baidu Search SDK bus-line request (by the line's uid).
package com.baidu.mapapi.search.busline;

public class BusLineSearchOption {
    String uid;

    public BusLineSearchOption uid(String uid) { this.uid = uid; return this; }
}
