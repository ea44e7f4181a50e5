/*
 * Gathers the sign-up values, all strings, into one immutable object that Gson serializes with
 * each field under a key of the same name. Every argument is checked for null, so callers must
 * pass empty strings for blanks. This class has no default-argument constructor, and its getters
 * only read the stored fields.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RegisterRequest {

    @SerializedName("name")
    private final String name;
    @SerializedName("phoneNo")
    private final String phoneNo;
    /**
     * Nothing in this class compares password with confirmPassword; both are sent exactly as
     * given.
     */
    @SerializedName("password")
    private final String password;
    @SerializedName("confirmPassword")
    private final String confirmPassword;
    /**
     * pinCode is a String, so leading zeros survive and any format check is left to the caller.
     */
    @SerializedName("pinCode")
    private final String pinCode;
    @SerializedName("city")
    private final String city;
    @SerializedName("state")
    private final String state;
    @SerializedName("township")
    private final String township;
    @SerializedName("address")
    private final String address;

    /**
     * Each argument goes to Intrinsics.checkNotNullParameter with its own parameter name, in declaration order, before any
     * field is assigned. password and confirmPassword are stored as two separate fields.
     */
    public RegisterRequest(String name, String phoneNo, String password, String confirmPassword, String pinCode, String city, String state, String township, String address) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(township, "township");
        Intrinsics.checkNotNullParameter(address, "address");
        // Assignment starts only after all nine checks pass, so a null in any argument throws
        // before any field is stored.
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
