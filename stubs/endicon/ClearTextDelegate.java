// Stand-in for Material's clear-text end icon of a text field: the icon shows while the field holds
// text.
package endicon;

import android.view.View;
import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;
    public View endIcon;

    public void refreshIconState() {
        if (endIcon != null) {
            endIcon.setVisibility(editText != null && editText.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
