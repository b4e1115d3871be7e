package app.animation.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import de.Zendaria.mclang.activitys.StartZendaria;
import de.Zendaria.mclang.variablen.GlobalClass;

/**
 * Observes ViewPager page changes and fades an overlay view in or out.
 *
 * <p>When the scroll state returns to 0 the current page index is stored in the global state.
 * Pages 0 and 1 fade the overlay in, enable it and set the current type to "Alle" or "Favoriten".
 * Pages 2 and 3 fade the overlay out and disable it.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final StartZendaria activity;
  public final GlobalClass globals;
  public final ImageView fadeView;

  /**
   * Creates a listener for ViewPager page changes.
   *
   * @param activity main activity providing the pager
   * @param globals global state holder for the current page index
   * @param fadeView overlay view used for fade animations
   */
  public PageChangeListener(StartZendaria activity, GlobalClass globals, ImageView fadeView) {
    this.activity = activity;
    this.globals = globals;
    this.fadeView = fadeView;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    System.out.println(" registerOnPageChangeCallback:2: " + state);
    // Only state 0 (idle) stores the pager's current item; every other value is logged and ignored.
    if (state == 0) {
      int lastPos = activity.viewPager.getCurrentItem();
      globals.currentItem = lastPos;
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    System.out.println(" registerOnPageChangeCallback:1: " + position);
  }

  @Override
  public void onPageSelected(int position) {
    System.out.println(" registerOnPageChangeCallback:3: " + position);
    // Positions 0 and 1 show the overlay and keep it enabled; 2 and 3 hide and disable it. Any
    // other position leaves the overlay and currentType as they were.
    if (position == 0) {

      // The visibility check keeps a repeated selection of page 0 or 1 from restarting the
      // fade-in.
      if (fadeView.getVisibility() == View.INVISIBLE) {
        fadeView.setVisibility(View.VISIBLE);
        System.out.println(" View551:: " + position + " " + fadeView.getAlpha());
        // Alpha goes from 0 to 1 over 500 ms. The view is made VISIBLE before the animation
        // starts.
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(500);

        fadeView.startAnimation(fadeIn);
      }
      fadeView.setEnabled(true);
      // currentType is static on StartZendaria, so every reader of that field sees this value.
      StartZendaria.currentType = "Alle";
    } else if (position == 1) {
      if (fadeView.getVisibility() == View.INVISIBLE) {
        fadeView.setVisibility(View.VISIBLE);
        System.out.println(" View551:: " + position + " " + fadeView.getAlpha());
        AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(500);

        fadeView.startAnimation(fadeIn);
      }

      fadeView.setEnabled(true);
      StartZendaria.currentType = "Favoriten";
    } else if (position == 2) {
      if (fadeView.getVisibility() == View.VISIBLE) {
        System.out.println(" View55::2 " + position);
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        fadeView.startAnimation(fadeOut);
        // INVISIBLE is the state the fade-in branches check for, so the next visit to page 0 or 1
        // fades the overlay back in.
        fadeView.setVisibility(View.INVISIBLE);
      }
      fadeView.setEnabled(false);
    } else if (position == 3) {
      if (fadeView.getVisibility() == View.VISIBLE) {
        System.out.println(" View55::2 " + position);
        AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(500);
        fadeView.startAnimation(fadeOut);
        fadeView.setVisibility(View.INVISIBLE);
      }
      fadeView.setEnabled(false);
    }
  }
}
