// Stand-in for ConstraintLayout.LayoutParams: bias is the horizontal bias (negative: none set).
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds only the horizontal bias; no constraints are read.
 */
public class ConstraintParams extends FrameLayout.LayoutParams {
    public float bias = -1f;

    public ConstraintParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        bias = attrs.getAttributeFloatValue("http://schemas.android.com/apk/res-auto", "layout_constraintHorizontal_bias", -1f);
    }

    public ConstraintParams(int width, int height) {
        super(width, height);
    }
}
