// Stand-in for AndroidX's ExploreByTouchHelper: offers parts of the host view to accessibility
// services as virtual views, each described by onPopulateNodeForVirtualView.
package widget;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import accessibility.NodeInfoWrapper;

public abstract class VirtualViewTouchHelper extends View.AccessibilityDelegate {
    public final View host;

    public VirtualViewTouchHelper(View host) {
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(ArrayList virtualViewIds);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper node);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                if (virtualViewId == HOST_VIEW_ID) {
                    AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                    host.onInitializeAccessibilityNodeInfo(info);
                    ArrayList ids = new ArrayList();
                    getVisibleVirtualViews(ids);
                    for (Object id : ids) {
                        info.addChild(host, (Integer) id);
                    }
                    return info;
                }
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, virtualViewId);
                info.setPackageName(host.getContext().getPackageName());
                // AndroidX's helper defaults the class name to android.view.View, while this stub
                // uses the host's class.
                info.setClassName(host.getClass().getName());
                info.setParent(host);
                // No bounds check follows, unlike ExploreByTouchHelper, which throws when the
                // populated node has no bounds set.
                onPopulateNodeForVirtualView(virtualViewId, new NodeInfoWrapper(info));
                return info;
            }
        };
    }
}
