/*
 * Runs on a java.util.Timer thread and forwards each tick to the UI thread. It wraps itself in a
 * DelayedTask carrying a type code and posts that through runOnUiThread. Modes 0, 1 and 2 give
 * codes 16, 17 and 18, and any other mode gives 19.
 */
package app.animation.ui;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

import java.util.TimerTask;

import tasks.DelayedTask;

public final class AnimationTimerTask extends TimerTask {
    private final int mode;
    public final KnotenAnimation3d animation;

    public AnimationTimerTask(KnotenAnimation3d animation, int i) {
        this.mode = i;
        this.animation = animation;
    }

    @Override
    public final void run() {

        KnotenAnimation3d animation =this.animation;
        switch (mode){
            case 0:
                postToUi(animation, 16);
                break;
            case 1:
                postToUi(animation, 17);
                break;
            case 2:
                postToUi(animation, 18);
                break;
            default:
                postToUi(animation, 19);
                break;
        }
    }
    private void postToUi(KnotenAnimation3d animation, int type){
            // A fresh DelayedTask is allocated every tick, about 90 per second at the 11 ms period
            // AnimationTask uses.
            DelayedTask task = new DelayedTask(type, this);
            animation.runOnUiThread(task);
    }

}
