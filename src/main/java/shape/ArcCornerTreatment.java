package shape;

import android.support.v4.media.session.CornerTreatmentBase;

public final class ArcCornerTreatment extends CornerTreatmentBase {
    @Override
    public final void createCornerPath(ShapePath shapePath, float f, float f2) {
        float f3 = f2 * f;
        shapePath.reset(f3, 180.0f, 90.0f);
        // sin(0) is 0 and sin(90°) is 1, so the line ends at (f2*f, 0), e.g. (4, 0) for f2=8,
        // f=0.5.
        float f4 = (float) ((Math.sin(Math.toRadians(0.0f)) * ((double) f2)) * ((double) f));
        shapePath.lineTo((float) (((double) f2) * Math.sin(Math.toRadians(90.0f)) * ((double) f)), f4);
    }
}
