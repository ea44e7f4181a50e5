/*
 * Holds one mutable int logo value for a payment entry; the no-argument constructor passes mask
 * 0x1 so the value starts at 0.
 */
package com.draberia.agent.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentItem {
    private int peymentLogo;

    public PaymentItem(final int peymentLogo) {
        this.peymentLogo = peymentLogo;
    }

    public PaymentItem(final int peymentLogo, final int mask,
        final DefaultConstructorMarker marker) {
        // Only bit 0x1 is read: when set, the argument is ignored and 0 is used, otherwise the
        // given value is kept.
        this((mask & 0x1) != 0 ? 0 : peymentLogo);
    }

    public PaymentItem() { this(0, 0x1, null); }

    public final int getPeymentLogo() { return peymentLogo; }
    public final void setPeymentLogo(final int peymentLogo) { this.peymentLogo = peymentLogo; }
}
