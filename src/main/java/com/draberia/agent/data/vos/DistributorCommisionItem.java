/*
 * One commission report row of five display strings, bound by Gson to the keys in each
 * @SerializedName. Dates and amounts arrive already formatted as text, and nothing here parses or
 * validates them.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the distributor commission report.
 */
public final class DistributorCommisionItem {
    @SerializedName("transactionAgentName")
    private final String transactionAgentName;
    @SerializedName("transactionTypeDesc")
    private final String transactionTypeDesc;
    @SerializedName("description")
    private final String description;
    @SerializedName("transactionDate")
    private final String transactionDate;
    /**
     * The amount is formatted text, so sorting or summing it needs parsing first.
     */
    @SerializedName("commissionAmountDesc")
    private final String commissionAmountDesc;

    /**
     * Parameters are stored in order without checks. A missing JSON key leaves its field null,
     * because Gson fills fields without calling this constructor.
     */
    public DistributorCommisionItem(String transactionAgentName, String transactionTypeDesc, String description, String transactionDate, String commissionAmountDesc) {
        super();
        this.transactionAgentName = transactionAgentName;
        this.transactionTypeDesc = transactionTypeDesc;
        this.description = description;
        this.transactionDate = transactionDate;
        this.commissionAmountDesc = commissionAmountDesc;
    }

    public final String getTransactionAgentName() {
        return this.transactionAgentName;
    }

    public final String getTransactionTypeDesc() {
        return this.transactionTypeDesc;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTransactionDate() {
        return this.transactionDate;
    }

    public final String getCommissionAmountDesc() {
        return this.commissionAmountDesc;
    }
}
