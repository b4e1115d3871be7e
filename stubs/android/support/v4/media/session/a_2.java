// Stand-in for a minified class of merged helpers: Material's CornerTreatment (the corner of a shape,
// instance i) and static Toast, compound-button and theme attribute helpers.
package android.support.v4.media.session;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.Toast;

import shape.ShapePath;

public class a_2 {

    // Shows text as a short Toast placed by gravity, e.g. 17 = Gravity.CENTER.
    public static void m(Context context, int gravity, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    // The check mark drawable of a compound button.
    public static Drawable f(CompoundButton button) {
        return button.getButtonDrawable();
    }

    // A colour resource as a ColorStateList (a selector or a single colour).
    public static ColorStateList h(Context context, int id) {
        return context.getColorStateList(id);
    }

    // The theme's value of attr, or null when the theme does not set it.
    public static TypedValue r(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    // The theme's boolean attr, fallback when unset.
    public static boolean s(Context context, int attr, boolean fallback) {
        TypedValue value = r(context, attr);
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : fallback;
    }

    // Writes this corner into shapePath in the corner's own coordinates: it starts on the y axis
    // and ends on the x axis. A plain corner is sharp: it stays at the corner point.
    public void i(ShapePath shapePath, float interpolation, float size) {
        shapePath.reset(0.0f, 180.0f, 90.0f);
    }
}
