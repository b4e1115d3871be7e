// Stand-in for Material's drop-down menu end icon of a text field: a click opens or closes the list.
package endicon;

import android.widget.AutoCompleteTextView;

public class MenuDelegate {
    public AutoCompleteTextView field;

    public void onEndIconClick() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
