package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetEdge implements CornerTreatment {
    public final CornerTreatment edge;
    public final float offset;

    public OffsetEdge(float f, CornerTreatment cornerTreatment) {
        // Nested offsets are collapsed into one wrapper around the innermost edge.
        while (cornerTreatment instanceof OffsetEdge) {
            // Offsets add up, so OffsetEdge(2, OffsetEdge(3, e)) holds e with offset 5.
            f += ((OffsetEdge) cornerTreatment).offset;
            cornerTreatment = ((OffsetEdge) cornerTreatment).edge;
        }
        this.edge = cornerTreatment;
        this.offset = f;
    }

    @Override
    public final float getEdgeSize(RectF rectF) {
        // Clamped so a negative offset never gives a negative size, e.g. edge 4 with offset -6
        // gives 0.
        return Math.max(0.0f, this.edge.getEdgeSize(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetEdge)) {
            return false;
        }
        OffsetEdge offsetEdge = (OffsetEdge) obj;
        // Since nesting is collapsed, equality compares only the innermost edge and the summed
        // offset.
        if (!this.edge.equals(offsetEdge.edge) || this.offset != offsetEdge.offset) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = {this.edge, Float.valueOf(this.offset)};
        return Arrays.hashCode(objArr);
    }
}
