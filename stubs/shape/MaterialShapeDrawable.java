// Stand-in for Material's MaterialShapeDrawable: fills (and strokes) the outline that
// ShapeAppearancePathProvider builds from the state's ShapeAppearanceModel, and records the shadow
// operations of its corners and edges.
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

public class MaterialShapeDrawable extends Drawable {
    public MaterialShapeDrawableState drawableState;
    public boolean dirty;
    // Bits 0-3: corner shadows, 4-7: edge shadows.
    public final BitSet shadowOpsSet = new BitSet(8);
    public final ShadowOperation[] edgeShadowOps = new ShadowOperation[4];
    public final ShadowOperation[] cornerShadowOps = new ShadowOperation[4];
    private final Path path = new Path();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(MaterialShapeDrawableState state) {
        this.drawableState = state;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return drawableState;
    }

    // The outline for the current bounds, rebuilt when they or the state changed.
    private Path shapePath() {
        MaterialShapeDrawableState state = drawableState;
        if (dirty && state.shapeAppearance != null) {
            ShapeAppearancePathProvider.instance.calculatePath(state.shapeAppearance, state.interpolation,
                    new RectF(getBounds()), this, path);
            dirty = false;
        }
        return path;
    }

    private int color(ColorStateList list) {
        int color = list.getColorForState(getState(), list.getDefaultColor());
        // The state's alpha scales the colour's own alpha.
        return (color & 0x00ffffff) | (Color.alpha(color) * drawableState.alpha / 255 << 24);
    }

    /**
     * Draws no shadow and strokes the fill outline, so half the stroke lies outside the bounds;
     * Material insets the stroke by half its width and can draw compat shadows.
     */
    @Override
    public void draw(Canvas canvas) {
        MaterialShapeDrawableState state = drawableState;
        Path outline = shapePath();
        if (state.fillColor != null && state.paintStyle != Paint.Style.STROKE) {
            fillPaint.setColor(color(state.fillColor));
            canvas.drawPath(outline, fillPaint);
        }
        if (state.strokeColor != null && state.strokeWidth > 0 && state.paintStyle != Paint.Style.FILL) {
            strokePaint.setColor(color(state.strokeColor));
            strokePaint.setStrokeWidth(state.strokeWidth);
            canvas.drawPath(outline, strokePaint);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // Always a path; Material sets a round rect when the shape is one.
        outline.setPath(shapePath());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        dirty = true;
        super.onBoundsChange(bounds);
    }

    @Override
    public boolean isStateful() {
        MaterialShapeDrawableState state = drawableState;
        return (state.fillColor != null && state.fillColor.isStateful())
                || (state.strokeColor != null && state.strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Kept only in the paints, unlike Material, which stores the filter in the state.
        fillPaint.setColorFilter(colorFilter);
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
