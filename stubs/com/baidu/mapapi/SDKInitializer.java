// Stand-in for the Baidu Map SDK initializer: records the privacy consent and the init state.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static volatile boolean agreed;
    private static volatile boolean initialized;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreed = agree;
    }

    /**
     * This stub marks the SDK as initialized even without prior consent; the Baidu Map SDK throws
     * when initialize runs before setAgreePrivacy(true).
     */
    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
