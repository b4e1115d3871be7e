package app.drawable.ripple;

import I1.g_2;

import android.graphics.drawable.Drawable;

public final class RippleConstantState extends Drawable.ConstantState {
    public g_2 drawable;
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
     * Copy constructor: builds a new drawable from the source's drawable.b instead of sharing it,
     * and copies mirrored unchanged.
     */
    public RippleConstantState(RippleConstantState rippleConstantState) {
        this.drawable = (g_2) rippleConstantState.drawable.b.newDrawable();
        this.mirrored = rippleConstantState.mirrored;
    }

    public RippleConstantState() {
    }
}
