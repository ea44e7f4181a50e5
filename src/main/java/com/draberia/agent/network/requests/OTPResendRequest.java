/*
 * Wraps one phone number, sent by Gson under the key destPhone, in an immutable object whose
 * constructors either reject null or default it to an empty string.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OTPResendRequest {

    @SerializedName("destPhone")
    private final String destPhone;

    public OTPResendRequest(String destPhone) {
        Intrinsics.checkNotNullParameter(destPhone, "destPhone");
        this.destPhone = destPhone;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OTPResendRequest(String destPhone, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : destPhone);
    }

    public OTPResendRequest() {
        // Mask 1 sets the only bit, so the null argument is replaced by an empty string before the
        // null check.
        this(null, 1, null);
    }

    public final String getDestPhone() {
        return this.destPhone;
    }
}
