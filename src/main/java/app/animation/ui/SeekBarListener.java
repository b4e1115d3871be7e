/*
 * Turns seek bar progress into the animation speed and applies it at once. Progress 0 gives speed
 * 1 and progress 9 gives speed 10.
 */
package app.animation.ui;

import android.widget.SeekBar;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final KnotenAnimation3d animation;


    public SeekBarListener(KnotenAnimation3d animation) {
        this.animation = animation;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        animation.speed = progress + 1;

        // Before the animation has started, only speed is stored. Afterwards, a running animation
        // restarts its timer and a paused one redraws the current frame. fromUser is ignored, so
        // programmatic changes act the same way.
        if (KnotenAnimation3d.animationStarted) {
            if (KnotenAnimation3d.animationRunning) {
                animation.restartTimer();
            } else {
                animation.drawFrame();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
