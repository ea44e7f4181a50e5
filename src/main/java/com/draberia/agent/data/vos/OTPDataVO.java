/*
 * Carries the state of one one-time-password request: the destination phone, a message, the expiry
 * in minutes, a token, whether the code was sent and the request time. It is built either through
 * the checking constructor or through the mask constructor, which fills empty-string defaults.
 * OTPStatusVO holds one of these under otp_auth_data.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OTPDataVO {

	@SerializedName("destPhone")
	private final String destPhone;

	@SerializedName("message")
	private final String message;

	/**
	 * expire_mins is an int count of minutes; nothing here checks that it is positive or combines
	 * it with requestTime into a deadline.
	 */
	@SerializedName("expire_mins")
	private final int expire_mins;

	@SerializedName("token")
	private final String token;

	@SerializedName("hasOtpSent")
	private final boolean hasOtpSent;

	@SerializedName("requestTime")
	private final String requestTime;

	/**
	 * destPhone, message, token and requestTime go through Intrinsics.checkNotNullParameter. expire_mins and hasOtpSent are
	 * taken as given.
	 */
	public OTPDataVO(String destPhone, String message, int expire_mins, String token, boolean hasOtpSent, String requestTime) {
		Intrinsics.checkNotNullParameter(destPhone, "destPhone");
		Intrinsics.checkNotNullParameter(message, "message");
		Intrinsics.checkNotNullParameter(token, "token");
		Intrinsics.checkNotNullParameter(requestTime, "requestTime");
		this.destPhone = destPhone;
		this.message = message;
		this.expire_mins = expire_mins;
		this.token = token;
		this.hasOtpSent = hasOtpSent;
		this.requestTime = requestTime;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public OTPDataVO(String destPhone, String message, int expire_mins, String token, boolean hasOtpSent, String requestTime, int mask, DefaultConstructorMarker marker) {
		// Bits 1, 2 and 8 replace destPhone, message and token with "". requestTime is always
		// forwarded as given, so a null requestTime still fails the check in the main constructor.
		// With mask 11 (1+2+8) all three replaced strings become "".
		this((mask & 1) != 0 ? "" : destPhone, (mask & 2) != 0 ? "" : message, expire_mins, (mask & 8) != 0 ? "" : token, hasOtpSent, requestTime);
	}

	public final String getDestPhone() {
		return this.destPhone;
	}

	public final int getExpire_mins() {
		return this.expire_mins;
	}

	public final boolean getHasOtpSent() {
		return this.hasOtpSent;
	}

	public final String getMessage() {
		return this.message;
	}

	public final String getRequestTime() {
		return this.requestTime;
	}

	public final String getToken() {
		return this.token;
	}
}
