// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl20: the inset controls of a view's
// window before API 30.
package legacy;

import android.view.View;

public class LegacyViewBridge {
    public final int type;
    public final View view;

    public LegacyViewBridge(int type, View view) {
        this.type = type;
        this.view = view;
    }
}
