/*
 * Pairs a validity flag with the OTPDataVO details of an OTP request, read from the JSON keys
 * is_valid and otp_auth_data.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OTPStatusVO {

	@SerializedName("is_valid")
	private final boolean is_valid;

	@SerializedName("otp_auth_data")
	private final OTPDataVO otp_auth_data;

	/**
	 * otp_auth_data goes through Intrinsics.checkNotNullParameter. is_valid is taken as given.
	 */
	public OTPStatusVO(boolean is_valid, OTPDataVO otp_auth_data) {
		Intrinsics.checkNotNullParameter(otp_auth_data, "otp_auth_data");
		this.is_valid = is_valid;
		this.otp_auth_data = otp_auth_data;
	}

	public final OTPDataVO getOtp_auth_data() {
		return this.otp_auth_data;
	}

	/**
	 * Returns the stored flag, which is separate from the hasOtpSent flag inside otp_auth_data;
	 * nothing here relates the two.
	 */
	public final boolean is_valid() {
		return this.is_valid;
	}
}
