/*
 * Handles the end of an alpha animation in one of two ways, chosen by the constructor. With two
 * image views and mode 0 or 1 it enables both views again. With the dialog and the root layout the
 * mode is fixed at 2, so the layout is made invisible and a DelayedTask built with 15 and this
 * listener is posted to the main thread after 100 ms. The start and repeat callbacks do nothing.
 */
package app.animation.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.LanguageDialog;
import tasks.DelayedTask;

/**
 * Listener used to coordinate small alpha animations.
 *
 * <p>In modes 0 and 1 both image views are enabled again when the animation ends. In other modes
 * the layout is hidden and a follow-up task is posted after a short delay.
 */
public final class AnimationStateListener implements Animation.AnimationListener {
  public final int mode;
  public final View view;
  /**
   * Declared as KeyEvent.Callback so it can hold either an ImageView or the LanguageDialog; only
   * modes 0 and 1 cast it back.
   */
  public final KeyEvent.Callback target;

  /**
   * Mode must be 0 or 1 here, because any other value reaches the default branch, and its cast of
   * an ImageView to ConstraintLayout throws ClassCastException.
   */
  public AnimationStateListener(ImageView imageView, ImageView imageViewExit, int mode) {
    this.mode = mode;
    this.view = imageView;
    this.target = imageViewExit;
  }

  public AnimationStateListener(LanguageDialog lang, ConstraintLayout root) {
    this.mode = 2;
    this.target = lang;
    this.view = root;
  }

  private void onShowHook(Animation animation) {}

  private void onHideHook(Animation animation) {}

  private void onCycleHook(Animation animation) {}

  private void onStartHook(Animation animation) {}

  private void onEndHook(Animation animation) {}

  private void onResumeHook(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    switch (this.mode) {
      case 0:
        ((ImageView) this.view).setEnabled(true);
        ((ImageView) this.target).setEnabled(true);
        break;
      case 1:
        ((ImageView) this.view).setEnabled(true);
        ((ImageView) this.target).setEnabled(true);
        break;
      default:
        ((ConstraintLayout) this.view).setVisibility(View.INVISIBLE);
        (new Handler(Looper.getMainLooper())).postDelayed(new DelayedTask(15, this), 100L);
        break;
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    switch (this.mode) {
      case 0:
        break;
      case 1:
        break;
      default:
        break;
    }
  }

  @Override
  public void onAnimationStart(Animation animation) {
    switch (this.mode) {
      case 0:
        break;
      case 1:
        break;
      default:
        break;
    }
  }
}
