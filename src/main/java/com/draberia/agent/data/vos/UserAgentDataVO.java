/*
 * Holds one agent's profile, balance and location as an immutable value whose fields Gson maps to
 * the JSON keys named in each @SerializedName. The main constructor uses Kotlin's
 * checkNotNullParameter to reject null for seven strings: name, phone number, shop name, pin code,
 * balance text, session id and profile image. A null there throws instead of being stored, while
 * the other reference fields may hold null. A second constructor takes a bit mask, fills defaults
 * for selected arguments and then delegates to the main one.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserAgentDataVO {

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

    /**
     * Boxed rather than primitive, so this can be null when passed through the main constructor;
     * the mask constructor can substitute FALSE instead.
     */
    @SerializedName("isPinCodeEnabled")
    private final Boolean isPinCodeEnabled;

    /**
     * Stored as a plain int next to a separate text form in remainingBalanceDesc; nothing in this
     * class derives one from the other.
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

    /**
     * Latitude and longitude are boxed Doubles and may be null; the mask constructor can default
     * either one to 0.0.
     */
    @SerializedName("latitude")
    private final Double latitude;

    @SerializedName("longitude")
    private final Double longitude;

    @SerializedName("printerType")
    private final int printerType;

    @SerializedName("agentType")
    private final int agentType;

    public UserAgentDataVO(
        final int agentId,
        final String name,
        final String phoneNo,
        final String shopName,
        final String pinCode,
        final Boolean isPinCodeEnabled,
        final int remainingBalance,
        final String remainingBalanceDesc,
        final int status,
        final String sessionId,
        final String profileImage,
        final String state,
        final String city,
        final String township,
        final String address,
        final Double latitude,
        final Double longitude,
        final int printerType,
        final int agentType
    ) {
        // The checks run before any field is assigned, so one null among these seven arguments
        // throws and no object is built; state, city, township, address, the coordinates and
        // isPinCodeEnabled are never checked.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNo, "phoneNo");
        Intrinsics.checkNotNullParameter(shopName, "shopName");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(remainingBalanceDesc, "remainingBalanceDesc");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(profileImage, "profileImage");
        this.agentId = agentId;
        this.name = name;
        this.phoneNo = phoneNo;
        this.shopName = shopName;
        this.pinCode = pinCode;
        this.isPinCodeEnabled = isPinCodeEnabled;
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
    }

    /* synthetic */
    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public UserAgentDataVO(
        final int agentId,
        final String name,
        final String phoneNo,
        final String shopName,
        final String pinCode,
        final Boolean isPinCodeEnabled,
        final int remainingBalance,
        final String remainingBalanceDesc,
        final int status,
        final String sessionId,
        final String profileImage,
        final String state,
        final String city,
        final String township,
        final String address,
        final Double latitude,
        final Double longitude,
        final int printerType,
        final int agentType,
        final int mask,
        final DefaultConstructorMarker marker
    ) {
        // Bit n of mask matches the argument at zero-based position n, so 0x20 is position 5
        // (isPinCodeEnabled) and 0x800 to 0x4000 are positions 11 to 14. For example, mask 0x1800
        // sets bits 11 and 12, so state and city become "" while township keeps its passed value.
        // Positions 0 to 4 and 6 to 10 have no default here, so those values always pass through
        // and still face the null checks.
        this(
            agentId,
            name,
            phoneNo,
            shopName,
            pinCode,
            (mask & 0x20) != 0 ? Boolean.FALSE : isPinCodeEnabled,
            remainingBalance,
            remainingBalanceDesc,
            status,
            sessionId,
            profileImage,
            (mask & 0x800) != 0 ? "" : state,
            (mask & 0x1000) != 0 ? "" : city,
            (mask & 0x2000) != 0 ? "" : township,
            (mask & 0x4000) != 0 ? "" : address,
            (mask & 0x8000) != 0 ? Double.valueOf(0.0) : latitude,
            (mask & 0x10000) != 0 ? Double.valueOf(0.0) : longitude,
            (mask & 0x20000) != 0 ? 0 : printerType,
            (mask & 0x40000) != 0 ? 0 : agentType
        );
    }

    /**
     * Every field is final, so an instance cannot change after construction; the getters return
     * the stored values directly.
     */
    public final int getAgentId() { return agentId; }
    public final String getName() { return name; }
    public final String getPhoneNo() { return phoneNo; }
    public final String getShopName() { return shopName; }
    public final String getPinCode() { return pinCode; }
    /**
     * Returns the boxed value, so a caller that unboxes it gets a NullPointerException when it is
     * null.
     */
    public final Boolean isPinCodeEnabled() { return isPinCodeEnabled; }
    public final int getRemainingBalance() { return remainingBalance; }
    public final String getRemainingBalanceDesc() { return remainingBalanceDesc; }
    public final int getStatus() { return status; }
    public final String getSessionId() { return sessionId; }
    public final String getProfileImage() { return profileImage; }
    public final String getState() { return state; }
    public final String getCity() { return city; }
    public final String getTownship() { return township; }
    public final String getAddress() { return address; }
    public final Double getLatitude() { return latitude; }
    public final Double getLongitude() { return longitude; }
    public final int getPrinterType() { return printerType; }
    public final int getAgentType() { return agentType; }
}
