package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LoginWithOTPPhoneVO {

	@SerializedName("is_valid")
	private final boolean is_valid;

	@SerializedName("otp_auth_data")
	private final OtpAuthDataVO otp_auth_data;

	/**
	 * The field is userInfo while its SerializedName key is "user_info". The getter follows the field name.
	 */
	@SerializedName("user_info")
	private final UserAgentDataVO userInfo;

	/**
	 * otp_auth_data goes through Intrinsics.checkNotNullParameter. The third argument does not, so userInfo may be null.
	 */
	public LoginWithOTPPhoneVO(boolean is_valid, OtpAuthDataVO otp_auth_data, UserAgentDataVO userAgentDataVO) {
		Intrinsics.checkNotNullParameter(otp_auth_data, "otp_auth_data");
		this.is_valid = is_valid;
		this.otp_auth_data = otp_auth_data;
		this.userInfo = userAgentDataVO;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public LoginWithOTPPhoneVO(boolean is_valid, OtpAuthDataVO otpAuthDataVO, UserAgentDataVO userAgentDataVO, int mask, DefaultConstructorMarker marker) {
		// Bit 4, the third parameter, defaults userInfo to null. otp_auth_data has no default and
		// is always passed through.
		this(is_valid, otpAuthDataVO, (mask & 4) != 0 ? null : userAgentDataVO);
	}

	public final OtpAuthDataVO getOtp_auth_data() {
		return this.otp_auth_data;
	}

	public final UserAgentDataVO getUserInfo() {
		return this.userInfo;
	}

	public final boolean is_valid() {
		return this.is_valid;
	}
}
