/*
 * Runnable that applies one deferred action to a view: it either re-enables the view or asks the
 * input method manager to show the soft keyboard for it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import support.ServiceNames;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

public final class DelayedAction implements Runnable {

    public final View view;
    /**
     * Action code read by run. 1 requests the soft keyboard for the view with SHOW_IMPLICIT, which
     * the input method may ignore; 0 and every other value re-enable the view.
     */
    public final int action;

    public DelayedAction(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                // FavoriteLongClickListener posts code 0 500 ms after it disables its icon, so
                // this call ends that lockout.
                this.view.setEnabled(true);
                break;
            }
            case 1: {
                Context context = this.view.getContext();
                int sdk = Build.VERSION.SDK_INT;
                Object manager;
                // API 23 and up look up the keyboard service by its class; older levels go through
                // the ServiceNames map.
                if (sdk >= 23) {
                    manager = context.getSystemService(InputMethodManager.class);
                } else {
                    String serviceName;
                    if (sdk >= 23) {
                        serviceName = context.getSystemServiceName(InputMethodManager.class);
                    } else {
                        serviceName = ServiceNames.names.get(InputMethodManager.class);
                    }
                    manager = serviceName != null ? context.getSystemService(serviceName) : null;
                }
                ((InputMethodManager) manager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            }
            default: {
                Drawable drawable = KnotenAnimation3d.knotDrawable;
                this.view.setEnabled(true);
            }
        }
    }
}
