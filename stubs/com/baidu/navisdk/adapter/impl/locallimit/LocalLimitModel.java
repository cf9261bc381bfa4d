// Stand-in for the Baidu navigation SDK's local traffic-restriction request model: a named model
// whose subclasses add the vehicle's parameters to the request.
package com.baidu.navisdk.adapter.impl.locallimit;

import com.baidu.navisdk.util.http.center.HttpParam;
import java.util.List;

public abstract class LocalLimitModel {
    protected final String name;

    protected LocalLimitModel(String name) { this.name = name; }

    public abstract void appendCarParams(int vehicle, List<HttpParam> params);
}
