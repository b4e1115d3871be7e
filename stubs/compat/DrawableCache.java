// Stand-in for AndroidX ResourcesCompat's per-thread TypedValue cache.
package compat;

import android.util.TypedValue;

public final class DrawableCache {
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    private DrawableCache() {
    }
}
