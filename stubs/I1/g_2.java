// Stand-in for Material's MaterialShapeDrawable under its minified name: the base of
// shape.MaterialShapeDrawable, holding the drawable's shared state in b.
package I1;

import android.graphics.drawable.Drawable;

public abstract class g_2 extends Drawable {
    public Drawable.ConstantState b;

    @Override
    public Drawable.ConstantState getConstantState() {
        return b;
    }
}
