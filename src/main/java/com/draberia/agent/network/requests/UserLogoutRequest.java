package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

public final class UserLogoutRequest {

    /**
     * agentid is a String under the lowercase annotation "agentid".
     */
    @b_2("agentid")
    private final String agentid;

    public UserLogoutRequest(String agentid) {
        i_2.f(agentid, "agentid");
        this.agentid = agentid;
    }

    public final String getAgentid() {
        return this.agentid;
    }
}
