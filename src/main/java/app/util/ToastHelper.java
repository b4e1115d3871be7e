package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages shown as a Toast.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    // Shows text as a short Toast placed by gravity.
    public static void show(Context context, int gravity, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
