// Stand-in for AndroidX's WindowInsetsControllerCompat.Impl30: the inset controls of a view's
// window from API 30.
package platform;

import android.view.View;

public class ViewBridge {
    public final int type;
    public View view;

    public ViewBridge(int type, View view) {
        this.type = type;
        this.view = view;
    }
}
