// Stand-in for Material's RoundedCornerTreatment: a quarter circle of the corner's size.
package shape;

public class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        float radius = size * interpolation;
        shapePath.reset(radius, 180.0f, 90.0f);
        shapePath.addArc(0.0f, 0.0f, 2 * radius, 2 * radius, 180.0f, 90.0f);
    }
}
