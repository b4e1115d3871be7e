// Stand-in for Material's TabLayout.TabView: the view of one tab, showing its text; its content
// is the text, which the tab indicator is sized to.
package tabs;

import android.content.Context;
import android.widget.TextView;

public class TabItemView extends TextView {
    public TabItemView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return (int) Math.ceil(getPaint().measureText(getText().toString()));
    }

    public int getContentHeight() {
        return getLineHeight() * Math.max(1, getLineCount());
    }
}
