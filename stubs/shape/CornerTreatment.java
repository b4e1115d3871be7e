// Stand-in for Material's CornerTreatment: writes the corner of a shape into shapePath in the
// corner's own coordinates: it starts on the y axis and ends on the x axis. A plain corner is
// sharp: it stays at the corner point.
package shape;

public class CornerTreatment {
    public void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        shapePath.reset(0.0f, 180.0f, 90.0f);
    }
}
