/*
 * Dispatches taps on the animation screen's playback controls by a mode fixed at construction,
 * reading and writing state on the KnotenAnimation3d activity it holds. Frame stepping works on
 * one of two static frame arrays, bitmaps or images, picked by KnotenAnimation3d.useBitmaps, and
 * paints the chosen frame into frameView as a new BitmapDrawable. Mode 0 and the default path
 * cancel any running animationTimer and flip toggleState. Most paths call stopAnimation before
 * changing an index.
 */
package app.animation.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.adapter.DelayedAction;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;

import java.util.Timer;

/** Handles the playback buttons of the animation screen: toggle, previous, next, play and reset. */
public final class AnimationClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0, 1, 2 and 3 have their own cases, and any other value takes
    * the default path.
    */
   public final int mode;
   /**
    * Activity whose fields and static frame state every branch reads and changes.
    */
   public final KnotenAnimation3d animation;

   public AnimationClickListener(final KnotenAnimation3d animation, final int mode) {
      this.mode = mode;
      this.animation = animation;
   }

   @Override
   public final void onClick(View view) {
      KnotenAnimation3d activity = this.animation;
      switch(this.mode) {
         case 0:
            // Cancelling and purging the old timer before the check below keeps the activity from
            // holding two timers. toggleState flips only when a timer was actually running, so a
            // tap with no timer leaves it as it was.
            if (activity.animationTimer != null) {
               activity.animationTimer.cancel();
               activity.animationTimer.purge();
               activity.animationTimer = null;
               activity.toggleState ^= true;
            }

            // The icon follows toggleState as it stands after the possible flip; a null drawable
            // leaves the button image unchanged.
            if (activity.toggleState) {
               if (activity.toggleOnDrawable != null) {
                  activity.toggleButton.setImageDrawable(activity.toggleOnDrawable);
               }
            } else if (activity.toggleOffDrawable != null) {
               activity.toggleButton.setImageDrawable(activity.toggleOffDrawable);
            }

            activity.animationStep = 0;
            // The block above always leaves animationTimer null, so this branch always runs:
            // animationStep restarts at 0, and a fresh timer runs AnimationTimerTask at once and
            // then every 5 ms.
            if (activity.animationTimer == null) {
               activity.animationTimer = new Timer();
               activity.animationTimer.schedule(new AnimationTimerTask(activity, 0), 0L, 5L);
            }
            break;
         case 1:
            this.animation.stopAnimation();
            // Stepping back differs by array: in bitmap mode the index stops at 0, while in image
            // mode it wraps, so imgIndex 0 becomes imgCount - 1.
            if (KnotenAnimation3d.useBitmaps) {
               --KnotenAnimation3d.bitmapIndex;
               if (KnotenAnimation3d.bitmapIndex < 0) {
                  KnotenAnimation3d.bitmapIndex = 0;
               }

               activity.frameView.setImageDrawable(new BitmapDrawable(activity.context.getResources(), KnotenAnimation3d.bitmaps[KnotenAnimation3d.bitmapIndex]));
            } else {
               --KnotenAnimation3d.imgIndex;
               if (KnotenAnimation3d.imgIndex < 0) {
                  KnotenAnimation3d.imgIndex = KnotenAnimation3d.imgCount - 1;
               }

               activity.frameView.setImageDrawable(new BitmapDrawable(activity.context.getResources(), KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));
            }
            break;
         case 2:
            this.animation.stopAnimation();
            // In bitmap mode the forward step saturates: with bitmapCount 60 and index 59, the
            // index would reach 60 and is put back to 59. In image mode it wraps to 0 instead.
            if (KnotenAnimation3d.useBitmaps) {
               int previousIndex = KnotenAnimation3d.bitmapIndex;
               ++KnotenAnimation3d.bitmapIndex;
               if (KnotenAnimation3d.bitmapIndex >= KnotenAnimation3d.bitmapCount) {
                  KnotenAnimation3d.bitmapIndex = previousIndex;
               }

               activity.frameView.setImageDrawable(new BitmapDrawable(activity.context.getResources(), KnotenAnimation3d.bitmaps[KnotenAnimation3d.bitmapIndex]));
            } else {
               ++KnotenAnimation3d.imgIndex;
               if (KnotenAnimation3d.imgIndex >= KnotenAnimation3d.imgCount) {
                  KnotenAnimation3d.imgIndex = 0;
               }

               activity.frameView.setImageDrawable(new BitmapDrawable(activity.context.getResources(), KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));
            }
            break;
         case 3:
            // A tap while the animation runs only stops it. Otherwise bitmap mode first advances
            // the index, wrapping to 0 at bitmapCount, and posts AnimationTask mode 1 to
            // frameView, while image mode posts mode 0 without touching imgIndex.
            if (KnotenAnimation3d.animationRunning) {
               activity.stopAnimation();
            } else if (KnotenAnimation3d.useBitmaps) {
               ++KnotenAnimation3d.bitmapIndex;
               if (KnotenAnimation3d.bitmapIndex >= KnotenAnimation3d.bitmapCount) {
                  KnotenAnimation3d.bitmapIndex = 0;
               }

               activity.frameView.post(new AnimationTask(activity, 1));
            } else {
               activity.frameView.post(new AnimationTask(activity, 0));
            }
            break;
         default:
            // Disabling the tapped view keeps it from receiving further clicks while the two
            // delayed posts below are pending.
            view.setEnabled(false);
            if (activity.animationTimer != null) {
               activity.animationTimer.cancel();
               activity.animationTimer.purge();
               activity.animationTimer = null;
               activity.toggleState ^= true;
            }

            activity.stopAnimation();
            // AnimationTask mode 3 is queued 200 ms later only when the first image slot is
            // filled; the DelayedAction at 900 ms is queued either way.
            if (KnotenAnimation3d.images[0] != null) {
               (new Handler(Looper.getMainLooper())).postDelayed(new AnimationTask(activity, 3), 200L);
            }

            (new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(view, 2), 900L);
      }

   }
}
