/*
 * Carries an agent id, a token and a new password entered twice, as immutable fields that Gson
 * serializes under the key on each field.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ResetPasswordRequest {

    @SerializedName("agentId")
    private final long agentId;
    @SerializedName("token")
    private final String token;
    @SerializedName("newPassword")
    private final String newPassword;
    @SerializedName("confirmPassword")
    private final String confirmPassword;

    /**
     * agentId is a primitive long, so only the three strings go through Intrinsics.checkNotNullParameter. newPassword and
     * confirmPassword are stored unchanged as separate fields.
     */
    public ResetPasswordRequest(long agentId, String token, String newPassword, String confirmPassword) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        // Fields are assigned only after all three null checks pass, so a null string throws
        // before anything is stored. The long agentId can be any value, zero included.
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
