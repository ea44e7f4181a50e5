/*
 * Describes a balance transfer as an agent id, a destination phone and an integer amount, which
 * Gson serializes under the same names. The no-arg constructor builds one filled entirely with
 * zero values.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProcessBalanceTransferRequest {

    @SerializedName("agentId")
    private final String agentId;
    @SerializedName("destPhone")
    private final String destPhone;
    @SerializedName("transferAmount")
    private final int transferAmount;

    public ProcessBalanceTransferRequest(String agentId, String destPhone, int transferAmount) {
        Intrinsics.checkNotNullParameter(agentId, "agentId");
        Intrinsics.checkNotNullParameter(destPhone, "destPhone");
        this.agentId = agentId;
        this.destPhone = destPhone;
        this.transferAmount = transferAmount;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ProcessBalanceTransferRequest(String agentId, String destPhone, int transferAmount, int mask, DefaultConstructorMarker marker) {
        // The string defaults are the text "0", not an empty string. Mask 7 from the no-arg
        // constructor gives agentId "0", destPhone "0" and transferAmount 0.
        this((mask & 1) != 0 ? "0" : agentId, (mask & 2) != 0 ? "0" : destPhone, (mask & 4) != 0 ? 0 : transferAmount);
    }

    public ProcessBalanceTransferRequest() {
        this(null, null, 0, 7, null);
    }

    public final String getAgentId() {
        return this.agentId;
    }

    public final String getDestPhone() {
        return this.destPhone;
    }

    public final int getTransferAmount() {
        return this.transferAmount;
    }
}
