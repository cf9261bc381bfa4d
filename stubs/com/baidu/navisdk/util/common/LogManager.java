// Stand-in for the Baidu navigation SDK's per-module log switch: a module logs through
// android.util.Log under its name when that tag is loggable at DEBUG.
package com.baidu.navisdk.util.common;

import android.util.Log;

public final class LogManager {
    public static final LogManager COMMON_UI = new LogManager("BNCommonUI");

    private final String name;

    private LogManager(String name) { this.name = name; }

    public boolean isLogEnabled() { return Log.isLoggable(name, Log.DEBUG); }

    public void logError(String tag, Throwable e) { Log.e(name, tag, e); }
}
