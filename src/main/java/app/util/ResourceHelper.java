/*
 * Static helpers that each wrap one framework call on a Context or Activity: a colour, a
 * separately mutable drawable, hiding the soft keyboard, the package's version name and a delayed
 * layout transition. They keep no state of their own, so they can be called in any order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.transition.TransitionManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Colours, drawables, the keyboard and the app's version.
 */
public final class ResourceHelper {
    /**
     * No instances: every member is static.
     */
    private ResourceHelper() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** A drawable of its own, so that tinting it leaves the others alone. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id).mutate();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still has the window's token, so the keyboard can
        // be hidden anyway.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands for a package lookup that failed.
            return "";
        }
    }

    /** Animates the next change of the layout's children. */
    public static void beginLayoutChange(ConstraintLayout layout) {
        TransitionManager.beginDelayedTransition(layout);
    }
}
