/*
 * Handles clicks on four design cards. Each card button checks its matching box, stores design_1
 * to design_4 under the DESIGN key of the DREIDANIMATION preferences, and posts a
 * DelayedStartRunnable with mode 0 to 3 for 500 ms later. That runnable dismisses the dialog and
 * sets up the view pager. A view whose id matches none of the four buttons is still disabled and
 * still resets host.app.state, but nothing else happens.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.variablen.GlobalClass;

import app.util.ResourceHelper;

public final class DesignChooserClickListener
        implements View.OnClickListener {

    public final LanguageDialog host;

    public final ConstraintLayout layout;
    public final CheckBox design1Box;
    public final Dialog dialog;
    public final CheckBox design2Box;
    public final CheckBox design3Box;
    public final CheckBox design4Box;

    public DesignChooserClickListener(final LanguageDialog host,
                                       final ConstraintLayout layout,
                                       final CheckBox design1Box,
                                       final Dialog dialog,
                                       final CheckBox design2Box,
                                       final CheckBox design3Box,
                                       final CheckBox design4Box) {
        this.host = host;
        this.layout = layout;
        this.design1Box = design1Box;
        this.dialog = dialog;
        this.design2Box = design2Box;
        this.design3Box = design3Box;
        this.design4Box = design4Box;
    }

    @Override
    public final void onClick(final View v) {
        // Disabled first, so repeated taps during the 500 ms delay cannot post a second runnable.
        // Nothing here enables it again.
        v.setEnabled(false);
        host.app.state = 0;
        if (v.getId() == R.id.designCard1Button) {
            ResourceHelper.beginLayoutChange(layout);
            design1Box.setChecked(true);
            GlobalClass globalVar = (GlobalClass) host.context.getApplicationContext();
            SharedPreferences settings = host.context.getSharedPreferences("DREIDANIMATION",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("DESIGN",
                    "design_1");
            // apply() commits to memory at once and writes to disk in the background, so the click
            // handler does not block.
            editor.apply();
            // Mode 0 stands for the first card. DelayedStartRunnable treats modes 0 to 3 the same
            // way, dismissing the dialog and calling setUpViewPager without the extra delayed
            // task.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(host,
                    dialog,
                    0),
                    500);
        } else if (v.getId() == R.id.designCard2Button) {
            ResourceHelper.beginLayoutChange(layout);
            design2Box.setChecked(true);
            GlobalClass globalVar = (GlobalClass) host.context.getApplicationContext();
            SharedPreferences settings = host.context.getSharedPreferences("DREIDANIMATION",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("DESIGN",
                    "design_2");
            editor.apply();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(host,
                    dialog,
                    1),
                    500);
        } else if (v.getId() == R.id.designCard3Button) {
            ResourceHelper.beginLayoutChange(layout);
            design3Box.setChecked(true);
            GlobalClass globalVar = (GlobalClass) host.context.getApplicationContext();
            SharedPreferences settings = host.context.getSharedPreferences("DREIDANIMATION",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("DESIGN",
                    "design_3");
            editor.apply();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(host,
                    dialog,
                    2),
                    500);
        } else if (v.getId() == R.id.designCard4Button) {
            ResourceHelper.beginLayoutChange(layout);
            design4Box.setChecked(true);
            GlobalClass globalVar = (GlobalClass) host.context.getApplicationContext();
            SharedPreferences settings = host.context.getSharedPreferences("DREIDANIMATION",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("DESIGN",
                    "design_4");
            editor.apply();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedStartRunnable(host,
                    dialog,
                    3),
                    500);
        }
    }
}
