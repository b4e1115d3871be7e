package shape;

public final class ArcCornerTreatment extends CornerTreatment {
    @Override
    public final void getCornerPath(ShapePath shapePath, float interpolation, float size) {
        float length = size * interpolation;
        shapePath.reset(length, 180.0f, 90.0f);
        // sin(0) is 0 and sin(90°) is 1, so the line ends at (size*interpolation, 0), e.g. (4, 0)
        // for size=8, interpolation=0.5.
        float endY = (float) (Math.sin(Math.toRadians(0.0f)) * size * interpolation);
        shapePath.lineTo((float) (size * Math.sin(Math.toRadians(90.0f)) * interpolation), endY);
    }
}
