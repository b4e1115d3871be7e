/*
 * Builds a RippleDrawable whose ripple color comes from the context's theme and whose mask is a
 * white oval inset by the given pixel count on every side. The public method only forwards to the
 * private builder.
 */
package app.drawable.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

public abstract class RippleDrawableFactory {
    public static Drawable createRippleDrawable(Context context, int i) {
        return buildRippleDrawable(context, i);
    }

    private static Drawable buildRippleDrawable(Context context, int i) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        // As the mask, only its alpha counts, so the ripple is bounded to a circle inset i pixels.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        Drawable insetDrawable = new InsetDrawable(gradientDrawable, i, i, i, i);
        // Starts fully transparent (color 0) and is replaced only when the attribute resolves to a
        // non-null color list.
        ColorStateList valueOf = ColorStateList.valueOf(0);
        // Ripple color comes from a theme attribute, transparent if it is not set
        TypedValue value = MaterialAttributes.resolve(context, 2130968830);
        if (value != null) {
            ColorStateList colorStateList;
            // A nonzero resourceId means the attribute points at a color resource, which may hold
            // several states; otherwise data holds the raw color.
            if (value.resourceId != 0) {
                colorStateList = context.getColorStateList(value.resourceId);
            } else {
                colorStateList = ColorStateList.valueOf(value.data);
            }
            if (colorStateList != null) {
                valueOf = colorStateList;
            }
        }
        // No content layer is passed, so only the ripple, limited by the mask, is drawn.
        return new RippleDrawable(valueOf, null, insetDrawable);
    }
}
