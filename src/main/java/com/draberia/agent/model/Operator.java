/*
 * Holds a mutable operator entry made of an int logo value and a name that the constructor and
 * setter keep non-null. The no-argument constructor starts it at 0 and "" by routing through the
 * mask constructor.
 */
package com.draberia.agent.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Operator {

    private int operatorLogo;
    private String operatorName;

    public Operator(final int operatorLogo, final String operatorName) {
        Intrinsics.checkNotNullParameter(operatorName, "operatorName");
        this.operatorLogo = operatorLogo;
        this.operatorName = operatorName;
    }

    public Operator(final int operatorLogo, final String operatorName,
        final int mask, final DefaultConstructorMarker marker) {
        // Bit 0x1 swaps the logo for 0 and bit 0x2 swaps the name for "", so mask 0x3 lets the
        // no-argument constructor pass null safely.
        this(
            (mask & 0x1) != 0 ? 0 : operatorLogo,
            (mask & 0x2) != 0 ? "" : operatorName
        );
    }

    public Operator() { this(0, null, 0x3, null); }

    public final int getOperatorLogo() { return operatorLogo; }
    public final void setOperatorLogo(final int operatorLogo) { this.operatorLogo = operatorLogo; }

    public final String getOperatorName() { return operatorName; }
    public final void setOperatorName(final String operatorName) {
        // Applies the same non-null rule as the constructor to later changes.
        Intrinsics.checkNotNullParameter(operatorName, "<set-?>");
        this.operatorName = operatorName;
    }
}
