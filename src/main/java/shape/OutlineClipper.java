/*
 * Clips a NavigationView through its hardware outline when the shape reduces to one rounded
 * rectangle. The constructor installs a ShapeOutlineProvider that reads this clipper's bounds and
 * cornerRadius. applyClip decides whether the shape fits, then either enables outline clipping or
 * leaves it off and invalidates the view.
 */
package shape;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

/**
 * Applies the appropriate clip by creating a rounded rectangle outline.
 *
 * <p>Not all corner shapes are compatible with this clipper. Currently, only
 * {@link RoundedCornerTreatment} is supported.
 */
public final class OutlineClipper extends ShapeClipper {

  public boolean outlineClipped;
  public float cornerRadius;

  public OutlineClipper(NavigationView view) {
    this.outlineClipped = false;
    this.cornerRadius = 0;
    registerOutlineProvider(view);
  }

  private void registerOutlineProvider(View view) {
    view.setOutlineProvider(new ShapeOutlineProvider(0, this));
  }

  @Override
  public final boolean isClipRequired() {
    // True while the outline cannot express the shape, or whenever forceClip is set.
    return !outlineClipped || forceClip;
  }

  @Override
  public final void applyClip(NavigationView view) {

    cornerRadius = this.shapeAppearance != null && bounds != null ?
            this.shapeAppearance.topRightCornerSize.getCornerSize(this.bounds) : 0.0F;

    boolean isRoundRect = false;
    boolean isRoundedAllCorners = !this.bounds.isEmpty() && this.shapeAppearance != null ?
            this.shapeAppearance.isRoundRect(this.bounds) : false;

      // A shape that is not a uniform round rect still fits when a clip was requested, all four
      // corners use RoundedCornerTreatment, and one side's two corners are zero while the opposite
      // two match.
      if (isRoundedAllCorners) {
          isRoundRect = true;
      } else if (!this.bounds.isEmpty() && this.shapeAppearance != null && this.clipRequested &&
              !this.shapeAppearance.isRoundRect(this.bounds) &&
              shapeAppearance.topLeftCorner instanceof RoundedCornerTreatment &&
              shapeAppearance.topRightCorner instanceof RoundedCornerTreatment &&
              shapeAppearance.bottomLeftCorner instanceof RoundedCornerTreatment &&
              shapeAppearance.bottomRightCorner instanceof RoundedCornerTreatment) {
          // cornerSizeBL holds the top-left size, cornerSizeTL the top-right, cornerSizeBR the
          // bottom-left and cornerSizeTR the bottom-right.
          float cornerSizeBL = this.shapeAppearance.topLeftCornerSize.getCornerSize(this.bounds);
          float cornerSizeTL = this.shapeAppearance.topRightCornerSize.getCornerSize(this.bounds);
          float cornerSizeBR = this.shapeAppearance.bottomLeftCornerSize.getCornerSize(this.bounds);
          float cornerSizeTR = this.shapeAppearance.bottomRightCornerSize.getCornerSize(this.bounds);
          if (cornerSizeBL == 0 && cornerSizeBR == 0 && cornerSizeTL == cornerSizeTR) {
              // With both left corners at zero and right corners of 16, the left edge moves out by
              // 16 with radius 16, pushing the left rounding outside the view. The shared bounds
              // field changes in place and is what the provider reads; the other three cases
              // extend the opposite edge the same way.
              this.bounds.set(this.bounds.left - cornerSizeTL, this.bounds.top, this.bounds.right, this.bounds.bottom);
              this.cornerRadius = cornerSizeTL;
              isRoundRect = true;
          } else if (cornerSizeBL == 0 && cornerSizeTL == 0 && cornerSizeBR == cornerSizeTR) {
              this.bounds.set(this.bounds.left, this.bounds.top - cornerSizeBR, this.bounds.right, this.bounds.bottom);
              this.cornerRadius = cornerSizeBR;
              isRoundRect = true;
          } else if (cornerSizeTL == 0 && cornerSizeTR == 0 && cornerSizeBL == cornerSizeBR) {
              this.bounds.set(this.bounds.left, this.bounds.top, this.bounds.right + cornerSizeBL, this.bounds.bottom);
              this.cornerRadius = cornerSizeBL;
              isRoundRect = true;
          } else if (cornerSizeBR == 0 && cornerSizeTR == 0 && cornerSizeBL == cornerSizeTL) {
              this.bounds.set(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom + cornerSizeBL);
              this.cornerRadius = cornerSizeBL;
              isRoundRect = true;
          }
      } else {
          isRoundRect = false;
      }

    outlineClipped = isRoundRect;
    // Outline clipping is on only when the shape fits and no clip is forced, and invalidateOutline
    // then makes the view query the provider again.
    view.setClipToOutline(!isClipRequired());
    if (isClipRequired()) {
      view.invalidate();
    } else {
      view.invalidateOutline();
    }
  }
}
