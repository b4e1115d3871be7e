// Stand-in for AppCompat's ImageView (minified name B_2): a plain ImageView made from XML.
package m;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class B_2 extends ImageView {
    public B_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
