package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

public final class UserLoginRequest {

    /**
     * The field phoneNumber is annotated "phoneNo", and getPhoneNumber keeps the field's name.
     */
    @b_2("phoneNo")
    private final String phoneNumber;
    @b_2("password")
    private final String password;
    @b_2("deviceType")
    private final int deviceType;

    /**
     * deviceType must be given here. There is no default of 1 as in OTPLoginVerifyRequest.
     */
    public UserLoginRequest(String phoneNumber, String password, int deviceType) {
        i_2.f(phoneNumber, "phoneNumber");
        i_2.f(password, "password");
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.deviceType = deviceType;
    }

    public final int getDeviceType() {
        return this.deviceType;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }
}
