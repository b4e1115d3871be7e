// Stand-in for Material's CornerTreatment as its shapes extend it: the corner path is made by
// createCornerPath from the interpolation and the corner's size.
package android.support.v4.media.session;

import shape.ShapePath;

public abstract class CornerTreatmentBase extends a_2 {

    public abstract void createCornerPath(ShapePath shapePath, float interpolation, float size);

    @Override
    public void i(ShapePath shapePath, float interpolation, float size) {
        createCornerPath(shapePath, interpolation, size);
    }
}
