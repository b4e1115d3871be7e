// Stand-in for a support library's checked text view: the platform CheckedTextView.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

public class CheckMarkView extends CheckedTextView {
    public CheckMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
