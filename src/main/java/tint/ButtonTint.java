/*
 * Forwards straight to CompoundButton's own tint setters and adds no checks of its own.
 */
package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.CompoundButton;

/**
 * The tint of a compound button's button drawable.
 */
public final class ButtonTint {
    private ButtonTint() {
    }

    public static void setTintList(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    /**
     * The mode decides how the tint list blends with the drawable's colours.
     */
    public static void setTintMode(CompoundButton button, PorterDuff.Mode mode) {
        button.setButtonTintMode(mode);
    }
}
