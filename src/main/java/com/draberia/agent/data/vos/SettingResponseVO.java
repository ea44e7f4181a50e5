/*
 * Holds a single flag read from JSON, showBusTicket, that defaults to false.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SettingResponseVO {
    @SerializedName("showBusTicket")
    private final boolean showBusTicket;

    public SettingResponseVO(boolean showBusTicket) {
        super();
        this.showBusTicket = showBusTicket;
    }

    // Kotlin default-arguments constructor: bit 1 in mask selects the default for showBusTicket.
    public SettingResponseVO(boolean showBusTicket, int mask, DefaultConstructorMarker marker) {
        // When bit 1 is set, false replaces the passed value.
        this((mask & 1) != 0 ? false : showBusTicket);
    }

    /**
     * Passes mask 1, so the default false is used and the false given as the first argument is not
     * read.
     */
    public SettingResponseVO() {
        this(false, 1, null);
    }

    public final boolean getShowBusTicket() {
        return this.showBusTicket;
    }
}
