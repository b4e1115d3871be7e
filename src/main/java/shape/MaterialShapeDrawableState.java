/*
 * Holds the drawing state of a MaterialShapeDrawable as a Drawable.ConstantState: shape model,
 * fill and stroke colors, tint, alpha, elevation, shadow settings, padding, scale and paint style.
 * One constructor fills in defaults around a given shape model. The other copies every field from
 * an existing state. newDrawable passes this state to a new MaterialShapeDrawable.
 */
package shape;

import display.ElevationOverlayProvider;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialShapeDrawableState extends Drawable.ConstantState {
    public int alpha;
    public float elevation;
    public ElevationOverlayProvider elevationOverlay;
    public ColorStateList fillColor;
    public float interpolation;
    public int shadowCompatMode;
    public int shadowCompatRotation;
    public ShapeAppearanceModel shapeAppearance;
    public float strokeWidth;
    public ColorStateList strokeColor;
    public float parentAbsoluteElevation;
    public Rect padding;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public Paint.Style paintStyle;
    public float scale;

    /**
     * Defaults are written first and then every field is overwritten from the source, so only
     * padding can keep its default null, when the source has none. The shape model, overlay
     * provider and color lists are copied as references, so both states share those objects.
     * Padding alone gets its own Rect, so changing one state's padding leaves the other unchanged.
     */
    public MaterialShapeDrawableState(MaterialShapeDrawableState materialShapeDrawableState) {
        this.fillColor = null;
        this.strokeColor = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.interpolation = 1.0f;
        this.scale = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.parentAbsoluteElevation = 0.0f;
        this.shadowCompatMode = 0;
        this.shadowCompatRotation = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = materialShapeDrawableState.shapeAppearance;
        this.elevationOverlay = materialShapeDrawableState.elevationOverlay;
        this.strokeWidth = materialShapeDrawableState.strokeWidth;
        this.fillColor = materialShapeDrawableState.fillColor;
        this.strokeColor = materialShapeDrawableState.strokeColor;
        this.tintMode = materialShapeDrawableState.tintMode;
        this.tintList = materialShapeDrawableState.tintList;
        this.alpha = materialShapeDrawableState.alpha;
        this.interpolation = materialShapeDrawableState.interpolation;
        this.shadowCompatRotation = materialShapeDrawableState.shadowCompatRotation;
        this.scale = materialShapeDrawableState.scale;
        this.elevation = materialShapeDrawableState.elevation;
        this.parentAbsoluteElevation = materialShapeDrawableState.parentAbsoluteElevation;
        this.shadowCompatMode = materialShapeDrawableState.shadowCompatMode;
        this.paintStyle = materialShapeDrawableState.paintStyle;
        if (materialShapeDrawableState.padding != null) {
            this.padding = new Rect(materialShapeDrawableState.padding);
        }
    }

    /**
     * Defaults are alpha 255 (opaque), interpolation and scale 1, the SRC_IN tint mode, the
     * FILL_AND_STROKE paint style and zero elevation. Colors, tint, padding and the overlay
     * provider start as null.
     */
    public MaterialShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.fillColor = null;
        this.strokeColor = null;
        this.tintList = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.interpolation = 1.0f;
        this.scale = 1.0f;
        this.alpha = 255;
        this.elevation = 0.0f;
        this.parentAbsoluteElevation = 0.0f;
        this.shadowCompatMode = 0;
        this.shadowCompatRotation = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeAppearance = shapeAppearanceModel;
        this.elevationOverlay = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Zero means no kinds of configuration change are reported for drawables built from this
        // state.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this);
        materialShapeDrawable.dirty = true;
        return materialShapeDrawable;
    }
}
