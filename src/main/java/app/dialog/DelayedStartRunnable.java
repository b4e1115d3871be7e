/*
 * Deferred step that dismisses the dialog and calls setUpViewPager on the host's StartZendaria
 * context. DesignChooserClickListener posts it with modes 0 to 3, which take the first branch.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import de.Zendaria.mclang.activitys.StartZendaria;

import tasks.DelayedTask;

public final class DelayedStartRunnable
        implements Runnable {

    public final int mode;

    public final LanguageDialog host;

    public final Dialog dialog;

    public DelayedStartRunnable(final LanguageDialog host,
                         final Dialog dialog,
                         final int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0, 1, 2, 3 -> {
                LanguageDialog.dismissDialog(dialog);
                ((StartZendaria) host.context).setUpViewPager();
            }
            // Any other mode also schedules DelayedTask code 14 for 700 ms later. setUpViewPager
            // still runs right away, before that task.
            default -> {
                LanguageDialog.dismissDialog(dialog);
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(14, (StartZendaria) host.context), 700);
                ((StartZendaria) host.context).setUpViewPager();
            }
        }
    }
}
