package app.drawable.ripple;

import android.graphics.drawable.Drawable;

import shape.MaterialShapeDrawable;

public final class RippleConstantState extends Drawable.ConstantState {
    public MaterialShapeDrawable drawable;
    public boolean mirrored;

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new RippleShapeDrawable(new RippleConstantState(this));
    }

    /**
     * Copy constructor: builds a new drawable from the source's drawable.drawableState instead of
     * sharing it, and copies mirrored unchanged.
     */
    public RippleConstantState(RippleConstantState rippleConstantState) {
        this.drawable = (MaterialShapeDrawable) rippleConstantState.drawable.drawableState.newDrawable();
        this.mirrored = rippleConstantState.mirrored;
    }

    public RippleConstantState() {
    }
}
