package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

/**
 * There is no mask constructor, so this class has no default-valued instance.
 */
public final class ResetPasswordRequest {

    @b_2("agentId")
    private final long agentId;
    @b_2("token")
    private final String token;
    @b_2("newPassword")
    private final String newPassword;
    @b_2("confirmPassword")
    private final String confirmPassword;

    /**
     * agentId is a primitive long, so only the three strings go through i_2.f. newPassword and
     * confirmPassword are stored unchanged as separate fields.
     */
    public ResetPasswordRequest(long agentId, String token, String newPassword, String confirmPassword) {
        i_2.f(token, "token");
        i_2.f(newPassword, "newPassword");
        i_2.f(confirmPassword, "confirmPassword");
        this.agentId = agentId;
        this.token = token;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public final long getAgentId() {
        return this.agentId;
    }

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final String getToken() {
        return this.token;
    }
}
