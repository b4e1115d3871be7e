package tasks;

import android.app.Activity;
import android.view.View;

import app.layout.ConstraintParams;
import app.animation.ui.AnimationStateListener;
import app.animation.ui.AnimationTimerTask;
import app.dialog.LanguageDialog;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;
import de.Zendaria.mclang.activitys.StartZendaria;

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
            case 14: {
                // after the language dialog: hide the overlay and put the spacer's bias back
                StartZendaria start = (StartZendaria) target;
                start.findViewById(R.id.iv7).setVisibility(View.GONE);
                View space = start.findViewById(R.id.spaceSprache);
                ConstraintParams params = (ConstraintParams) space.getLayoutParams();
                params.bias = 0.5f;
                space.setLayoutParams(params);
                break;
            }
            case 15:
                // after the exit slide-out: end the app
                ((Activity) ((LanguageDialog) ((AnimationStateListener) target).target).context).finish();
                break;
            case 16: {
                // a tick of the toggle button's timer
                KnotenAnimation3d animation = ((AnimationTimerTask) target).animation;
                if (animation.toggleState) {
                    animation.nextFrame();
                } else {
                    animation.stopAnimation();
                }
                break;
            }
            case 17:
            case 18:
            case 19:
                // a tick of the playback timer
                ((AnimationTimerTask) target).animation.nextFrame();
                break;
            case 21:
                ((View) target).setEnabled(true);
                break;
        }
    }
}
