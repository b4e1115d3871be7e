// Stand-in for Material's ViewUtils.dpToPx: density-independent pixels to pixels.
package util;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionUtils {
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
