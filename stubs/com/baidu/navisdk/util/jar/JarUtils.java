// Stand-in for the Baidu navigation SDK's resource helper: inflates a layout of the app's
// resources into the given parent.
package com.baidu.navisdk.util.jar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class JarUtils {
    private JarUtils() { }

    public static View inflate(Context context, int layoutId, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutId, root);
    }
}
