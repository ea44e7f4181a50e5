package com.draberia.agent.network.requests;

import n7.e;
import n7.i_2;

import y4.b_2;

public final class OTPResendRequest {

    @b_2("destPhone")
    private final String destPhone;

    public OTPResendRequest(String destPhone) {
        i_2.f(destPhone, "destPhone");
        this.destPhone = destPhone;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public OTPResendRequest(String destPhone, int mask, e marker) {
        this((mask & 1) != 0 ? "" : destPhone);
    }

    public OTPResendRequest() {
        // Mask 1 replaces the null with "", so the no-argument instance has an empty destPhone.
        this(null, 1, null);
    }

    public final String getDestPhone() {
        return this.destPhone;
    }
}
