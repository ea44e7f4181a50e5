/*
 * Wraps a single agent id string, rejected when null, that Gson sends under the lowercase key
 * agentid.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserLogoutRequest {

    @SerializedName("agentid")
    private final String agentid;

    public UserLogoutRequest(String agentid) {
        Intrinsics.checkNotNullParameter(agentid, "agentid");
        this.agentid = agentid;
    }

    public final String getAgentid() {
        return this.agentid;
    }
}
