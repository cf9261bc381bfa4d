/*
 * Extends LocalLimitModel to add vehicle-type parameters to an HTTP parameter list, chosen by an
 * integer vehicle code.
 */
package com.baidu.navisdk.adapter.impl.locallimit.car;

import com.baidu.navisdk.adapter.impl.locallimit.LocalLimitModel;
import com.baidu.navisdk.util.http.center.BasicParam;
import com.baidu.navisdk.util.http.center.HttpParam;

import java.util.List;

public class CarLocalLimitModel extends LocalLimitModel {
    public CarLocalLimitModel() {
        super("NavCarLocalLimitModel");
    }

    @Override
    public void appendCarParams(int vehicle, List<HttpParam> params) {
        // Codes 0 and 1 add only vehicle_type=1, and codes 2 and 3 also add car_type=0. Any other
        // code adds nothing.
        switch (vehicle) {
            case 0:
            case 1:
                params.add(new BasicParam("vehicle_type", Integer.toString(1)));
                break;
            case 2:
            case 3:
                params.add(new BasicParam("vehicle_type", Integer.toString(1)));
                params.add(new BasicParam("car_type", "0"));
                break;
        }
    }
}
