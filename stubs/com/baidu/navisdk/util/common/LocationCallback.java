// Stand-in for the Baidu navigation SDK's wait-for-location callback.
package com.baidu.navisdk.util.common;

public interface LocationCallback {
    void onSuccess();

    void onFailed();
}
