package app.ui.tab;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.tabs.TabLayout;

import accessibility.AccessibilityDelegateBase;
import nodeinfo.NodeInfoWrapper;

/**
 * Helper class to update collection info inside [TabLayout], so that its
 * row and column count is specified.
 */
public final class TabAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TabLayout tabLayout;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo nativeInfo = info.nodeInfo;
        // The default info is filled in first so that the collection info set next replaces
        // whatever it wrote.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(host, nativeInfo);
        // Reported as one row with one column per tab, flat, single selection; four tabs give a 1
        // x 4 collection.
        nativeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(1, this.tabLayout.getTabCount(), false, 1));
    }

    public TabAccessibilityDelegate(TabLayout tabLayout) {
        super();
        this.tabLayout = tabLayout;
    }
}
