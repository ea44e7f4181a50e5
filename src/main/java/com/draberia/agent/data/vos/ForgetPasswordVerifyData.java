/*
 * Carries the agent id and token from a forgot-password verification response, read from the JSON
 * keys agentid and token.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class ForgetPasswordVerifyData {

	@SerializedName("agentid")
	private final long agentid;

	@SerializedName("token")
	private final String token;

	public ForgetPasswordVerifyData(long agentid, String token) {
		this.agentid = agentid;
		this.token = token;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public ForgetPasswordVerifyData(long agentid, String token, int mask, DefaultConstructorMarker marker) {
		// Only bit 2 is tested, so agentid always passes through; mask 2 turns token into "",
		// while a null token with mask 0 stays null.
		this(agentid, (mask & 2) != 0 ? "" : token);
	}

	public final long getAgentid() {
		return this.agentid;
	}

	public final String getToken() {
		return this.token;
	}
}
