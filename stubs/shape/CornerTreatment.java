// Stand-in for Material's CornerSize as OffsetEdge implements it (getEdgeSize): the same size,
// so it serves as a CornerSize.
package shape;

import android.graphics.RectF;

public interface CornerTreatment extends CornerSize {
    float getEdgeSize(RectF bounds);

    @Override
    default float getCornerLength(RectF bounds) {
        return getEdgeSize(bounds);
    }
}
