package display;

import android.content.Context;

import com.bumptech.glide.e_2;

public final class DisplayConfig {
    /**
     * Math.round gives 5 here, so DEFAULT_SIZE is 5.
     */
    public static final int DEFAULT_SIZE = (int) Math.round(5.1000000000000005);
    public final int paddingHorizontal;
    public final int paddingVertical;
    public final int iconSize;
    public final float density;
    public final boolean useCompact;

    /**
     * Reads three int values and one boolean from the context, passing fallbacks of 0 and false,
     * and takes density from the display metrics.
     */
    public DisplayConfig(Context context) {
        boolean compactFlag = android.support.v4.media.session.a_2.s(
                context, 2130969003, false);
        int iconWidth = e_2.k(
                context, 2130969002, 0);
        int iconHeight = e_2.k(
                context, 2130969001, 0);
        int iconSizeAttr = e_2.k(
                context, 2130968870, 0);
        float density = context.getResources().getDisplayMetrics().density;

        useCompact =compactFlag;
        paddingHorizontal = iconWidth;
        paddingVertical = iconHeight;
        iconSize = iconSizeAttr;
        this.density = density;
    }
}
