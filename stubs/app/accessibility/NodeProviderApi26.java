package app.accessibility;

import app.compat.TaggedWrapper;

// Stand-in for AccessibilityNodeProviderCompat's API 26 provider: the base provider on API 26 and later.
public class NodeProviderApi26 extends NodeProviderBase {
    /**
     * Adds no addExtraDataToAccessibilityNodeInfo override, unlike the androidx API 26 provider.
     */
    public NodeProviderApi26(TaggedWrapper compat) {
        super(compat);
    }
}
