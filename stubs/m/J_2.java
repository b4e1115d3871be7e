// Stand-in for AppCompat's SeekBar (minified name J_2): a plain SeekBar made from XML.
package m;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class J_2 extends SeekBar {
    public J_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
