package com.draberia.agent.data.vos;

import n7.e;
import n7.i_2;

import y4.b_2;

public final class LoginWithOTPPhoneVO {

	@b_2("is_valid")
	private final boolean is_valid;

	@b_2("otp_auth_data")
	private final OtpAuthDataVO otp_auth_data;

	/**
	 * The field is userInfo while its b_2 key is "user_info". The getter follows the field name.
	 */
	@b_2("user_info")
	private final UserAgentDataVO userInfo;

	/**
	 * otp_auth_data goes through i_2.f. The third argument does not, so userInfo may be null.
	 */
	public LoginWithOTPPhoneVO(boolean is_valid, OtpAuthDataVO otp_auth_data, UserAgentDataVO userAgentDataVO) {
		i_2.f(otp_auth_data, "otp_auth_data");
		this.is_valid = is_valid;
		this.otp_auth_data = otp_auth_data;
		this.userInfo = userAgentDataVO;
	}

	// Default-argument constructor: each set bit in mask selects the default for that parameter.
	public LoginWithOTPPhoneVO(boolean is_valid, OtpAuthDataVO otpAuthDataVO, UserAgentDataVO userAgentDataVO, int mask, e marker) {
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
