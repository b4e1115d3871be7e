package shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

/**
 * Applies clipping for a view based on the provided shape.
 */
public abstract class ShapeClipper {

  public ShapeAppearanceModel shapeAppearance;
  public boolean forceClip = false;
  public boolean clipRequested = false;
  public RectF bounds;

    public final Path clipPath;

  /** Applies the appropriate clipping strategy specific to this clipper. */
  public abstract void applyClip(NavigationView view);
  /** Returns whether clipping is required. */
  public abstract boolean isClipRequired();

  public ShapeClipper() {
      clipPath = new Path();
      this.bounds = new RectF();
  }

    /**
     * Inverted bounds (left > right or top > bottom) or a missing model leave clipPath unchanged.
     * Zero-size bounds are still computed. Uses elevation 1 and records no shadows.
     */
    public final void updateClipPath() {
        RectF bounds = this.bounds;
        if (bounds.left <= bounds.right && bounds.top <= bounds.bottom) {
            ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
            if (shapeAppearanceModel != null) {
                ShapeAppearancePathProvider.instance.calculatePath(shapeAppearanceModel, 1.0f, bounds, null, this.clipPath);
            }
        }
    }
}
