/*
 * Accessibility delegate that reports a TabLayout as a single-row grid with one column per tab.
 */
package app.ui.tab;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.tabs.TabLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Helper class to update collection info inside [TabLayout], so that its
 * row and column count is specified.
 */
public final class TabAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final TabLayout tabLayout;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo nativeInfo = info.unwrap();
        // super runs first so the default node data is filled in before the collection info below
        // is set over it.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The arguments are 1 row, tab-count columns, not hierarchical, and selection mode 1
        // (single selection); for example, 4 tabs give a 1×4 grid.
        nativeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(1, this.tabLayout.getTabCount(), false, 1));
    }

    public TabAccessibilityDelegate(TabLayout tabLayout) {
        super();
        this.tabLayout = tabLayout;
    }
}
