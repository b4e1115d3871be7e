// Stand-in for a support library's TypedArray wrapper (styled attributes of a view).
package common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Reads styled attributes with defStyleRes fixed at 0.
 */
public class AttributeReader {
    public final TypedArray typedArray;

    private AttributeReader(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public static AttributeReader obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new AttributeReader(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public ColorStateList getColorStateList(int index) {
        return typedArray.getColorStateList(index);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
