package app.animation.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Small runnable used to trigger an {@link AlphaAnimation} on a given layout.
 *
 * <p>In modes 2 and above the layout is also made visible after the animation is started.
 */
public final class AnimationRunnable implements Runnable {
  public final int mode;
  public final ConstraintLayout view;
  public final AlphaAnimation animation;

  /**
   * Creates a runnable that starts the animation on the layout.
   *
   * @param parent layout that should perform the animation
   * @param animation animation instance to start
   * @param mode 0 or 1 only animates, other values also make the layout visible
   */
  public AnimationRunnable(ConstraintLayout parent, AlphaAnimation animation, int mode) {
    this.mode = mode;
    this.view = parent;
    this.animation = animation;
  }

  @Override
  public void run() {
    // Modes 0 and 1 behave alike, and so do 2 and every other value, negative ones included.
    switch (this.mode) {
      case 0:
        this.view.startAnimation(this.animation);
        return;
      case 1:
        this.view.startAnimation(this.animation);
        return;
      case 2:
        this.view.startAnimation(this.animation);
        // Visibility is restored right after the start. AnimationEndListener hides the layout and
        // posts this with mode 2 or 3 100 ms later, so the layout reappears through the animation.
        this.view.setVisibility(View.VISIBLE);
        return;
      default:
        this.view.startAnimation(this.animation);
        this.view.setVisibility(View.VISIBLE);
        return;
    }
  }
}
