/*
 * An ImageView that shows one frame of a knot picture sequence, steps through the frames on
 * one-finger swipes, and rotates the picture on two-finger twists, handing two-finger events on to
 * a ScaleGestureDetector. recomputeImageMatrix fits the drawable into a band of the view on every
 * layout and frame change, which resets any rotation, and derives the zoom limits. onTouchEvent
 * reads and updates static state in KnotenAnimation3d: the image and bitmap arrays, their indices
 * and the animation timer. The matrix and the center fields are static, so all instances share
 * them.
 */
package de.Zendaria.mclang.views;

import gestures.ScaleListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.widget.ImageView;

import de.Zendaria.mclang.R;
import de.Zendaria.mclang.activitys.KnotenAnimation3d;

public class RotateZoomImageView extends ImageView {

	public final ScaleGestureDetector scaleDetector;
	/**
	 * Shared by every instance; each constructor replaces it, so the most recently built view owns
	 * it.
	 */
	public static Matrix matrix;
	public float downX;
	public float downY;
	public float downAngle;
	/**
	 * Set by onSizeChanged to the half width and half height, and used as the pivot for two-finger
	 * rotation.
	 */
	public static int centerX, centerY;
	public float lastAngle = 0;
	/**
	 * Both limits are overwritten by recomputeImageMatrix from the fitted scale.
	 */
	public float maxScale = 3;
	public float minScale = 1;
	/**
	 * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL, so it is null between
	 * gestures.
	 */
	public VelocityTracker vt = null;
	public final Context context;

	/**
	 * Create a new RotateZoomImageView for the given context.
	 */
	
