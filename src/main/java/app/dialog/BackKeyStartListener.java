/*
 * Key listener that, when the back key is released, dismisses the dialog and posts a DelayedTask
 * with code 14 to the main looper to run 500 ms later, passing the host's context as a
 * StartZendaria. Other keys and the key-down are not consumed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import de.Zendaria.mclang.activitys.StartZendaria;

import tasks.DelayedTask;

public final class BackKeyStartListener
        implements DialogInterface.OnKeyListener {

    public final LanguageDialog host;

    public final Dialog dialog;

    public BackKeyStartListener(final LanguageDialog host,
                                final Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface,
                         final int keyCode,
                         final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                LanguageDialog.dismissDialog(this.dialog);
                // host.context must be a StartZendaria, or the cast throws after the dialog is
                // already dismissed.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(14,
                        (StartZendaria) host.context), 500);

                // Returning true consumes the release, so the dialog's own back handling does not
                // run as well.
                return true;
            }
        }
        return false;
    }
}
