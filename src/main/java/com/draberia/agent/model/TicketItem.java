/*
 * Holds a mutable ticket entry of an int image value and a label kept non-null by checks in the
 * constructor and setter; the no-argument constructor starts it at 0 and "".
 */
package com.draberia.agent.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketItem {

    private int imgTicket;
    private String ticketLbl;

    public TicketItem(final int imgTicket, final String ticketLbl) {
        Intrinsics.checkNotNullParameter(ticketLbl, "ticketLbl");
        this.imgTicket = imgTicket;
        this.ticketLbl = ticketLbl;
    }

    /* synthetic */
    public TicketItem(final int imgTicket, final String ticketLbl,
        final int mask, final DefaultConstructorMarker marker) {
        // Mask 0x3 replaces both arguments, turning the null label from the no-argument
        // constructor into "" before the null check.
        this(
            (mask & 0x1) != 0 ? 0 : imgTicket,
            (mask & 0x2) != 0 ? "" : ticketLbl
        );
    }

    public TicketItem() { this(0, null, 0x3, null); }

    public final int getImgTicket() { return imgTicket; }
    public final void setImgTicket(final int imgTicket) { this.imgTicket = imgTicket; }

    public final String getTicketLbl() { return ticketLbl; }
    public final void setTicketLbl(final String ticketLbl) {
        // Keeps the label under the same non-null rule as the constructor.
        Intrinsics.checkNotNullParameter(ticketLbl, "<set-?>");
        this.ticketLbl = ticketLbl;
    }
}
