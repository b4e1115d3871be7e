// Stand-in for Material's password-toggle end icon of a text field: the icon is checked while the
// text is shown.
package endicon;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText textView;
    public View endIcon;

    public void refreshIconState() {
        if (endIcon != null && textView != null) {
            endIcon.setActivated(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
