/*
 * Always reports that clipping is required, and once a shape and non-empty bounds exist, clips
 * only by invalidating the view so it redraws.
 */
package shape;

import com.google.android.material.navigation.NavigationView;

/**
 * Applies the clip by invalidating the view.
 */
public final class InvalidatingClipper extends ShapeClipper {

  @Override
  public final boolean isClipRequired() {
    return true;
  }

  @Override
  public final void applyClip(NavigationView view) {
    if (shapeAppearance != null && !bounds.isEmpty()) {
      view.invalidate();
    }
  }
}
