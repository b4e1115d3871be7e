// Stand-in for AndroidX ConstraintLayout: a frame whose children carry ConstraintParams; a child's
// horizontal bias places it between the left and right edges.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.layout.ConstraintParams;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ConstraintParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new ConstraintParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new ConstraintParams(lp.width, lp.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ConstraintParams;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ConstraintParams params = (ConstraintParams) child.getLayoutParams();
            // This stub applies only the horizontal bias, over FrameLayout's placement; the real
            // ConstraintLayout solves every constraint. 800 px of free space at bias 0.5 puts x at
            // the left padding plus 400.
            if (params.bias >= 0f) {
                int free = right - left - getPaddingLeft() - getPaddingRight() - child.getMeasuredWidth();
                int x = getPaddingLeft() + Math.round(free * params.bias);
                child.layout(x, child.getTop(), x + child.getMeasuredWidth(), child.getBottom());
            }
        }
    }
}
