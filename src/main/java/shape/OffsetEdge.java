package shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetEdge implements CornerSize {
    public final CornerSize cornerSize;
    public final float offset;

    public OffsetEdge(float offset, CornerSize cornerSize) {
        // Nested offsets are collapsed into one wrapper around the innermost size.
        while (cornerSize instanceof OffsetEdge) {
            // Offsets add up, so OffsetEdge(2, OffsetEdge(3, s)) holds s with offset 5.
            offset += ((OffsetEdge) cornerSize).offset;
            cornerSize = ((OffsetEdge) cornerSize).cornerSize;
        }
        this.cornerSize = cornerSize;
        this.offset = offset;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // Clamped so a negative offset never gives a negative size, e.g. size 4 with offset -6
        // gives 0.
        return Math.max(0.0f, this.cornerSize.getCornerSize(bounds) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetEdge)) {
            return false;
        }
        OffsetEdge offsetEdge = (OffsetEdge) obj;
        // Since nesting is collapsed, equality compares only the innermost size and the summed
        // offset.
        if (!this.cornerSize.equals(offsetEdge.cornerSize) || this.offset != offsetEdge.offset) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = {this.cornerSize, Float.valueOf(this.offset)};
        return Arrays.hashCode(objArr);
    }
}
