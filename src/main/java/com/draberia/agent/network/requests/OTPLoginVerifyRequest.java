package com.draberia.agent.network.requests;

import n7.e;
import n7.i_2;

import y4.b_2;

/**
 * The fields are final and the class has no setters, so an instance never changes after it is
 * built.
 */
public final class OTPLoginVerifyRequest {

    @b_2("otpCode")
    private final String otpCode;
    @b_2("token")
    private final String token;
    @b_2("destPhone")
    private final String destPhone;
    @b_2("deviceType")
    private final int deviceType;

    public OTPLoginVerifyRequest(String otpCode, String token, String destPhone, int deviceType) {
        i_2.f(otpCode, "otpCode");
        i_2.f(token, "token");
        i_2.f(destPhone, "destPhone");
        this.otpCode = otpCode;
        this.token = token;
        this.destPhone = destPhone;
        this.deviceType = deviceType;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OTPLoginVerifyRequest(String otpCode, String token, String destPhone, int deviceType, int mask, e marker) {
        // deviceType defaults to 1, not 0. For example, mask 8 alone keeps the three strings and
        // sets deviceType to 1.
        this((mask & 1) != 0 ? "" : otpCode, (mask & 2) != 0 ? "" : token, (mask & 4) != 0 ? "" : destPhone, (mask & 8) != 0 ? 1 : deviceType);
    }

    public OTPLoginVerifyRequest() {
        // Mask 15 sets all four bits, so every null is replaced before the four-argument
        // constructor runs. The result is "", "", "", 1.
        this(null, null, null, 0, 15, null);
    }

    public final String getDestPhone() {
        return this.destPhone;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final String getOtpCode() {
        return this.otpCode;
    }

    public final String getToken() {
        return this.token;
    }
}
