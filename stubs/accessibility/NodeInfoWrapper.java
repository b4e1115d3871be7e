// Stand-in for AndroidX's AccessibilityNodeInfoCompat: wraps the platform node info.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(NodeAction action) {
        info.addAction(action.action);
    }
}
