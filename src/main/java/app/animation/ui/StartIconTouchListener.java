/*
 * Swaps an icon's image while it is pressed and turns the release into a click. Mode 0 shows
 * iconSecond on press and restores iconFirst on release or cancel. Mode 1 and any other value do
 * the same with iconFourth and iconThird. The drawables are read from the activity on each event,
 * and a null one leaves the current image in place.
 */
package app.animation.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import de.Zendaria.mclang.activitys.StartZendaria;

public final class StartIconTouchListener implements View.OnTouchListener {
	public final int mode;
	public final StartZendaria activity;
	public final ImageView imageView;

	public StartIconTouchListener(StartZendaria activity, ImageView imageView, int mode) {
		this.mode = mode;
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ImageView icon = this.imageView;
		StartZendaria activity = this.activity;
		switch (mode) {
		case 0: {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Drawable drawable = activity.iconSecond;
				if (drawable != null) {
					icon.setImageDrawable(drawable);
				}

			} else if (MotionEvent.ACTION_UP == event.getAction()) {
				Drawable drawable = activity.iconFirst;
				if (drawable != null) {
					icon.setImageDrawable(drawable);
				}

				// Only a release triggers performClick, so a cancelled gesture restores the image
				// without a click.
				icon.performClick();

			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				Drawable drawable = activity.iconFirst;
				if (drawable != null) {
					icon.setImageDrawable(drawable);
				}
			}
			// Consuming every event stops the view's own click detection, so performClick on
			// release is the only click.
			return (true);
		}

		case 1:
		default: {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				Drawable drawable = activity.iconFourth;
				if (drawable != null) {
					icon.setImageDrawable(drawable);
				}

			} else if (MotionEvent.ACTION_UP == event.getAction()) {
				Drawable drawable = activity.iconThird;
				if (drawable != null) {
					icon.setImageDrawable(drawable);
				}

				icon.performClick();

			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				Drawable drawable = activity.iconThird;
				if (drawable != null) {
					icon.setImageDrawable(drawable);
				}
			}
			// Same consumption rule as mode 0, so performClick on release is again the only click.
			return (true);
		}
		}
	}
}
