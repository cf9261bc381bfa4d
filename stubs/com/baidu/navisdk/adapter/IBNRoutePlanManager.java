// Stand-in for the Baidu car-navigation route planner.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;
import java.util.List;

public interface IBNRoutePlanManager {
    /** Plans between the nodes; progress arrives as messages on the handler. Returns 0 when accepted. */
    int routePlan(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);

    /** The last planned route: "distance" (m) and "time" (s), or null. */
    Bundle getRoutePlanInfo();
}
