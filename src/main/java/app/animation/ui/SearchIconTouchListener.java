/*
 * Gives pressed feedback on two icons and drives what a tap does. Mode 0 swaps the category icon
 * while it is pressed and toggles the category text between the activity's default ellipsize and
 * marquee, then toggles again 1.5 s after release. Other modes swap the search icon, and on
 * release they focus the search field and ask for the soft keyboard. Every event is consumed, so
 * listeners get the click only through the explicit performClick on release, and a cancel just
 * restores the icon.
 */
package app.animation.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.Zendaria.mclang.activitys.SucheKnoten;

/**
 * Handles touch interactions for search action buttons.
 *
 * <p>Mode 0 swaps the category icon and toggles the ellipsize mode of the category text, restoring
 * it after a delay. Other modes swap the search icon, focus the search field, show the soft keyboard
 * and perform the click action.
 */
public final class SearchIconTouchListener implements android.view.View.OnTouchListener {

  public final int mode;
  public final SucheKnoten activity;
  public final ImageView icon;
  public final TextView textField;

  /**
   * Outside mode 0, textField must be an EditText, because a release casts it.
   */
  public SearchIconTouchListener(SucheKnoten activity, ImageView icon, TextView textField, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.icon = icon;
    this.textField = textField;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (this.mode) {
      case 0:
        // Moves and other actions change nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          Drawable pressedIcon = this.activity.endIconResolved;
          if (pressedIcon != null) {
            this.icon.setImageDrawable(pressedIcon);
            TextUtils.TruncateAt defaultEllipsize = this.activity.truncateAt;
            // Example with a default of END: text at END becomes MARQUEE, and the runnable posted
            // on release turns it back to END.
            if (this.textField.getEllipsize() != defaultEllipsize) {
              this.textField.setEllipsize(defaultEllipsize);
            } else {
              this.textField.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
          }
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
          Drawable normalIcon = this.activity.startIconResolved;
          if (normalIcon != null) {
            this.icon.setImageDrawable(normalIcon);
            // Runs only if the normal icon exists, so when it is null the text stays in its
            // toggled mode.
            new Handler(Looper.getMainLooper())
                .postDelayed(new EllipsizeRunnable(this.activity, this.textField, 0), 1500L);
          }
          // Mode 0 clicks the touched view, while the other branch clicks this.icon.
          view.performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
          Drawable normalIcon = this.activity.startIconResolved;
          if (normalIcon != null) {
            this.icon.setImageDrawable(normalIcon);
            new Handler(Looper.getMainLooper())
                .postDelayed(new EllipsizeRunnable(this.activity, this.textField, 1), 1500L);
          }
        }

        return true;
      default:
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          Drawable pressedIcon = this.activity.xDrawable;
          if (pressedIcon != null) {
            this.icon.setImageDrawable(pressedIcon);
          }
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
          Drawable normalIcon = this.activity.searchDrawable;
          if (normalIcon != null) {
            this.icon.setImageDrawable(normalIcon);
          }
          View searchInput = (EditText) this.textField;
          // Focus comes first because the soft keyboard attaches to the focused view.
          searchInput.requestFocus();
          InputMethodManager inputManager =
              (InputMethodManager) this.activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
          // If the service is unavailable the keyboard is skipped, but the click still happens.
          if (inputManager != null) {
            inputManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
          }
          this.icon.performClick();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
          Drawable normalIcon = this.activity.searchDrawable;
          if (normalIcon != null) {
            this.icon.setImageDrawable(normalIcon);
          }
        }

        return true;
    }
  }
}
