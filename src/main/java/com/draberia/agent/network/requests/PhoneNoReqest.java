package com.draberia.agent.network.requests;

import n7.e;
import n7.i_2;

import y4.b_2;

public final class PhoneNoReqest {

    /**
     * The field is named phoneNo but annotated "destPhone", like the phone field in the other
     * requests.
     */
    @b_2("destPhone")
    private final String phoneNo;

    public PhoneNoReqest(String phoneNo) {
        i_2.f(phoneNo, "phoneNo");
        this.phoneNo = phoneNo;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public PhoneNoReqest(String phoneNo, int mask, e marker) {
        this((mask & 1) != 0 ? "" : phoneNo);
    }

    public PhoneNoReqest() {
        // Mask 1 gives an empty phoneNo.
        this(null, 1, null);
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }
}
