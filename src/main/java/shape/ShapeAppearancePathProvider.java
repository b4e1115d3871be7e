/*
 * Turns a ShapeAppearanceModel and a bounds rectangle into a closed Path. The first pass has each
 * corner's treatment draw into its own ShapePath and builds a matrix that rotates and moves that
 * corner onto the bounds. The second pass joins the corners with straight edges and, given a
 * target drawable, stores shadow operations for each corner and edge in it. Edges that overlap a
 * corner are gathered in a separate path and unioned in at the end. The shared instance keeps its
 * scratch paths, points and matrices in fields, so two calculations must not run at once.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapeAppearancePathProvider {
    // Shared by the clippers and drawables, which all build their paths on the UI thread.
    public static final ShapeAppearancePathProvider instance = new ShapeAppearancePathProvider();
    /**
     * Constant true, so every edge is checked against both neighbouring corners.
     */
    public final boolean shadowEnabled = true;
    public final ShapePath[] sides = new ShapePath[4];
    /**
     * edgeMatrices[i] maps corner i's local coordinates onto its corner of the bounds;
     * cornerMatrices[i] starts where that corner's path ends and carries the edge toward the next
     * corner.
     */
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Matrix[] cornerMatrices = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path cornerPath = new Path();
    public final ShapePath tempSide = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path edgeShadowPath = new Path();
    public final Path scratchPath = new Path();

    public ShapeAppearancePathProvider() {
        for (int i = 0; i < 4; ++i) {
            this.sides[i] = new ShapePath();
            this.edgeMatrices[i] = new Matrix();
            this.cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * Indexes run clockwise from the top: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left.
     * The output path is rewound and fully rebuilt. With a null target no shadow operations
     * are recorded; otherwise they are stored in the target drawable.
     */
    public final void calculatePath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, MaterialShapeDrawable target, Path path) {
        path.rewind();
        Path outsidePath = this.edgePath;
        outsidePath.rewind();
        Path boundsPath = this.cornerPath;
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        int i;
        for(i = 0; i < 4; ++i) {
            CornerSize cornerSize;
            switch(i) {
                case 1:
                    cornerSize = shapeAppearanceModel.bottomRightCornerSize;
                    break;
                case 2:
                    cornerSize = shapeAppearanceModel.bottomLeftCornerSize;
                    break;
                case 3:
                    cornerSize = shapeAppearanceModel.topLeftCornerSize;
                    break;
                default:
                    cornerSize = shapeAppearanceModel.topRightCornerSize;
            }

            CornerTreatment cornerTreatment;
            switch(i) {
                case 1:
                    cornerTreatment = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 2:
                    cornerTreatment = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 3:
                    cornerTreatment = shapeAppearanceModel.topLeftCorner;
                    break;
                default:
                    cornerTreatment = shapeAppearanceModel.topRightCorner;
            }

            ShapePath sp = this.sides[i];
            // The treatment rewrites sides[i] with the corner path at the size resolved against
            // the bounds.
            cornerTreatment.getCornerPath(sp, interpolation, cornerSize.getCornerSize(bounds));
            int tempAngle = i + 1;
            // The rotation is ((i + 1) % 4) * 90 degrees, so corners 0, 1, 2 and 3 turn by 90,
            // 180, 270 and 0.
            float angle = (float)((tempAngle % 4) * 90);
            this.edgeMatrices[i].reset();
            PointF tempPoint = this.tempPoint;
            switch(i) {
                case 1:
                    tempPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    tempPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    tempPoint.set(bounds.left, bounds.top);
                    break;
                default:
                    tempPoint.set(bounds.right, bounds.top);
            }

            // Translating and then pre-rotating rotates local points first, then moves them onto
            // the bounds corner.
            this.edgeMatrices[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.edgeMatrices[i].preRotate(angle);
            sp = this.sides[i];
            float[] sidePtr = this.tempPoints;
            // The corner path's end point is mapped to view coordinates to anchor the matrix for
            // the following edge.
            sidePtr[0] = sp.x;
            sidePtr[1] = sp.y;
            this.edgeMatrices[i].mapPoints(this.tempPoints);
            this.cornerMatrices[i].reset();
            this.cornerMatrices[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.cornerMatrices[i].preRotate(angle);
        }

        for(i = 0; i < 4; ++i) {
            ShapePath sp = this.sides[i];
            float[] sidePtr = this.tempPoints;
            sidePtr[0] = 0.0f;
            sidePtr[1] = sp.startY;
            this.edgeMatrices[i].mapPoints(this.tempPoints);
            // The first corner's start opens the path, and each later start is joined by a line
            // from the previous edge's end.
            if (i == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }

            this.sides[i].applyToPath(this.edgeMatrices[i], path);
            ShadowOperation op0;
            // A null target skips this step. Otherwise bit i is cleared, and a ShadowOperation
            // holding copies of the operation list and edge matrix goes into slot i, so reuse of
            // the shared ShapePath and matrix cannot alter it.
            if (target != null) {
                sp = this.sides[i];
                Matrix edgeMatrix = this.edgeMatrices[i];
                MaterialShapeDrawable drawable = target;
                BitSet bs = drawable.shadowOpsSet;
                bs.set(i, false);
                sp.addOperations(sp.endShadowAngle);
                Matrix shadowMatrix = new Matrix(edgeMatrix);
                ArrayList botList = new ArrayList(sp.operations);
                op0 = new ShadowOperation(botList, shadowMatrix);
                drawable.edgeShadowOps[i] = op0;
            }

            // The edge runs from this corner's end to the next corner's start, and index 3 wraps
            // to 0.
            int nextIndex = (i + 1) % 4;
            sp = this.sides[i];
            sidePtr = this.tempPoints;
            sidePtr[0] = sp.x;
            sidePtr[1] = sp.y;
            this.edgeMatrices[i].mapPoints(this.tempPoints);
            sp = this.sides[nextIndex];
            sidePtr = this.tempPoints2;
            sidePtr[0] = 0.0f;
            sidePtr[1] = sp.startY;
            this.edgeMatrices[nextIndex].mapPoints(this.tempPoints2);
            // The gap is shortened by 0.001 and floored at 0, so corners 40 apart give an edge of
            // 39.999 and overlapping corners give 0.
            float distance = (float)Math.hypot((double)(this.tempPoints[0] - sidePtr[0]), (double)(this.tempPoints[1] - sidePtr[1]));
            distance -= 0.001F;
            float edgeLength = Math.max(distance, 0.0F);
            sp = this.sides[i];
            sidePtr = this.tempPoints;
            sidePtr[0] = sp.x;
            sidePtr[1] = sp.y;
            this.edgeMatrices[i].mapPoints(this.tempPoints);
            if (i != 1 && i != 3) {
                Math.abs(bounds.centerY() - this.tempPoints[1]);
            } else {
                Math.abs(bounds.centerX() - this.tempPoints[0]);
            }

            ShapePath sp2 = this.tempSide;
            // tempSide starts at the origin and draws a line along its x axis, which
            // cornerMatrices[i] turns along the edge.
            sp2.reset(0.0f, 270.0F, 0.0f);
            sp2.lineTo(edgeLength, 0.0f);
            Path sidePath = this.edgeShadowPath;
            sidePath.reset();
            sp2.applyToPath(this.cornerMatrices[i], sidePath);
            // An edge that overlaps a corner is drawn separately and merged with a union at the end.
            if (this.shadowEnabled && (this.intersectsCorner(sidePath, i) || this.intersectsCorner(sidePath, nextIndex))) {
                // An edge that overlaps a corner is drawn whole into outsidePath from its mapped
                // start point instead of into the main path.
                sidePath.op(sidePath, boundsPath, Path.Op.DIFFERENCE);
                sidePtr = this.tempPoints;
                sidePtr[0] = 0.0f;
                sidePtr[1] = sp2.startY;
                this.cornerMatrices[i].mapPoints(this.tempPoints);
                outsidePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                sp2.applyToPath(this.cornerMatrices[i], outsidePath);
            } else {
                sp2.applyToPath(this.cornerMatrices[i], path);
            }

            // Edge shadows use bits 4 to 7 and cornerShadowOps, kept apart from the corner entries
            // above.
            if (target != null) {
                Matrix cornerMatrix = this.cornerMatrices[i];
                MaterialShapeDrawable js = target;
                js.shadowOpsSet.set(i + 4, false);
                sp2.addOperations(sp2.endShadowAngle);
                Matrix mat = new Matrix(cornerMatrix);
                ArrayList operations = new ArrayList(sp2.operations);
                ShadowOperation op = new ShadowOperation(operations, mat);
                js.cornerShadowOps[i] = op;
            }
        }

        // Both paths are closed before the union so the edges set aside join the outline.
        path.close();
        outsidePath.close();
        if (!outsidePath.isEmpty()) {
            path.op(outsidePath, Path.Op.UNION);
        }

    }

    /**
     * Draws corner cornerIndex into scratchPath and intersects the given path with it in place, so
     * the caller's path then holds only the overlap. Returns true when that overlap's bounds are
     * not empty.
     */
    public final boolean intersectsCorner(Path shadowPath, int cornerIndex) {
        Path cornerPath = this.scratchPath;
        cornerPath.reset();
        this.sides[cornerIndex].applyToPath(this.edgeMatrices[cornerIndex], cornerPath);
        RectF bounds = new RectF();
        shadowPath.computeBounds(bounds, true);
        cornerPath.computeBounds(bounds, true);
        shadowPath.op(cornerPath, Path.Op.INTERSECT);
        shadowPath.computeBounds(bounds, true);
        if (!bounds.isEmpty() || bounds.width() > 1.0F && bounds.height() > 1.0F) {
            return true;
        }
        return false;
    }
}
