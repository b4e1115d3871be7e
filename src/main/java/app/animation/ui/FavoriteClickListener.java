/*
 * Toggles the current knot's entry in the static favorites list and swaps the button image to
 * match. It then shows a centred toast and saves the whole list to the DREIDANIMATION shared
 * preferences. The button is disabled at the start and re-enabled 500 ms later through
 * EnableViewTask, which stops repeated toggles within that window.
 */
package app.animation.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.variablen.GlobalClass;

import app.util.StringResources;
import app.util.ToastHelper;

public final class FavoriteClickListener implements View.OnClickListener {
    private final KnotenAnimation3d animation;
    private final ImageView view;
    private final StringResources resources;

    public FavoriteClickListener(KnotenAnimation3d animation, ImageView view, StringResources i) {
        this.animation = animation;
        this.view = view;
        this.resources = i;
    }
    @Override
    public final void onClick(View v) {
        KnotenAnimation3d animation = this.animation;
        ImageView view = this.view;
        StringResources resources = this.resources;
        view.setEnabled(false);
        String text = null;
        // knotNumber is 1-based, so knot "5" maps to index 4. It must parse as an integer, or
        // NumberFormatException is thrown, and it must fall within favorites. An entry containing
        // "True" is flipped to "False", and any other entry becomes "True".
        if (KnotenAnimation3d.favorites.get(Integer.parseInt(animation.knotNumber) - 1).contains("True")) {
            KnotenAnimation3d.favorites.set(Integer.parseInt(animation.knotNumber) - 1, "False");
            if (animation.notFavoriteDrawable != null) {
                view.setImageDrawable(animation.notFavoriteDrawable);
            }
            text = resources.getString("weg_favoriten");
        } else {
            KnotenAnimation3d.favorites.set(Integer.parseInt(animation.knotNumber) - 1, "True");
            if (animation.favoriteDrawable != null)
                view.setImageDrawable(animation.favoriteDrawable);
            text = resources.getString("zu_favoriten");
        }
        // An empty resource string skips both the log line and the toast.
        if (!text.isEmpty()) {
            System.out.println("Favo " + text);
            ToastHelper.show(animation.context, Gravity.CENTER, text);
        }
        GlobalClass cp = (GlobalClass) animation.getApplicationContext();
        String[] data = KnotenAnimation3d.favorites.toArray(new String[0]);
        // The list is stored as a size key plus one key per entry. For example, 3 entries write
        // FAVORITKNOTEN_size=3 and FAVORITKNOTEN_0 to FAVORITKNOTEN_2.
        SharedPreferences preferences = animation.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("FAVORITKNOTEN_size", data.length);
        for (int i = 0; i < data.length; i++) {
            editor.putString("FAVORITKNOTEN_" + i, data[i]);
        }
        // apply() commits asynchronously, so the click handler does not wait for disk.
        editor.apply();
        new Handler(Looper.getMainLooper()).postDelayed(new EnableViewTask(view, 2), 500);
    }
}
