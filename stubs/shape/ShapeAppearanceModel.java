// Stand-in for Material's ShapeAppearanceModel: the treatment and size of each of the four corners.
package shape;

import android.graphics.RectF;
import android.support.v4.media.session.a_2;

public class ShapeAppearanceModel {
    public a_2 topLeftCorner;
    public a_2 topRightCorner;
    public a_2 bottomRightCorner;
    public a_2 bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;

    // True when all four corners are rounded and equally large for these bounds, so the shape is
    // a round rect.
    public boolean isRoundRect(RectF bounds) {
        float size = topLeftCornerSize.getCornerLength(bounds);
        return topLeftCorner instanceof RoundedCornerTreatment
                && topRightCorner instanceof RoundedCornerTreatment
                && bottomRightCorner instanceof RoundedCornerTreatment
                && bottomLeftCorner instanceof RoundedCornerTreatment
                && topRightCornerSize.getCornerLength(bounds) == size
                && bottomRightCornerSize.getCornerLength(bounds) == size
                && bottomLeftCornerSize.getCornerLength(bounds) == size;
    }
}
