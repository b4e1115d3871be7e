// Stand-in for Material's ShapeAppearanceModel: the treatment and size of each of the four corners.
package shape;

import android.graphics.RectF;

public class ShapeAppearanceModel {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;

    // True when all four corners are rounded and equally large for these bounds, so the shape is
    // a round rect.
    public boolean isRoundRect(RectF bounds) {
        float size = topLeftCornerSize.getCornerSize(bounds);
        return topLeftCorner instanceof RoundedCornerTreatment
                && topRightCorner instanceof RoundedCornerTreatment
                && bottomRightCorner instanceof RoundedCornerTreatment
                && bottomLeftCorner instanceof RoundedCornerTreatment
                && topRightCornerSize.getCornerSize(bounds) == size
                && bottomRightCornerSize.getCornerSize(bounds) == size
                && bottomLeftCornerSize.getCornerSize(bounds) == size;
    }
}
