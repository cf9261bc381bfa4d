// Internal to the Baidu SDK stand-ins (not an SDK class): the running Application, for the SDK
// singletons that are reached without a Context (as the SDK's own are).
package com.baidu.platform.comapi;

import android.app.Application;

public final class AppHolder {
    private AppHolder() { }

    public static Application get() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
