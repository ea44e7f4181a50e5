/*
 * Describes one wallet top-up record as an immutable value that Gson maps from the JSON keys in
 * each @SerializedName. The constructor requires all six string fields to be non-null, throwing
 * through Kotlin's checkNotNullParameter otherwise, and stores the three int fields as given.
 * Getters only read the fields.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WalletTopupHistoryDataVO {

    @SerializedName("id")
    private final int id;

    @SerializedName("name")
    private final String name;

    /**
     * The numeric amount and its text form amountDesc arrive separately, and no code here keeps
     * them consistent; status and statusDesc work the same way.
     */
    @SerializedName("amount")
    private final int amount;

    @SerializedName("amountDesc")
    private final String amountDesc;

    @SerializedName("customerPhone")
    private final String customerPhone;

    @SerializedName("status")
    private final int status;

    @SerializedName("statusDesc")
    private final String statusDesc;

    /**
     * Kept as the String it was given, with no parsing or format check.
     */
    @SerializedName("color")
    private final String color;

    @SerializedName("topupDate")
    private final String topupDate;

    public WalletTopupHistoryDataVO(
        final int id,
        final String name,
        final int amount,
        final String amountDesc,
        final String customerPhone,
        final int status,
        final String statusDesc,
        final String color,
        final String topupDate
    ) {
        // Every string argument is checked before any assignment, so a single null aborts
        // construction with an exception.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(amountDesc, "amountDesc");
        Intrinsics.checkNotNullParameter(customerPhone, "customerPhone");
        Intrinsics.checkNotNullParameter(statusDesc, "statusDesc");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(topupDate, "topupDate");
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.amountDesc = amountDesc;
        this.customerPhone = customerPhone;
        this.status = status;
        this.statusDesc = statusDesc;
        this.color = color;
        this.topupDate = topupDate;
    }

    public final int getId() { return id; }
    public final String getName() { return name; }
    public final int getAmount() { return amount; }
    public final String getAmountDesc() { return amountDesc; }
    public final String getCustomerPhone() { return customerPhone; }
    public final int getStatus() { return status; }
    public final String getStatusDesc() { return statusDesc; }
    public final String getColor() { return color; }
    public final String getTopupDate() { return topupDate; }
}
