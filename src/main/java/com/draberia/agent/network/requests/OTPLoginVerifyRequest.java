/*
 * Holds the values for an OTP login check as immutable fields, which Gson writes under the keys
 * given by @SerializedName. The full constructor rejects null strings, and the mask and no-arg
 * constructors route their defaults into it.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OTPLoginVerifyRequest {

    @SerializedName("otpCode")
    private final String otpCode;
    @SerializedName("token")
    private final String token;
    @SerializedName("destPhone")
    private final String destPhone;
    @SerializedName("deviceType")
    private final int deviceType;

    public OTPLoginVerifyRequest(String otpCode, String token, String destPhone, int deviceType) {
        Intrinsics.checkNotNullParameter(otpCode, "otpCode");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(destPhone, "destPhone");
        this.otpCode = otpCode;
        this.token = token;
        this.destPhone = destPhone;
        this.deviceType = deviceType;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OTPLoginVerifyRequest(String otpCode, String token, String destPhone, int deviceType, int mask, DefaultConstructorMarker marker) {
        // Defaults are swapped in before the full constructor runs, so a null passed under a set
        // bit never reaches the null checks. Mask 15 from the no-arg constructor yields three
        // empty strings and deviceType 1, while mask 8 keeps the given strings and only forces
        // deviceType to 1.
        this((mask & 1) != 0 ? "" : otpCode, (mask & 2) != 0 ? "" : token, (mask & 4) != 0 ? "" : destPhone, (mask & 8) != 0 ? 1 : deviceType);
    }

    public OTPLoginVerifyRequest() {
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
