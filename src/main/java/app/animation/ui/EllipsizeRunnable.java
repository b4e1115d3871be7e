package app.animation.ui;

import android.text.TextUtils;
import android.widget.TextView;

import de.Zendaria.mclang.activitys.SucheKnoten;

/**
 * Toggles the ellipsize mode of a text view.
 *
 * <p>If the view does not use the activity's default ellipsize mode it is switched to it, otherwise
 * it is switched to marquee scrolling.
 */
public final class EllipsizeRunnable implements Runnable {
  public final int mode;
  public final SucheKnoten activity;
  public final TextView textView;

  public EllipsizeRunnable(SucheKnoten activity, TextView textView, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.textView = textView;
  }

  @Override
  public void run() {
    TextUtils.TruncateAt defaultEllipsize;
    // Both modes run the same toggle. Mode 0 is posted on release and 1 on cancel.
    switch (this.mode) {
      case 0:
        defaultEllipsize = this.activity.truncateAt;
        // Any mode other than the default, null included, becomes the default, and the default
        // becomes MARQUEE. Two runs bring the view back to where it started.
        if (this.textView.getEllipsize() != defaultEllipsize) {
          this.textView.setEllipsize(defaultEllipsize);
        } else {
          this.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        return;
      default:
        defaultEllipsize = this.activity.truncateAt;
        if (this.textView.getEllipsize() != defaultEllipsize) {
          this.textView.setEllipsize(defaultEllipsize);
        } else {
          this.textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        return;
    }
  }
}
