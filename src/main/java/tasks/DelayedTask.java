package tasks;

import android.app.Activity;
import android.view.View;

import app.animation.ui.AnimationStateListener;
import app.dialog.LanguageDialog;

/**
 * Work posted to the main thread; type picks what is done with target.
 */
public final class DelayedTask implements Runnable {
    private final int type;
    private final Object target;

    public DelayedTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        switch (type) {
            case 15:
                // after the exit slide-out: end the app
                ((Activity) ((LanguageDialog) ((AnimationStateListener) target).target).context).finish();
                break;
            case 21:
                ((View) target).setEnabled(true);
                break;
        }
    }
}
