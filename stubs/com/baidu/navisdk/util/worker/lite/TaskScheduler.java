// Stand-in for the Baidu navigation SDK's task scheduler: delayed tasks on the main looper.
package com.baidu.navisdk.util.worker.lite;

import android.os.Handler;
import android.os.Looper;

public final class TaskScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskScheduler() { }

    /** Runs the task after delayMs (taskType, the kind of task, plays no part here). */
    public static void schedule(Runnable task, int taskType, long delayMs) {
        MAIN.postDelayed(task, delayMs);
    }

    public static void cancel(Runnable task) {
        if (task != null) MAIN.removeCallbacks(task);
    }
}
