/*
 * Holds one row of a sales report: the operator and item names, the transaction time as text, and
 * three double amounts. Each amount is paired with a Desc string. All fields are final, so a row
 * cannot change after it is built.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

public final class ReportVO {
    @SerializedName("operatorName")
    private final String operatorName;
    @SerializedName("itemName")
    private final String itemName;
    /**
     * The time is kept as a plain String and is not parsed here. Its format is whatever the JSON
     * supplies.
     */
    @SerializedName("transactionTime")
    private final String transactionTime;
    /**
     * These amounts are double, while ReportDataVO keeps its totals as int.
     */
    @SerializedName("totalAmount")
    private final double totalAmount;
    @SerializedName("commissionAmount")
    private final double commissionAmount;
    @SerializedName("settlementAmount")
    private final double settlementAmount;
    /**
     * The Desc strings are stored apart from the numbers they describe. Nothing here checks that
     * the two match.
     */
    @SerializedName("totalAmountDesc")
    private final String totalAmountDesc;
    @SerializedName("commissionAmountDesc")
    private final String commissionAmountDesc;
    @SerializedName("settlementAmountDesc")
    private final String settlementAmountDesc;

    public ReportVO(String operatorName, String itemName, String transactionTime, double totalAmount, double commissionAmount, double settlementAmount, String totalAmountDesc, String commissionAmountDesc, String settlementAmountDesc) {
        super();
        this.operatorName = operatorName;
        this.itemName = itemName;
        this.transactionTime = transactionTime;
        this.totalAmount = totalAmount;
        this.commissionAmount = commissionAmount;
        this.settlementAmount = settlementAmount;
        this.totalAmountDesc = totalAmountDesc;
        this.commissionAmountDesc = commissionAmountDesc;
        this.settlementAmountDesc = settlementAmountDesc;
    }

    public final double getCommissionAmount() {
        return this.commissionAmount;
    }

    public final String getCommissionAmountDesc() {
        return this.commissionAmountDesc;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final String getOperatorName() {
        return this.operatorName;
    }

    public final double getSettlementAmount() {
        return this.settlementAmount;
    }

    public final String getSettlementAmountDesc() {
        return this.settlementAmountDesc;
    }

    public final double getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTotalAmountDesc() {
        return this.totalAmountDesc;
    }

    public final String getTransactionTime() {
        return this.transactionTime;
    }
}
