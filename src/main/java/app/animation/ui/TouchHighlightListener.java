/*
 * Gives three image buttons on the animation screen a pressed look and drives their clicks by
 * hand, taking pressed and normal drawables from the activity by mode. A press swaps in the
 * pressed drawable and flips the label's ellipsize setting. A release or cancel restores the
 * normal drawable and posts a TextEllipsizeTask 1500 ms later. Because every event is consumed,
 * the click listener runs only through the explicit performClick on release.
 */
package app.animation.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

/** Swaps a button image on press and release and toggles the ellipsize mode of its label. */
public final class TouchHighlightListener implements View.OnTouchListener {
   /**
    * 0 and 1 pick the first and second button drawables; any other value uses the third.
    */
   public final int mode;
   public final KnotenAnimation3d animation;
   public final ImageView imageView;
   /**
    * Label whose ellipsize mode changes on each press.
    */
   public final TextView textView;

   public TouchHighlightListener(final KnotenAnimation3d animation, ImageView imageView, TextView textView, final int mode) {
      this.mode = mode;
      this.animation = animation;
      this.imageView = imageView;
      this.textView = textView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      ImageView image = this.imageView;
      TextView label = this.textView;
      KnotenAnimation3d activity = this.animation;
      switch(this.mode) {
         case 0:
            // With no pressed drawable set, a press changes neither the image nor the label.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               if (activity.firstButtonPressed != null) {
                  image.setImageDrawable(activity.firstButtonPressed);
                  // After the first press the label alternates between activity.ellipsizeMode and
                  // MARQUEE: a label in any other mode takes ellipsizeMode, and a label already in
                  // it switches to MARQUEE.
                  if (label.getEllipsize() != activity.ellipsizeMode) {
                     label.setEllipsize(activity.ellipsizeMode);
                  } else {
                     label.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
                  }
               }
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
               if (activity.firstButtonNormal != null) {
                  // Release posts TextEllipsizeTask mode 4 and cancel posts mode 5; the other
                  // buttons use 0/1 and 2/3. Neither task is posted when the normal drawable is
                  // null.
                  image.setImageDrawable(activity.firstButtonNormal);
                  (new Handler(Looper.getMainLooper())).postDelayed(new TextEllipsizeTask(this.animation, this.textView, 4), 1500L);
               }

               // performClick runs on every release, even with no normal drawable, because
               // returning true keeps the view's own click detection from seeing the gesture. A
               // release after the finger slides off the button still counts as a click.
               view.performClick();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL && activity.firstButtonNormal != null) {
               image.setImageDrawable(activity.firstButtonNormal);
               (new Handler(Looper.getMainLooper())).postDelayed(new TextEllipsizeTask(this.animation, this.textView, 5), 1500L);
            }

            // Consuming every event, moves included, keeps the view's built-in press and click
            // handling out of the gesture.
            return true;
         // Same flow as mode 0, using the second button's drawables.
         case 1:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               if (activity.secondButtonPressed != null) {
                  image.setImageDrawable(activity.secondButtonPressed);
                  if (label.getEllipsize() != activity.ellipsizeMode) {
                     label.setEllipsize(activity.ellipsizeMode);
                  } else {
                     label.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
                  }
               }
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
               if (activity.secondButtonNormal != null) {
                  image.setImageDrawable(activity.secondButtonNormal);
                  (new Handler(Looper.getMainLooper())).postDelayed(new TextEllipsizeTask(this.animation, this.textView, 0), 1500L);
               }

               view.performClick();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL && activity.secondButtonNormal != null) {
               image.setImageDrawable(activity.secondButtonNormal);
               (new Handler(Looper.getMainLooper())).postDelayed(new TextEllipsizeTask(this.animation, this.textView, 1), 1500L);
            }

            return true;
         // Same flow again, using the third button's drawables.
         default:
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               if (activity.thirdButtonPressed != null) {
                  image.setImageDrawable(activity.thirdButtonPressed);
                  if (label.getEllipsize() != activity.ellipsizeMode) {
                     label.setEllipsize(activity.ellipsizeMode);
                  } else {
                     label.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
                  }
               }
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
               if (activity.thirdButtonNormal != null) {
                  image.setImageDrawable(activity.thirdButtonNormal);
                  (new Handler(Looper.getMainLooper())).postDelayed(new TextEllipsizeTask(this.animation, this.textView, 2), 1500L);
               }

               view.performClick();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL && activity.thirdButtonNormal != null) {
               image.setImageDrawable(activity.thirdButtonNormal);
               (new Handler(Looper.getMainLooper())).postDelayed(new TextEllipsizeTask(this.animation, this.textView, 3), 1500L);
            }

            return true;
      }
   }
}
