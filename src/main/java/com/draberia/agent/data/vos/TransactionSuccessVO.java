/*
 * Holds the result of a transaction as read from JSON. It pairs an int status code with a text
 * description, and both are final.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

public final class TransactionSuccessVO {
    @SerializedName("transactionStatus")
    private final int transactionStatus;
    @SerializedName("transactionDesc")
    private final String transactionDesc;

    public TransactionSuccessVO(int transactionStatus, String transactionDesc) {
        super();
        this.transactionStatus = transactionStatus;
        this.transactionDesc = transactionDesc;
    }

    public final String getTransactionDesc() {
        return this.transactionDesc;
    }

    public final int getTransactionStatus() {
        return this.transactionStatus;
    }
}
