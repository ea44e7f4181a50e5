package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

public final class UpdateTokenRequest {

    @b_2("agentId")
    private final long agentId;
    @b_2("deviceToken")
    private final String deviceToken;

    /**
     * agentId is a primitive long, so only deviceToken is passed to i_2.f.
     */
    public UpdateTokenRequest(long agentId, String deviceToken) {
        i_2.f(deviceToken, "deviceToken");
        this.agentId = agentId;
        this.deviceToken = deviceToken;
    }

    public final long getAgentId() {
        return this.agentId;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }
}
