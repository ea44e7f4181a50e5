/*
 * Holds an agent's profile as Gson reads it from the JSON keys named in each @SerializedName, and
 * exposes every field through a getter. Every field is final and set once in a constructor, so an
 * instance cannot change after it is built. The constructor that takes a mask and a
 * DefaultConstructorMarker fills in defaults: an empty nrcNumber and -1 for each of the three
 * location ids. It then hands every value to the full constructor.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileVO {
    @SerializedName("agentId")
    private final int agentId;
    @SerializedName("name")
    private final String name;
    @SerializedName("phoneNo")
    private final String phoneNo;
    @SerializedName("shopName")
    private final String shopName;
    @SerializedName("pinCode")
    private final String pinCode;
    @SerializedName("isPinCodeEnabled")
    private final boolean isPinCodeEnabled;
    @SerializedName("email")
    private final String email;
    /**
     * This whole-number balance sits next to remainingBalanceDesc, a text form of it. Nothing in
     * this class keeps the two in agreement.
     */
    @SerializedName("remainingBalance")
    private final int remainingBalance;
    @SerializedName("remainingBalanceDesc")
    private final String remainingBalanceDesc;
    @SerializedName("status")
    private final int status;
    @SerializedName("sessionId")
    private final String sessionId;
    @SerializedName("profileImage")
    private final String profileImage;
    @SerializedName("state")
    private final String state;
    @SerializedName("city")
    private final String city;
    @SerializedName("township")
    private final String township;
    @SerializedName("address")
    private final String address;
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;
    @SerializedName("printerType")
    private final int printerType;
    @SerializedName("agentType")
    private final int agentType;
    @SerializedName("nrcNumber")
    private final String nrcNumber;
    /**
     * These three ids are boxed Integer, unlike the int agentId, so they can hold null. The
     * defaults constructor uses -1 in their place.
     */
    @SerializedName("stateId")
    private final Integer stateId;
    @SerializedName("cityId")
    private final Integer cityId;
    @SerializedName("townshipId")
    private final Integer townshipId;

    /**
     * Stores each argument exactly as given, with no null checks and no range checks.
     */
    public ProfileVO(int agentId, String name, String phoneNo, String shopName, String pinCode, boolean isPinCodeEnabled, String email, int remainingBalance, String remainingBalanceDesc, int status, String sessionId, String profileImage, String state, String city, String township, String address, double latitude, double longitude, int printerType, int agentType, String nrcNumber, Integer stateId, Integer cityId, Integer townshipId) {
        super();
        this.agentId = agentId;
        this.name = name;
        this.phoneNo = phoneNo;
        this.shopName = shopName;
        this.pinCode = pinCode;
        this.isPinCodeEnabled = isPinCodeEnabled;
        this.email = email;
        this.remainingBalance = remainingBalance;
        this.remainingBalanceDesc = remainingBalanceDesc;
        this.status = status;
        this.sessionId = sessionId;
        this.profileImage = profileImage;
        this.state = state;
        this.city = city;
        this.township = township;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.printerType = printerType;
        this.agentType = agentType;
        this.nrcNumber = nrcNumber;
        this.stateId = stateId;
        this.cityId = cityId;
        this.townshipId = townshipId;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default.
    public ProfileVO(int agentId, String name, String phoneNo, String shopName, String pinCode, boolean isPinCodeEnabled, String email, int remainingBalance, String remainingBalanceDesc, int status, String sessionId, String profileImage, String state, String city, String township, String address, double latitude, double longitude, int printerType, int agentType, String nrcNumber, Integer stateId, Integer cityId, Integer townshipId, int mask, DefaultConstructorMarker marker) {
        // Parameters are counted from agentId at bit 0, so 1048576 is 1<<20, the nrcNumber
        // parameter. The bits 1<<21 to 1<<23 cover stateId, cityId and townshipId in that order.
        // No lower bit is tested, so the first twenty arguments always pass through unchanged. For
        // example, mask 2097152 alone keeps the given nrcNumber and sets stateId to -1.
        this(agentId, name, phoneNo, shopName, pinCode, isPinCodeEnabled, email, remainingBalance, remainingBalanceDesc, status, sessionId, profileImage, state, city, township, address, latitude, longitude, printerType, agentType,
                (mask & 1048576) != 0 ? "" : nrcNumber,
                (mask & 2097152) != 0 ? Integer.valueOf(-1) : stateId,
                (mask & 4194304) != 0 ? Integer.valueOf(-1) : cityId,
                (mask & 8388608) != 0 ? Integer.valueOf(-1) : townshipId);
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getAgentId() {
        return this.agentId;
    }

    public final int getAgentType() {
        return this.agentType;
    }

    public final String getCity() {
        return this.city;
    }

    /**
     * Returns the boxed value as stored, which may be null, -1 or a real id. A caller that unboxes
     * it must handle null.
     */
    public final Integer getCityId() {
        return this.cityId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNrcNumber() {
        return this.nrcNumber;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final int getPrinterType() {
        return this.printerType;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final int getRemainingBalance() {
        return this.remainingBalance;
    }

    public final String getRemainingBalanceDesc() {
        return this.remainingBalanceDesc;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final String getState() {
        return this.state;
    }

    public final Integer getStateId() {
        return this.stateId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getTownship() {
        return this.township;
    }

    public final Integer getTownshipId() {
        return this.townshipId;
    }

    /**
     * Returns the flag as stored. The class does not check it against whether pinCode is empty.
     */
    public final boolean isPinCodeEnabled() {
        return this.isPinCodeEnabled;
    }
}
