// Stand-in for Material's ShapePath: the lines and arcs of one corner or edge in its own
// coordinates, replayed into a Path through a matrix.
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapePath {

    // One step of the shape, written in the shape's own coordinates.
    public interface Operation {
        void addTo(Path path);
    }

    public float startY;
    public float x;
    public float y;
    public float currentShadowAngle;
    public float endShadowAngle;
    public final List<Operation> operations = new ArrayList<>();

    // Starts again at (0, startY); the shadow turns from startShadowAngle by shadowSweepAngle.
    public void reset(float startY, float startShadowAngle, float shadowSweepAngle) {
        this.startY = startY;
        this.x = 0.0f;
        this.y = startY;
        this.currentShadowAngle = startShadowAngle;
        this.endShadowAngle = (startShadowAngle + shadowSweepAngle) % 360.0f;
        operations.clear();
    }

    public void lineTo(float x, float y) {
        operations.add(path -> path.lineTo(x, y));
        this.x = x;
        this.y = y;
    }

    // An arc of the oval (left, top, right, bottom) from startAngle by sweepAngle degrees.
    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        RectF oval = new RectF(left, top, right, bottom);
        operations.add(path -> path.arcTo(oval, startAngle, sweepAngle, false));
        double end = Math.toRadians(startAngle + sweepAngle);
        this.x = oval.centerX() + (float) (oval.width() / 2 * Math.cos(end));
        this.y = oval.centerY() + (float) (oval.height() / 2 * Math.sin(end));
    }

    // Turns the shadow to angle, where the next part of the outline starts.
    public void addOperations(float angle) {
        currentShadowAngle = angle;
    }

    // Appends the operations to path, mapped by matrix: the path is taken into the shape's
    // coordinates, extended there and mapped back.
    public void applyToPath(Matrix matrix, Path path) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        for (Operation operation : operations) {
            path.transform(inverse);
            operation.addTo(path);
            path.transform(matrix);
        }
    }
}
