/*
 * Pairs an agent id with a device token string in an immutable object that Gson serializes under
 * the keys agentId and deviceToken.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UpdateTokenRequest {

    @SerializedName("agentId")
    private final long agentId;
    @SerializedName("deviceToken")
    private final String deviceToken;

    /**
     * agentId is a primitive long, so only deviceToken is passed to Intrinsics.checkNotNullParameter.
     */
    public UpdateTokenRequest(long agentId, String deviceToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        this.agentId = agentId;
        // deviceToken is stored as passed, so an empty string gets through; only null is rejected.
        this.deviceToken = deviceToken;
    }

    public final long getAgentId() {
        return this.agentId;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }
}
