/*
 * One row of a transfer or deposit history list, bound by Gson to the keys named in each
 * @SerializedName. Every value, including the time, amount and colour, stays the server's string,
 * and this class only stores and returns them. Formatting and parsing belong to whatever displays
 * the row, and a key absent from the JSON leaves its field null.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

/**
 * One balance-transfer or deposit history row. color is parsed with Color.parseColor, so it must
 * be a colour such as "#RRGGBB".
 */
public final class BalanceSendReceivedVO {
    @SerializedName("balanceTransferDestNameDesc")
    private final String balanceTransferDestNameDesc;
    /**
     * The time is kept as text, and no date parsing happens here.
     */
    @SerializedName("createdTime")
    private final String createdTime;
    @SerializedName("balanceDesc")
    private final String balanceDesc;
    @SerializedName("destPhone")
    private final String destPhone;
    @SerializedName("paymentTypeName")
    private final String paymentTypeName;
    @SerializedName("statusDesc")
    private final String statusDesc;
    /**
     * A malformed colour is not detected here, only where it is parsed.
     */
    @SerializedName("color")
    private final String color;

    /**
     * Fields are assigned in parameter order with no checks, so nulls pass straight through.
     */
    public BalanceSendReceivedVO(String balanceTransferDestNameDesc, String createdTime, String balanceDesc, String destPhone, String paymentTypeName, String statusDesc, String color) {
        super();
        this.balanceTransferDestNameDesc = balanceTransferDestNameDesc;
        this.createdTime = createdTime;
        this.balanceDesc = balanceDesc;
        this.destPhone = destPhone;
        this.paymentTypeName = paymentTypeName;
        this.statusDesc = statusDesc;
        this.color = color;
    }

    public final String getBalanceTransferDestNameDesc() {
        return this.balanceTransferDestNameDesc;
    }

    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final String getBalanceDesc() {
        return this.balanceDesc;
    }

    public final String getDestPhone() {
        return this.destPhone;
    }

    public final String getPaymentTypeName() {
        return this.paymentTypeName;
    }

    public final String getStatusDesc() {
        return this.statusDesc;
    }

    public final String getColor() {
        return this.color;
    }
}
