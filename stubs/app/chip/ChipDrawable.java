// Stand-in for Material's ChipDrawable: the chip's shape drawable with its close icon.
package app.chip;

import android.graphics.drawable.Drawable;

import shape.MaterialShapeDrawable;
import shape.MaterialShapeDrawableState;

public class ChipDrawable extends MaterialShapeDrawable {
    public Drawable closeIcon;
    public boolean closeIconVisible;
    public CharSequence closeIconContentDescription;

    public ChipDrawable(MaterialShapeDrawableState state) {
        super(state);
    }
}
