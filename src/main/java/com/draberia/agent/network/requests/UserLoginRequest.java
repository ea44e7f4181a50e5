/*
 * Holds login credentials and a device type as immutable fields for Gson, with null checks on both
 * strings.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserLoginRequest {

    /**
     * The field is phoneNumber, but Gson writes it under the key phoneNo, so the JSON name stays
     * fixed if the field is renamed.
     */
    @SerializedName("phoneNo")
    private final String phoneNumber;
    @SerializedName("password")
    private final String password;
    @SerializedName("deviceType")
    private final int deviceType;

    public UserLoginRequest(String phoneNumber, String password, int deviceType) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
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
