/*
 * Holds a sale result that Gson binds field by field to the JSON key in each @SerializedName.
 * Renaming a Java field leaves the wire format alone, but changing an annotation string breaks the
 * mapping. Gson fills these final fields without calling the constructor, so a key missing from
 * the JSON leaves its field null.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a product sale: the agent's new balance text for the toolbar and the receipt lines for
 * the print dialog.
 */
public final class AgentProductItemSalesVO {
    /**
     * The balance arrives as ready-made text, and nothing here parses it as a number.
     */
    @SerializedName("agentRemainingBalanceTextDesc")
    private final String agentRemainingBalanceTextDesc;
    @SerializedName("pinCode")
    private final String pinCode;
    @SerializedName("transactionStatusDesc")
    private final String transactionStatusDesc;
    @SerializedName("shopName")
    private final String shopName;
    @SerializedName("transactionRef")
    private final String transactionRef;
    @SerializedName("merchantName")
    private final String merchantName;
    @SerializedName("productItemName")
    private final String productItemName;
    @SerializedName("destPhone")
    private final String destPhone;
    /**
     * The two print lines are stored separately, and neither is joined, split or trimmed here.
     */
    @SerializedName("printMessage1")
    private final String printMessage1;
    @SerializedName("printMessage2")
    private final String printMessage2;

    /**
     * Arguments are stored in parameter order without checks, so any of them may be null.
     */
    public AgentProductItemSalesVO(String agentRemainingBalanceTextDesc, String pinCode, String transactionStatusDesc, String shopName, String transactionRef, String merchantName, String productItemName, String destPhone, String printMessage1, String printMessage2) {
        super();
        this.agentRemainingBalanceTextDesc = agentRemainingBalanceTextDesc;
        this.pinCode = pinCode;
        this.transactionStatusDesc = transactionStatusDesc;
        this.shopName = shopName;
        this.transactionRef = transactionRef;
        this.merchantName = merchantName;
        this.productItemName = productItemName;
        this.destPhone = destPhone;
        this.printMessage1 = printMessage1;
        this.printMessage2 = printMessage2;
    }

    public final String getAgentRemainingBalanceTextDesc() {
        return this.agentRemainingBalanceTextDesc;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getTransactionStatusDesc() {
        return this.transactionStatusDesc;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final String getTransactionRef() {
        return this.transactionRef;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getProductItemName() {
        return this.productItemName;
    }

    public final String getDestPhone() {
        return this.destPhone;
    }

    public final String getPrintMessage1() {
        return this.printMessage1;
    }

    public final String getPrintMessage2() {
        return this.printMessage2;
    }
}
