// Stand-in for com.dinuscxj.progressbar.CircleProgressBar (the circular progress bar library, not served):
// a plain View, which is all the layouts that hold it need.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws no ring and takes no progress, unlike the library's bar, which draws its progress as an
 * arc.
 */
public class CircleProgressBar extends View {
    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
