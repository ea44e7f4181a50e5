/*
 * Holds a mutable pair for a dashboard entry: an int logo value and a display name. The
 * constructor and setter both check the name, so it never becomes null. The no-argument
 * constructor goes through the mask constructor, which starts the entry at 0 and an empty string.
 */
package com.draberia.agent.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardItem {

    private int dashboardItemLogo;
    private String dashboardItemName;

    public DashboardItem(final int dashboardItemLogo, final String dashboardItemName) {
        Intrinsics.checkNotNullParameter(dashboardItemName, "dashboardItemName");
        this.dashboardItemLogo = dashboardItemLogo;
        this.dashboardItemName = dashboardItemName;
    }

    /* synthetic */
    public DashboardItem(final int dashboardItemLogo, final String dashboardItemName,
        final int mask, final DefaultConstructorMarker marker) {
        // With mask 0x3 both bits are set, so the null name from the no-argument constructor
        // becomes "" before the main constructor's null check runs; mask 0x1 alone would keep the
        // passed name and replace only the logo with 0.
        this(
            (mask & 0x1) != 0 ? 0 : dashboardItemLogo,
            (mask & 0x2) != 0 ? "" : dashboardItemName
        );
    }

    public DashboardItem() { this(0, null, 0x3, null); }

    public final int getDashboardItemLogo() { return dashboardItemLogo; }
    public final void setDashboardItemLogo(final int dashboardItemLogo) { this.dashboardItemLogo = dashboardItemLogo; }

    public final String getDashboardItemName() { return dashboardItemName; }
    public final void setDashboardItemName(final String dashboardItemName) {
        // This repeats the constructor's check, so the private name can only ever hold non-null
        // values.
        Intrinsics.checkNotNullParameter(dashboardItemName, "<set-?>");
        this.dashboardItemName = dashboardItemName;
    }
}
