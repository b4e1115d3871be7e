/*
 * Finishes the swap between the category text and the search field once an alpha animation ends,
 * then fades the key layout back in. Mode 0 turns search on and mode 1 turns it off. Each mode
 * flips the static searchMode flag, refreshes the activity's list and swaps the two widgets'
 * visibility, but only while the widget being hidden is still visible. In both modes the layout is
 * hidden, and 100 ms later an AnimationRunnable starts the stored animation on it and shows it
 * again.
 */
package app.animation.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ResourceHelper;

import de.Zendaria.mclang.activitys.SucheKnoten;

/**
 * Animation callback for switching between the category text and the search field.
 *
 * <p>When the animation ends the listener swaps the visibility of the two widgets, toggles the
 * search state on the activity and schedules a follow-up animation of the layout.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
  public final int mode;
  public final SucheKnoten activity;
  public final EditText searchField;
  public final TextView textView;
  public final ConstraintLayout layout;
  public final AlphaAnimation animation;

  /**
   * The order of the parameters picks the mode: TextView before EditText gives mode 0, and
   * EditText before TextView gives mode 1.
   */
  public AnimationEndListener(
      SucheKnoten activity, TextView tvCategory, EditText inputSearch, ConstraintLayout viewKeys, AlphaAnimation hideText) {
    this.mode = 0;
    this.activity = activity;
    this.textView = tvCategory;
    this.searchField = inputSearch;
    this.layout = viewKeys;
    this.animation = hideText;
  }

  public AnimationEndListener(
      SucheKnoten activity, EditText inputSearch, TextView tvCategory, ConstraintLayout viewKeys, AlphaAnimation showText) {
    this.mode = 1;
    this.activity = activity;
    this.searchField = inputSearch;
    this.textView = tvCategory;
    this.layout = viewKeys;
    this.animation = showText;
  }

  private void onFadeInHook(Animation animation) {}

  private void onFadeOutHook(Animation animation) {}

  private void onRepeatHook(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    ConstraintLayout layout;
    switch (this.mode) {
      case 0:
        // hideText: category text -> search field
        if (this.textView.getVisibility() == View.VISIBLE) {
          // The flag is static, so every SucheKnoten shares it, and it is set before refreshList
          // is called.
          SucheKnoten.searchMode = true;
          this.activity.refreshList();
          this.textView.setVisibility(View.GONE);
          this.searchField.setVisibility(View.VISIBLE);
        }

        layout = this.layout;
        layout.setVisibility(View.INVISIBLE);
        // Starts this.animation, not the animation that just ended; AnimationRunnable modes 2 and
        // 3 both start it and then make the layout visible.
        layout.postDelayed(new AnimationRunnable(layout, this.animation, 2), 100L);
        break;
      default:
        // showText: search field -> category text
        if (this.searchField.getVisibility() == View.VISIBLE) {
          SucheKnoten.searchMode = false;
          this.activity.refreshList();
          this.textView.setVisibility(View.VISIBLE);
          this.searchField.setVisibility(View.GONE);
        }

        layout = this.layout;
        layout.setVisibility(View.INVISIBLE);
        layout.postDelayed(new AnimationRunnable(layout, this.animation, 3), 100L);
        break;
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    switch (this.mode) {
      case 0:
        break;
      default:
        break;
    }
  }

  @Override
  public void onAnimationStart(Animation animation) {
    switch (this.mode) {
      case 0:
        break; // hideText → onAnimationStart bleibt leer
      default:
        // Leaving search hides the soft keyboard as soon as the animation begins.
        ResourceHelper.hideKeyboard(this.activity.context);
        break;
    }
  }
}
