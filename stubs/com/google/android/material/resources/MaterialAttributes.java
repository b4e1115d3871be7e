// Stand-in for Material's MaterialAttributes: theme attributes of a context.
package com.google.android.material.resources;

import android.content.Context;
import android.util.TypedValue;

public final class MaterialAttributes {
    private MaterialAttributes() {
    }

    // The theme's value of attr, or null when the theme does not set it.
    public static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    // The theme's boolean attr, fallback when unset.
    public static boolean resolveBoolean(Context context, int attr, boolean fallback) {
        TypedValue value = resolve(context, attr);
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : fallback;
    }
}
