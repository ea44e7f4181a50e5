package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

/**
 * There is no mask constructor and no no-argument constructor, so a caller must supply all nine
 * strings.
 */
public final class RegisterRequest {

    @b_2("name")
    private final String name;
    @b_2("phoneNo")
    private final String phoneNo;
    @b_2("password")
    private final String password;
    @b_2("confirmPassword")
    private final String confirmPassword;
    @b_2("pinCode")
    private final String pinCode;
    @b_2("city")
    private final String city;
    @b_2("state")
    private final String state;
    @b_2("township")
    private final String township;
    @b_2("address")
    private final String address;

    /**
     * Each argument goes to i_2.f with its own parameter name, in declaration order, before any
     * field is assigned. password and confirmPassword are stored as two separate fields.
     */
    public RegisterRequest(String name, String phoneNo, String password, String confirmPassword, String pinCode, String city, String state, String township, String address) {
        i_2.f(name, "name");
        i_2.f(phoneNo, "phoneNo");
        i_2.f(password, "password");
        i_2.f(confirmPassword, "confirmPassword");
        i_2.f(pinCode, "pinCode");
        i_2.f(city, "city");
        i_2.f(state, "state");
        i_2.f(township, "township");
        i_2.f(address, "address");
        this.name = name;
        this.phoneNo = phoneNo;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.pinCode = pinCode;
        this.city = city;
        this.state = state;
        this.township = township;
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getConfirmPassword() {
        return this.confirmPassword;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getState() {
        return this.state;
    }

    public final String getTownship() {
        return this.township;
    }
}
