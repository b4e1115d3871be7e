/*
 * Gives an ImageView a pressed look by swapping drawables on touch. Mode 0 uses the activity's
 * primary button drawables, and any other mode uses the secondary ones. DOWN shows the pressed
 * image, UP restores the normal image and fires a click, and CANCEL restores the image without a
 * click. A null drawable is skipped, leaving the current image in place.
 */
package app.animation.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import de.Zendaria.mclang.activitys.KnotenAnimation3d;

public final class ImageTouchListener implements View.OnTouchListener {
    private final int mode;
    private final KnotenAnimation3d animation;
    private final ImageView view;

    public ImageTouchListener(KnotenAnimation3d animation, ImageView view, int mode) {
        this.mode = mode;
        this.animation = animation;
        this.view = view;
    }
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View v, MotionEvent event) {
        KnotenAnimation3d animation = this.animation;
        ImageView view = this.view;
        switch (mode){
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (animation.primaryButtonPressedDrawable != null) {
                        view.setImageDrawable(animation.primaryButtonPressedDrawable);
                    }
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (animation.primaryButtonDrawable != null)
                        view.setImageDrawable(animation.primaryButtonDrawable);
                    // Returning true below consumes the event before the view's own touch
                    // handling, so without this call the click listener would never fire. UP
                    // clicks even if the finger has moved off the view.
                    v.performClick();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (animation.primaryButtonDrawable != null)
                        view.setImageDrawable(animation.primaryButtonDrawable);
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (animation.secondaryButtonPressedDrawable != null) {
                        view.setImageDrawable(animation.secondaryButtonPressedDrawable);
                    }
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (animation.secondaryButtonDrawable != null)
                        view.setImageDrawable(animation.secondaryButtonDrawable);
                    v.performClick();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (animation.secondaryButtonDrawable != null)
                        view.setImageDrawable(animation.secondaryButtonDrawable);
                }
                break;
        }
        // Every event is consumed, including MOVE, which changes nothing here, so no other touch
        // handling runs on the view.
        return true;
    }
}
