package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

public final class SendMoneyRequest {

    @b_2("agentId")
    private final long agentId;
    @b_2("senderPhone")
    private final String senderPhone;
    @b_2("receivePhone")
    private final String receivePhone;
    @b_2("transferAmount")
    private final int transferAmount;
    @b_2("fee")
    private final int fee;
    /**
     * isMember is an int, not a boolean, and isMember() returns that int.
     */
    @b_2("isMember")
    private final int isMember;
    @b_2("receiveNRC")
    private final String receiveNRC;
    @b_2("secretCode")
    private final String secretCode;

    /**
     * Only the four strings go through i_2.f. agentId, transferAmount, fee and isMember are
     * primitives and are stored as given. The constructor keeps transferAmount and fee as separate
     * values and never adds them.
     */
    public SendMoneyRequest(long agentId, String senderPhone, String receivePhone, int transferAmount, int fee, int isMember, String receiveNRC, String secretCode) {
        i_2.f(senderPhone, "senderPhone");
        i_2.f(receivePhone, "receivePhone");
        i_2.f(receiveNRC, "receiveNRC");
        i_2.f(secretCode, "secretCode");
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
