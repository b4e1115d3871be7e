package display;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayProvider {
    /**
     * Math.round gives 5 here, so OVERLAY_ACCENT_COLOR_ALPHA is 5.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);
    public final int elevationOverlayColor;
    public final int elevationOverlayAccentColor;
    public final int colorSurface;
    public final float displayDensity;
    public final boolean elevationOverlayEnabled;

    /**
     * Reads three colours and one boolean from the context's theme, passing fallbacks of 0 and
     * false, and takes density from the display metrics.
     */
    public ElevationOverlayProvider(Context context) {
        elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, 2130969003, false);
        elevationOverlayColor = MaterialColors.getColor(context, 2130969002, 0);
        elevationOverlayAccentColor = MaterialColors.getColor(context, 2130969001, 0);
        colorSurface = MaterialColors.getColor(context, 2130968870, 0);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }
}
