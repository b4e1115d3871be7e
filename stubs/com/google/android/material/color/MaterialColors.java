// Stand-in for Material's MaterialColors: colours from theme attributes.
package com.google.android.material.color;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialColors {
    private MaterialColors() {
    }

    // The theme's value of attr: a dimension in pixels, else the raw int; fallback when unset.
    public static int getColor(Context context, int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return value.data;
    }
}
