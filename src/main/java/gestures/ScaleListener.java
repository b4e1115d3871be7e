package gestures;

import android.view.ScaleGestureDetector;

import de.Zendaria.mclang.views.RotateZoomImageView;

/**
 * Pinch zoom of a RotateZoomImageView: scales its matrix about the view's centre, kept between the
 * view's minScale and maxScale.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	public final RotateZoomImageView view;

	public ScaleListener(RotateZoomImageView view) {
		this.view = view;
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector) {
		float scale = RotateZoomImageView.matrixScaleOf(view);
		float factor = detector.getScaleFactor();
		if (scale * factor > view.maxScale) {
			factor = view.maxScale / scale;
		} else if (scale * factor < view.minScale) {
			factor = view.minScale / scale;
		}
		RotateZoomImageView.matrix.postScale(factor, factor, RotateZoomImageView.centerX, RotateZoomImageView.centerY);
		view.setImageMatrix(RotateZoomImageView.matrix);
		return true;
	}
}
