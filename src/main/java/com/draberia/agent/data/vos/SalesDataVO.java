/*
 * Holds one entry of an agent's sale history as read from JSON. It covers the product, the amount,
 * the destination phone, the status and its display colour, references and print messages.
 * transactionId and remark are the only fields that can change after construction, through their
 * setters. Every other field is final. The constructor that takes a mask and a
 * DefaultConstructorMarker puts "" in place of chosen strings and 0 in place of chosen Integer
 * values. It then delegates to the full constructor.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SalesDataVO {
    @SerializedName("id")
    private final long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("shopName")
    private final String shopName;
    @SerializedName("productItemName")
    private final String productItemName;
    @SerializedName("productItemName2")
    private final String productItemName2;
    /**
     * transactionType and status are boxed Integer, so they can be null. The defaults constructor
     * uses 0 in their place.
     */
    @SerializedName("transactionType")
    private final Integer transactionType;
    /**
     * The amount is a double, and productItemAmountDesc holds a separate text form of it.
     */
    @SerializedName("productItemAmount")
    private final double productItemAmount;
    @SerializedName("productItemAmountDesc")
    private final String productItemAmountDesc;
    @SerializedName("destPhone")
    private final String destPhone;
    @SerializedName("status")
    private final Integer status;
    @SerializedName("statusDesc")
    private final String statusDesc;
    @SerializedName("color")
    private final String color;
    @SerializedName("merchantName")
    private final String merchantName;
    @SerializedName("pinCode")
    private final String pinCode;
    @SerializedName("transactionRef")
    private final String transactionRef;
    @SerializedName("createdTime")
    private final String createdTime;
    @SerializedName("printMessage1")
    private final String printMessage1;
    @SerializedName("printMessage2")
    private final String printMessage2;
    @SerializedName("accountCode")
    private final String accountCode;
    @SerializedName("invoiceNo")
    private final String invoiceNo;
    /**
     * These two fields are not final. Unlike the rest, they can be replaced after construction
     * through setTransactionId and setRemark.
     */
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("remark")
    private String remark;

    /**
     * Assigns every argument as given, with no checks for null or empty values.
     */
    public SalesDataVO(long id, String name, String shopName, String productItemName, String productItemName2, Integer transactionType, double productItemAmount, String productItemAmountDesc, String destPhone, Integer status, String statusDesc, String color, String merchantName, String pinCode, String transactionRef, String createdTime, String printMessage1, String printMessage2, String accountCode, String invoiceNo, String transactionId, String remark) {
        super();
        this.id = id;
        this.name = name;
        this.shopName = shopName;
        this.productItemName = productItemName;
        this.productItemName2 = productItemName2;
        this.transactionType = transactionType;
        this.productItemAmount = productItemAmount;
        this.productItemAmountDesc = productItemAmountDesc;
        this.destPhone = destPhone;
        this.status = status;
        this.statusDesc = statusDesc;
        this.color = color;
        this.merchantName = merchantName;
        this.pinCode = pinCode;
        this.transactionRef = transactionRef;
        this.createdTime = createdTime;
        this.printMessage1 = printMessage1;
        this.printMessage2 = printMessage2;
        this.accountCode = accountCode;
        this.invoiceNo = invoiceNo;
        this.transactionId = transactionId;
        this.remark = remark;
    }

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default.
    public SalesDataVO(long id, String name, String shopName, String productItemName, String productItemName2, Integer transactionType, double productItemAmount, String productItemAmountDesc, String destPhone, Integer status, String statusDesc, String color, String merchantName, String pinCode, String transactionRef, String createdTime, String printMessage1, String printMessage2, String accountCode, String invoiceNo, String transactionId, String remark, int mask, DefaultConstructorMarker marker) {
        // Parameters are counted from id at bit 0. So 16 (1<<4) is productItemName2, 32 (1<<5) is
        // transactionType, 512 (1<<9) is status, 1024 (1<<10) is statusDesc and 4096 (1<<12) is
        // merchantName. Next come 16384 (1<<14) for transactionRef and 65536 (1<<16) to 524288
        // (1<<19) for printMessage1, printMessage2, accountCode and invoiceNo. The last two bits,
        // 1<<20 and 1<<21, cover transactionId and remark. These fields are never defaulted: id,
        // name, shopName, productItemName, productItemAmount, productItemAmountDesc, destPhone,
        // color, pinCode and createdTime. For example, mask 48 gives an empty productItemName2 and
        // a transactionType of 0.
        this(id, name, shopName, productItemName,
                (mask & 16) != 0 ? "" : productItemName2,
                (mask & 32) != 0 ? Integer.valueOf(0) : transactionType,
                productItemAmount, productItemAmountDesc, destPhone,
                (mask & 512) != 0 ? Integer.valueOf(0) : status,
                (mask & 1024) != 0 ? "" : statusDesc,
                color,
                (mask & 4096) != 0 ? "" : merchantName,
                pinCode,
                (mask & 16384) != 0 ? "" : transactionRef,
                createdTime,
                (mask & 65536) != 0 ? "" : printMessage1,
                (mask & 131072) != 0 ? "" : printMessage2,
                (mask & 262144) != 0 ? "" : accountCode,
                (mask & 524288) != 0 ? "" : invoiceNo,
                (mask & 1048576) != 0 ? "" : transactionId,
                (mask & 2097152) != 0 ? "" : remark);
    }

    public final String getAccountCode() {
        return this.accountCode;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getCreatedTime() {
        return this.createdTime;
    }

    public final String getDestPhone() {
        return this.destPhone;
    }

    public final long getId() {
        return this.id;
    }

    public final String getInvoiceNo() {
        return this.invoiceNo;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getPrintMessage1() {
        return this.printMessage1;
    }

    public final String getPrintMessage2() {
        return this.printMessage2;
    }

    public final double getProductItemAmount() {
        return this.productItemAmount;
    }

    public final String getProductItemAmountDesc() {
        return this.productItemAmountDesc;
    }

    public final String getProductItemName() {
        return this.productItemName;
    }

    public final String getProductItemName2() {
        return this.productItemName2;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getShopName() {
        return this.shopName;
    }

    /**
     * Returns the boxed status, which may be null. A caller that compares it as an int must handle
     * null.
     */
    public final Integer getStatus() {
        return this.status;
    }

    public final String getStatusDesc() {
        return this.statusDesc;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final String getTransactionRef() {
        return this.transactionRef;
    }

    public final Integer getTransactionType() {
        return this.transactionType;
    }

    /**
     * Replaces the remark without any check, so null or "" are accepted.
     */
    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Replaces the transaction id without any check. It is one of only two setters in this class.
     */
    public final void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
