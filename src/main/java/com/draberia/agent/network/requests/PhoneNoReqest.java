/*
 * Holds one phone number that Gson writes under the key destPhone, even though the field and
 * getter are named phoneNo.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PhoneNoReqest {

    @SerializedName("destPhone")
    private final String phoneNo;

    public PhoneNoReqest(String phoneNo) {
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        this.phoneNo = phoneNo;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public PhoneNoReqest(String phoneNo, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : phoneNo);
    }

    public PhoneNoReqest() {
        // Mask 1 replaces the null argument with an empty string, so this constructor never fails
        // the null check.
        this(null, 1, null);
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }
}
