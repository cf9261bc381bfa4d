// Stand-in for the Baidu navigation SDK's named task.
package com.baidu.navisdk.util.worker.lite;

public abstract class NamedRunnable implements Runnable {
    private final String name;

    protected NamedRunnable(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
