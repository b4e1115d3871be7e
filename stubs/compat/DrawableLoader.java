// Stand-in for AndroidX ResourcesCompat.getDrawable: a drawable of the resources, in the theme.
package compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable loadDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
