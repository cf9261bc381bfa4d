// Stand-in for the Baidu Search SDK biking route request.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) { this.from = from; return this; }

    public BikingRoutePlanOption to(PlanNode to) { this.to = to; return this; }
}
