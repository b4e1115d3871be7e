/*
 * Each instance carries a target, a mode and an argument; run casts both to the types that the
 * mode expects.
 */
package work;

import android.view.View;
import android.view.animation.Animation;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.variablen.GlobalClass;

/**
 * Delayed start-screen work: 7 fades the language button in, 8 shows the page currentItem,
 * 9 slides the layout up.
 */
public final class AnimationRunnable implements Runnable {
    private final Object target;
    private final int mode;
    private final Object arg;

    public AnimationRunnable(Object target, int mode, Object arg) {
        this.target = target;
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (mode) {
            // Mode 8 expects the start activity as target and the application state as arg.
            case 8:
                ((StartZendaria) target).viewPager.setCurrentItem(((GlobalClass) arg).currentItem);
                break;
            // Every other mode, 7 and 9 included, treats target as a view and arg as its
            // animation, making the view visible before the animation starts.
            default:
                View view = (View) target;
                view.setVisibility(View.VISIBLE);
                view.startAnimation((Animation) arg);
                break;
        }
    }
}
