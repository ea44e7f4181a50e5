/*
 * Carries an OTP code, a token and a phone number as immutable fields that Gson serializes under
 * matching keys. There is no device type, so every default is an empty string.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OTPVerifyRequest {

    @SerializedName("otpCode")
    private final String otpCode;
    @SerializedName("token")
    private final String token;
    @SerializedName("destPhone")
    private final String destPhone;

    public OTPVerifyRequest(String otpCode, String token, String destPhone) {
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(destPhone, "destPhone");
        this.otpCode = otpCode;
        this.token = token;
        this.destPhone = destPhone;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OTPVerifyRequest(String otpCode, String token, String destPhone, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers otpCode, bit 2 token and bit 4 destPhone. The no-arg constructor passes 7,
        // which sets all three, giving three empty strings and discarding the nulls it passed.
        this((mask & 1) != 0 ? "" : otpCode, (mask & 2) != 0 ? "" : token, (mask & 4) != 0 ? "" : destPhone);
    }

    public OTPVerifyRequest() {
        this(null, null, null, 7, null);
    }

    public final String getDestPhone() {
        return this.destPhone;
    }

    public final String getOtpCode() {
        return this.otpCode;
    }

    public final String getToken() {
        return this.token;
    }
}
