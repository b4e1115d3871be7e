// Stand-in for Material's ripple drawable compat: draws the shape drawable of its state,
// mirrored in right-to-left layouts when the state says so.
package app.drawable.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LayoutDirection;

/**
 * Draws no ripple on touch; state changes only reach the wrapped shape drawable.
 */
public class RippleShapeDrawable extends Drawable {
    public RippleConstantState state;

    public RippleShapeDrawable(RippleConstantState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        boolean flip = state.mirrored && getLayoutDirection() == LayoutDirection.RTL;
        if (flip) {
            canvas.save();
            canvas.scale(-1.0f, 1.0f, getBounds().exactCenterX(), 0.0f);
        }
        state.drawable.draw(canvas);
        if (flip) {
            canvas.restore();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        state.drawable.setBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        return state.drawable.setState(stateSet);
    }

    @Override
    public boolean isStateful() {
        return state.drawable.isStateful();
    }

    @Override
    public boolean isAutoMirrored() {
        return state.mirrored;
    }

    @Override
    public void setAutoMirrored(boolean mirrored) {
        state.mirrored = mirrored;
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }
}
