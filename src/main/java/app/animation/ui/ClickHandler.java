/*
 * Click listener for an image button that leaves the current screen. Mode 0 treats the host as
 * KnotenAnimation3d, and any other mode treats it as SucheKnoten. Both paths disable the clicked
 * view, start a prepared intent with the options bundle and finish the host. The SucheKnoten path
 * also resets its static search fields, and if the search field is visible it only closes it
 * instead of leaving.
 */
package app.animation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.SucheKnoten;

import app.util.ResourceHelper;
import base.ActivityHost;

public final class ClickHandler implements View.OnClickListener {
    private final int mode;
    private final ActivityHost target;
    private final ImageView view;
    private final Bundle bundle;
    private final Intent intent;
    private final Object extra;

    /**
     * The host must match the mode, or the cast in onClick throws ClassCastException. extra must
     * be an Intent in mode 0 and an EditText in any other mode.
     */
    public ClickHandler(ActivityHost target, ImageView view, Intent intent, Bundle bundle, Object extra, int i) {
        this.mode = i;
        this.target = target;
        this.view = view;
        this.intent = intent;
        this.bundle = bundle;
        this.extra = extra;
    }
    @Override
    public final void onClick(View v) {
        ActivityHost target = this.target;
        ImageView view = this.view;
        Intent intent = this.intent;
        Bundle bundle = this.bundle;
        Object extra = this.extra;
        switch (mode){
            case 0:
                KnotenAnimation3d animation = (KnotenAnimation3d) target;
                // The view is disabled at once so a second tap cannot start another activity. It
                // is not re-enabled in this class.
                view.setEnabled(false);
                // "Alle" and "Favoriten" reuse intent with a TYP extra. Any other category starts
                // the Intent held in extra, without that extra.
                if (animation.category.equals("Alle") || animation.category.equals("Favoriten")) {
                    intent.putExtra("TYP", animation.category);
                    animation.startActivity(intent, bundle);
                    animation.finish();
                } else {
                    animation.startActivity((Intent) extra, bundle);
                    animation.finish();
                }
                break;
            default:
                SucheKnoten sucheKnoten = (SucheKnoten) target;
                view.setEnabled(false);
                // For categories other than "Alle" and "Favoriten", a visible search EditText
                // makes the click run only fadeOutIn and return without navigating.
                if (!sucheKnoten.category.equals("Alle") && !sucheKnoten.category.equals("Favoriten")) {
                    if (((EditText) extra).getVisibility() == View.VISIBLE) {
                        sucheKnoten.fadeOutIn();
                        return;
                    } else {
                        // searchMode, selectedIndex and selectedQuery are static, so they are
                        // reset here to keep them from carrying over to the next SucheKnoten
                        // instance.
                        ResourceHelper.hideKeyboard(sucheKnoten.context);
                        SucheKnoten.searchMode = false;
                        SucheKnoten.selectedIndex = 0;
                        SucheKnoten.selectedQuery = "";
                        intent.putExtra("TYP", sucheKnoten.category);
                        sucheKnoten.startActivity(intent, bundle);
                        sucheKnoten.finish();
                    }
                } else {
                    ResourceHelper.hideKeyboard(sucheKnoten.context);
                    SucheKnoten.searchMode = false;
                    SucheKnoten.selectedIndex = 0;
                    SucheKnoten.selectedQuery = "";
                    intent.putExtra("TYP", sucheKnoten.category);
                    sucheKnoten.startActivity(intent, bundle);
                    sucheKnoten.finish();
                }
                break;
        }
    }
}
