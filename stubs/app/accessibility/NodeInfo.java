package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

// Stand-in for androidx.core AccessibilityNodeInfoCompat: wraps a framework node info.
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
