// Stand-in for a support library's view compat: keeps the attribute data a view was styled from
// for the layout inspector (API 29+).
package viewsupport;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class AppearanceHelper {
    private AppearanceHelper() {}

    public static void apply(View view, Context context, int[] attrs, AttributeSet set, TypedArray typedArray, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, attrs, set, typedArray, defStyleAttr, 0);
        }
    }
}
