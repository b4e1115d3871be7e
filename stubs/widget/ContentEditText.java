// Stand-in for AndroidX's AppCompatEditText: an EditText that takes content committed by an IME.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContentEditText extends EditText {
    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
