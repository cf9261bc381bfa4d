// Stand-in for net.csdn.roundview.RoundTextView (not served): a TextView drawn on a rounded, filled background.
package net.csdn.roundview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(rounded(getBackground(), getResources().getDisplayMetrics().density));
    }

    /** The layout's background colour, with round corners. */
    static Drawable rounded(Drawable background, float density) {
        if (!(background instanceof ColorDrawable)) return background;
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(((ColorDrawable) background).getColor());
        shape.setCornerRadius(20 * density);
        return shape;
    }
}