	public RotateZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0); // Must call one of the superclass constructors
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleListener(this));
		this.context = context;

		// Without MATRIX scale type, setImageMatrix would have no effect on drawing.
		setScaleType(ScaleType.MATRIX);
		matrix = new Matrix();

	}

	/**
	 * Static access to the private getMatrixScale.
	 */
	public static float matrixScaleOf(RotateZoomImageView view) {
		return view.getMatrixScale();
	}

	/**
	 * setzen die View auf der Anfangsposition 
	 */

	public final void recomputeImageMatrix() {
		// Initially the entire image shall be drawn in the center of the device.

		Drawable d = getDrawable();
		if (d == null)
			return;

	
		// Content size inside the padding, used for the destination rectangle.
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();

		float xOfs = 0;
		// Example: a 1000x2000 content area gives yOfs 380 and dst (40, 380, 960, 1620) in
		// portrait, or (20, 380, 980, 1620) in landscape.
		float yOfs = 0.19f * viewHeight;
		System.out.println("recomputeImgMatrix change " + viewHeight + " " + yOfs + " " + (viewHeight-yOfs));
		

		float dWidth = d.getIntrinsicWidth();
		float dHeight = d.getIntrinsicHeight();

		RectF src = new RectF(0, 0, dWidth, dHeight);
		RectF dst = new RectF(xOfs + 0.04f * viewWidth, yOfs, xOfs + 0.96f
				* viewWidth,  viewHeight*0.81f);// position auf dem Bildschirm

		// test auf orientation change_landscape
		int currentOrientation = context.getResources().getConfiguration().orientation;
		if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			dst = new RectF(xOfs + 0.02f * viewWidth, yOfs, xOfs + 0.98f
					* viewWidth,  viewHeight*0.81f);// position auf dem Bildschirm
		}

		// Fit a scaled version of the original (src) into the destination
		// (dst). The aspect
		// ratio of the image is not changed.
		matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);

		// setRectToRect replaced the whole matrix, so any earlier gesture rotation is gone here.
		setImageMatrix(matrix);
		// Set limits fuer den Zoom zwischen 150% und 66%
		maxScale = getMatrixScale()*1.5f;
		// Example: a fitted scale of 2 gives maxScale 3 and minScale about 1.33.
		minScale = getMatrixScale()/1.5f;
	}




	/**
	 * mapRadius(0) is 0, so the result is the radius a unit circle maps to, which rotation leaves
	 * unchanged. A non-positive result falls back to 0.5. It also fills KnotenAnimation3d.values
	 * as a side effect.
	 */
	private float getMatrixScale() {
		// Determine current scale factor from matrix
		matrix.getValues(KnotenAnimation3d.values);
		float scalex = matrix.mapRadius(1) - matrix.mapRadius(0);
		if (scalex <= 0)
			scalex = (float) 0.5;
		return scalex;
	}
	/**
	 * Cancels the animation timer and restores the knot's first picture on knoten_3d. The context
	 * must be an Activity, or the cast throws.
	 */
	public final void stopAnimation() {
		ImageView iv = (ImageView) ((Activity) context)
				.findViewById(R.id.knoten_3d);
		// Nothing happens when no timer is running. Otherwise the timer is cancelled, the running
		// flag is cleared and the first picture is restored if one is stored.
		if (KnotenAnimation3d.animationTimer != null) {
			KnotenAnimation3d.animationTimer.cancel();
			KnotenAnimation3d.animationTimer.purge();
			KnotenAnimation3d.animationRunning = false;
			KnotenAnimation3d.animationTimer = null;
			if (KnotenAnimation3d.knotDrawable != null)
				iv.setImageDrawable(KnotenAnimation3d.knotDrawable);

		}
	}

	/**
	 * Releases the velocity tracker if a gesture never reached UP or CANCEL.
	 */
	@Override
	public final void finalize() throws Throwable {
		try {
			if (vt != null) {
				vt.recycle();
				vt = null;
			}
		} catch (NullPointerException e) {

		}
		super.finalize();
	}
	
	/**
	 * ImageView drawn in the center of the screen.
	 */

	@Override
	public final void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs on every layout pass, so the fitted position replaces any translation set by
		// onSizeChanged.
		recomputeImageMatrix();
	}

	// Ueberpruefen ob der ImageView neu gezeichnet werden muss sowohl horizontal als auch vertikal
	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Centers the drawable at its natural size. Example: w 1080 with an intrinsic width of 540
		// gives dx 270.
		if (getDrawable() != null) {
			if ((w != oldw) || (h != oldh)) {

				int dx = (w - getDrawable().getIntrinsicWidth()) / 2;
				int dy = (h - getDrawable().getIntrinsicHeight()) / 2;

				matrix.setTranslate(dx, dy);
				setImageMatrix(matrix);
				centerX = (w / 2);
				centerY = (h / 2);

			}
		}

	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		// getAction is unmasked here, so secondary pointer events leave the tracker alone.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			if (vt == null) {
				vt = VelocityTracker.obtain();
			} else {
				vt.clear();
			}
			vt.addMovement(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (vt != null) {
				vt.recycle();
				vt = null;
			}
		} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
			if (vt != null) {
				vt.recycle();
				vt = null;
			}

		}

		// One pointer steps frames, two pointers rotate and scale, and any other count goes to
		// ImageView.
		int pointerCount = ev.getPointerCount();
		switch (pointerCount) {

		// Ein Finger
		case 1:
			int minthreshold;
			int threshold;

			// Example: width 1000 with 20 bitmaps gives a 50 px horizontal step. In image mode, 10
			// images give 1000/10/2 = 50 px and no vertical minimum.
			if (KnotenAnimation3d.useBitmaps) {
				threshold = getWidth() / KnotenAnimation3d.bitmapCount;
				minthreshold = getHeight() / KnotenAnimation3d.bitmapCount;
			} else {
				threshold = ((getWidth() / KnotenAnimation3d.imgCount) / 2);
				minthreshold = 0;
			}
			switch (ev.getActionMasked()) {

			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();

				float values[] = new float[9];
				matrix.getValues(values);
				// Android stores -sin in values[1], so a picture rotated by +30 degrees yields
				// downAngle -30. The result is rounded to whole degrees in (-180, 180].
				float rotation = (float) Math.round(Math.atan2(values[1],
						values[0]) * (180 / Math.PI));
				downAngle = rotation;
				System.out.println("angl " + downAngle);
				System.out.println("Down " + downX + " " + downY + " "
						+ getWidth());
				break;

			case MotionEvent.ACTION_CANCEL:
				if (vt != null) {
					vt.recycle();
					vt = null;
				}
				break;

			case MotionEvent.ACTION_MOVE:
				float x = ev.getX();
				float y = ev.getY();
				vt.addMovement(ev);
				// Velocity is in pixels per second, so the 500 limits below mean 500 px/s.
				vt.computeCurrentVelocity(1000);
				float velocityX = vt.getXVelocity();
				float velocityY = vt.getYVelocity();
				// Bewegung nach rechts
				if ((downX < x) && (velocityX > 500)
						&& (x - downX) >= threshold) {
					// Reached on a rightward move of at least threshold at more than 500 px/s.
					// Resetting downX and downY means the next step needs another full threshold
					// of travel.
					stopAnimation();
					downX = ev.getX();
					downY = ev.getY();
					if (KnotenAnimation3d.useBitmaps) {
						setImageDrawable(new BitmapDrawable(context
								.getResources(),
								KnotenAnimation3d.bitmaps[KnotenAnimation3d.bitmapIndex]));
						// Bitmap mode shows the current bitmap and then advances, stopping at
						// bitmapCount-1 instead of wrapping.
						KnotenAnimation3d.bitmapIndex++;
						if (KnotenAnimation3d.bitmapIndex >= KnotenAnimation3d.bitmapCount)
							KnotenAnimation3d.bitmapIndex--;
					} else {
						// When the picture is turned past plus or minus 90 degrees, a right swipe
						// steps backward. In image mode both directions wrap around the ends.
						if (downAngle > 90 || downAngle < -90) {
							KnotenAnimation3d.imgIndex--;
							if (KnotenAnimation3d.imgIndex < 0)
								KnotenAnimation3d.imgIndex = KnotenAnimation3d.imgCount-1;

							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));

							System.out.println("MatrixscaleLinks " );
						} else {
							KnotenAnimation3d.imgIndex++;
							if (KnotenAnimation3d.imgIndex >= KnotenAnimation3d.imgCount)
								KnotenAnimation3d.imgIndex = 0;

							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));

							System.out.println("MatrixscaleRechts " );
						}
					}
				}
				// Bewegung nach links
				if ((downX > x) && (velocityX < -500)
						&& (downX - x) >= threshold) {
					// Mirror of the rightward case: a leftward move of at least threshold at less
					// than -500 px/s.
					stopAnimation();
					downX = ev.getX();
					downY = ev.getY();
					if (KnotenAnimation3d.useBitmaps) {
						setImageDrawable(new BitmapDrawable(context
								.getResources(),
								KnotenAnimation3d.bitmaps[KnotenAnimation3d.bitmapIndex]));

						// Bitmap index goes down and stops at 0.
						KnotenAnimation3d.bitmapIndex = KnotenAnimation3d.bitmapIndex - 1;
						if (KnotenAnimation3d.bitmapIndex < 0)
							KnotenAnimation3d.bitmapIndex = 0;
					} else {
						if (downAngle > 90 || downAngle < -90) {
							KnotenAnimation3d.imgIndex++;
							if (KnotenAnimation3d.imgIndex >= KnotenAnimation3d.imgCount)
								KnotenAnimation3d.imgIndex = 0;

							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));
							System.out.println("MatrixscaleRechts " );
						} else {
							KnotenAnimation3d.imgIndex--;
							if (KnotenAnimation3d.imgIndex < 0)
								KnotenAnimation3d.imgIndex = KnotenAnimation3d.imgCount-1;

							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));
							System.out.println("MatrixscaleLinks " );

						}
					}
				}
				// Bewegung nach unten
				if ((downY < y) && (velocityY > 500)
						&& (y - downY) >= minthreshold) {
					// Downward move. In image mode, a downAngle in [0, 180] chooses the backward
					// step.
					stopAnimation();
					downX = ev.getX();
					downY = ev.getY();
					if (KnotenAnimation3d.useBitmaps) {
						setImageDrawable(new BitmapDrawable(context
								.getResources(),
								KnotenAnimation3d.bitmaps[KnotenAnimation3d.bitmapIndex]));

						KnotenAnimation3d.bitmapIndex = KnotenAnimation3d.bitmapIndex - 1;
						if (KnotenAnimation3d.bitmapIndex < 0)
							KnotenAnimation3d.bitmapIndex = 0;
					} else {
						if (downAngle <= 180 && downAngle >= 0) {
							KnotenAnimation3d.imgIndex--;
							if (KnotenAnimation3d.imgIndex < 0)
								KnotenAnimation3d.imgIndex = KnotenAnimation3d.imgCount-1;
							System.out.println("MatrixscaleUnten " );

							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));
						} else {
							KnotenAnimation3d.imgIndex++;
							if (KnotenAnimation3d.imgIndex >= KnotenAnimation3d.imgCount)
								KnotenAnimation3d.imgIndex = 0;
							System.out.println("MatrixscaleOben " );

							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));

						}

					}

				}
				// Bewegung nach oben
				if ((downY > y) && (velocityY < -500)
						&& (downY - y) >= minthreshold) {
					// Upward move, the mirror of the downward case.
					stopAnimation();
					downX = ev.getX();
					downY = ev.getY();
					if (KnotenAnimation3d.useBitmaps) {
						setImageDrawable(new BitmapDrawable(context
								.getResources(),
								KnotenAnimation3d.bitmaps[KnotenAnimation3d.bitmapIndex]));
						KnotenAnimation3d.bitmapIndex++;
						if (KnotenAnimation3d.bitmapIndex >= KnotenAnimation3d.bitmapCount)
							KnotenAnimation3d.bitmapIndex--;
					} else {
						if (downAngle <= 180 && downAngle >= 0) {
							KnotenAnimation3d.imgIndex++;
							if (KnotenAnimation3d.imgIndex >= KnotenAnimation3d.imgCount)
								KnotenAnimation3d.imgIndex = 0;
							System.out.println("MatrixscaleOben " );
							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));
						} else {
							KnotenAnimation3d.imgIndex--;
							if (KnotenAnimation3d.imgIndex < 0)
								KnotenAnimation3d.imgIndex = KnotenAnimation3d.imgCount-1;
							System.out.println("MatrixscaleUnten " );
							setImageDrawable(new BitmapDrawable(context
									.getResources(),
									KnotenAnimation3d.images[KnotenAnimation3d.imgIndex]));

						}

					}

				}

				break;

			default:
				break;
			}
			break;
		// 2 Finger
		case 2:
			// atan of the finger-line slope lies in [-90, 90]; vertically aligned fingers give
			// plus or minus 90.
			float currentAngle = (float) (Math.atan((ev.getY(0) - ev.getY(1))
					/ (ev.getX(0) - ev.getX(1))) * (180 / Math.PI));

			switch (ev.getActionMasked()) {

			case MotionEvent.ACTION_DOWN:

				lastAngle = currentAngle;

				break;

			case MotionEvent.ACTION_MOVE:

				float posAngleChange = currentAngle - lastAngle;
				// A jump above 45 degrees is not applied; a 0.1 degree step of opposite sign is
				// used instead. Example: 89 to -89 gives -178, so the matrix rotates by +0.1.
				if (posAngleChange > 45) {
					matrix.postRotate((float) -0.1, (float) centerX,
							(float) centerY);
				} else if (posAngleChange < -45){
					matrix.postRotate((float) 0.1, (float) centerX,
							(float) centerY);
				} else {
					matrix.postRotate(posAngleChange, (float) centerX,
							(float) centerY);
				}
				setImageMatrix(matrix);
				// Stored so the next MOVE applies only the change since this event.
				lastAngle = currentAngle;
				break;

			case MotionEvent.ACTION_POINTER_DOWN:

				lastAngle = currentAngle;

				break;

			case MotionEvent.ACTION_POINTER_UP:

				lastAngle = currentAngle;

				break;

			default:
				break;
			}

			// Rotation is already applied; the detector's result becomes this method's return for
			// two-finger events.
			return scaleDetector.onTouchEvent(ev);

		default:
			return super.onTouchEvent(ev);

		}

		// Returning true keeps delivering the rest of one-finger gestures.
		return true;
	}

	@Override
	public final boolean setFrame(int l, int t, int r, int b) {
		// Runs before super.setFrame stores the new bounds, so it still sees the previous size.
		// onLayout recomputes with the new one.
		recomputeImageMatrix();
		return super.setFrame(l, t, r, b);
	}

}
