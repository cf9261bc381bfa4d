// Stand-in for net.csdn.roundview.RoundButton (not served): a Button drawn on a rounded, filled background.
package net.csdn.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundButton extends AppCompatButton {
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(RoundTextView.rounded(getBackground(), getResources().getDisplayMetrics().density));
    }
}
