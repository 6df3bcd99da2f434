package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.compat.TaggedWrapper;

// Stand-in for androidx.core AccessibilityNodeProviderCompat's framework provider: asks the compat provider (TaggedWrapper kind 9).
public class NodeProviderBase extends AccessibilityNodeProvider {
    /**
     * findAccessibilityNodeInfosByText keeps the framework default of null, while androidx passes
     * it to the compat provider.
     */
    final TaggedWrapper compat;

    public NodeProviderBase(TaggedWrapper compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = compat.getFragmentAt(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = compat.findTabAt(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.onCommand(virtualViewId, action, arguments);
    }
}
