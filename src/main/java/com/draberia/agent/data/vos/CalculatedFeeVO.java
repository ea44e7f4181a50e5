/*
 * The fee is a primitive int, so an absent fee key reads as 0 rather than null.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the fee calculation: the fee that a transfer of the asked amount costs.
 */
public final class CalculatedFeeVO {
    @SerializedName("fee")
    private int fee;

    public final int getFee() {
        return this.fee;
    }
}
