/*
 * Describes a money transfer between two phone numbers as one immutable object, which Gson writes
 * with each field under the key of the same name. Amount, fee and the member flag are plain ints,
 * and every value is stored as given once the four strings pass their null checks.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SendMoneyRequest {

    @SerializedName("agentId")
    private final long agentId;
    @SerializedName("senderPhone")
    private final String senderPhone;
    @SerializedName("receivePhone")
    private final String receivePhone;
    /**
     * transferAmount and fee are ints, so amounts have no fractional part and cannot exceed
     * Integer.MAX_VALUE.
     */
    @SerializedName("transferAmount")
    private final int transferAmount;
    @SerializedName("fee")
    private final int fee;
    /**
     * isMember is an int rather than a boolean, so it goes into JSON as a number. Its getter is
     * named isMember, not getIsMember.
     */
    @SerializedName("isMember")
    private final int isMember;
    @SerializedName("receiveNRC")
    private final String receiveNRC;
    @SerializedName("secretCode")
    private final String secretCode;

    /**
     * Only the four strings go through Intrinsics.checkNotNullParameter. agentId, transferAmount, fee and isMember are
     * primitives and are stored as given. The constructor keeps transferAmount and fee as separate
     * values and never adds them.
     */
    public SendMoneyRequest(long agentId, String senderPhone, String receivePhone, int transferAmount, int fee, int isMember, String receiveNRC, String secretCode) {
        Intrinsics.checkNotNullParameter(senderPhone, "senderPhone");
        Intrinsics.checkNotNullParameter(receivePhone, "receivePhone");
        Intrinsics.checkNotNullParameter(receiveNRC, "receiveNRC");
        Intrinsics.checkNotNullParameter(secretCode, "secretCode");
        this.agentId = agentId;
        this.senderPhone = senderPhone;
        this.receivePhone = receivePhone;
        this.transferAmount = transferAmount;
        this.fee = fee;
        this.isMember = isMember;
        this.receiveNRC = receiveNRC;
        this.secretCode = secretCode;
    }

    public final long getAgentId() {
        return this.agentId;
    }

    public final int getFee() {
        return this.fee;
    }

    public final String getReceiveNRC() {
        return this.receiveNRC;
    }

    public final String getReceivePhone() {
        return this.receivePhone;
    }

    public final String getSecretCode() {
        return this.secretCode;
    }

    public final String getSenderPhone() {
        return this.senderPhone;
    }

    public final int getTransferAmount() {
        return this.transferAmount;
    }

    public final int isMember() {
        return this.isMember;
    }
}
