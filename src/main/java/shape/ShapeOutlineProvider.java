/*
 * Answers a view's outline requests from the source given at construction, reading that source's
 * current state on each call. When the source has no usable shape, the outline is left unset, or
 * made fully transparent for a chip without a drawable.
 */
package shape;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.chip.ChipDrawable;

import com.google.android.material.chip.Chip;

/**
 * Clip view with {@link ViewOutlineProvider}.
 *
 * <p>The outline type selects the source: 0 an {@link OutlineClipper}, 1 a {@link ViewOutlineClipper},
 * any other value a {@link Chip}.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {

 /**
  * Fixed at construction; the source is cast to the type this code selects, so the two must agree.
  */
 public final int outlineType;
 public final Object outlineSource;

  @Override
  public final void getOutline(View view, Outline outline) {
      switch (this.outlineType) {
          case 0:
              OutlineClipper outlineClipper = (OutlineClipper) this.outlineSource;
              if (outlineClipper.shapeAppearance != null && !outlineClipper.bounds.isEmpty()) {
                  RectF bounds = outlineClipper.bounds;
                  // Bounds are truncated to ints, so a left of 10.7 becomes 10, while the radius
                  // stays a float.
                  outline.setRoundRect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, outlineClipper.cornerRadius);
              }
              break;
          case 1:
              Path path = ((ViewOutlineClipper) this.outlineSource).clipPath;
              if (!path.isEmpty()) {
                  // An empty clip path leaves the outline untouched.
                  outline.setPath(path);
              }
              break;
          default:
              ChipDrawable chipDrawable = ((Chip) this.outlineSource).chipDrawable;
              if (chipDrawable != null) {
                  chipDrawable.getOutline(outline);
              } else {
                  // Without a chip drawable, a zero alpha is set on the outline.
                  outline.setAlpha(0.0f);
              }
              break;
      }
  }

  public ShapeOutlineProvider(int outlineType, Object outlineSource) {
      this.outlineType = outlineType;
      this.outlineSource = outlineSource;
  }
}
