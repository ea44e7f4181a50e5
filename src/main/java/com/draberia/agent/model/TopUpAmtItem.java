/*
 * Holds one top-up amount as a mutable String rather than a number, kept non-null by checks in the
 * constructor and setter.
 */
package com.draberia.agent.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopUpAmtItem {
    private String topupAmt;

    public TopUpAmtItem(final String topupAmt) {
        Intrinsics.checkNotNullParameter(topupAmt, "topupAmt");
        this.topupAmt = topupAmt;
    }

    /* synthetic */
    public TopUpAmtItem(final String topupAmt, final int mask,
        final DefaultConstructorMarker marker) {
        // Mask bit 0x1 swaps the argument for "", which lets the no-argument constructor pass null
        // without tripping the null check.
        this((mask & 0x1) != 0 ? "" : topupAmt);
    }

    public TopUpAmtItem() { this(null, 0x1, null); }

    public final String getTopupAmt() { return topupAmt; }
    public final void setTopupAmt(final String topupAmt) {
        Intrinsics.checkNotNullParameter(topupAmt, "<set-?>");
        this.topupAmt = topupAmt;
    }
}
