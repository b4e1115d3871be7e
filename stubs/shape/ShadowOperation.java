// Stand-in for Material's shadow operation: the operations of one corner or edge and the matrix
// that places them, kept to draw the shadow.
package shape;

import android.graphics.Matrix;

import java.util.ArrayList;

public class ShadowOperation {
    public final ArrayList operations;
    public final Matrix matrix;

    public ShadowOperation(ArrayList operations, Matrix matrix) {
        this.operations = operations;
        this.matrix = matrix;
    }
}
