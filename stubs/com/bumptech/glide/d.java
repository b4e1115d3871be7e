// Stand-in for AppCompatResources.getDrawable: a drawable of the context's resources and theme.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class d {
    private d() {
    }

    public static Drawable g(Context context, int id) {
        return context.getDrawable(id);
    }
}
