// Stand-in for the Baidu Search SDK driving route request.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    /**
     * Only ECAR_AVOID_JAM exists here; the SDK's DrivingPolicy also has ECAR_TIME_FIRST and
     * others.
     */
    public enum DrivingPolicy { ECAR_AVOID_JAM }

    PlanNode from;
    PlanNode to;
    DrivingPolicy policy = DrivingPolicy.ECAR_AVOID_JAM;

    public DrivingRoutePlanOption from(PlanNode from) { this.from = from; return this; }

    public DrivingRoutePlanOption to(PlanNode to) { this.to = to; return this; }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) { this.policy = policy; return this; }
}
