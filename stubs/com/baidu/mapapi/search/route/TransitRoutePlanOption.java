// Stand-in for the Baidu Search SDK transit route request.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
    /**
     * Only EBUS_TIME_FIRST exists here; the SDK's TransitPolicy also offers other policies.
     */
    public enum TransitPolicy { EBUS_TIME_FIRST }

    PlanNode from;
    PlanNode to;
    String city;
    TransitPolicy policy = TransitPolicy.EBUS_TIME_FIRST;

    public TransitRoutePlanOption from(PlanNode from) { this.from = from; return this; }

    public TransitRoutePlanOption to(PlanNode to) { this.to = to; return this; }

    public TransitRoutePlanOption city(String city) { this.city = city; return this; }

    public TransitRoutePlanOption policy(TransitPolicy policy) { this.policy = policy; return this; }
}
