/*
 * Groups fourteen text values for one printout, from title and shop name through sale reference,
 * PIN code and phone number to two free messages, an account code and an invoice number. All
 * fields are final Strings mapped from JSON keys of the same names and set once through the
 * fourteen-argument constructor, which stores them without null checks. The no-argument
 * constructor goes through the mask constructor with every bit set, so a default instance holds
 * only empty strings, and the getters just return the stored values.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class PrintingVO {
   @SerializedName("title")
   private final String title;
   @SerializedName("subTitle")
   private final String subTitle;
   @SerializedName("shopName")
   private final String shopName;
   @SerializedName("date")
   private final String date;
   @SerializedName("saleReferenceNo")
   private final String saleReferenceNo;
   @SerializedName("agent")
   private final String agent;
   @SerializedName("merchantName")
   private final String merchantName;
   @SerializedName("productName")
   private final String productName;
   @SerializedName("pinCode")
   private final String pinCode;
   @SerializedName("phoneNo")
   private final String phoneNo;
   @SerializedName("printMessage1")
   private final String printMessage1;
   @SerializedName("printMessage2")
   private final String printMessage2;
   @SerializedName("accountCode")
   private final String accountCode;
   @SerializedName("invoiceNo")
   private final String invoiceNo;

   public PrintingVO() {
      // 16383 is 2^14 - 1, the low fourteen bits all set, one bit per field, so every argument is
      // replaced by the empty string.
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
   }

   public PrintingVO(String title, String subTitle, String shopName, String date, String saleReferenceNo, String agent, String merchantName, String productName, String pinCode, String phoneNo, String printMessage1, String printMessage2, String accountCode, String invoiceNo) {
      // Nulls passed here are stored as null, unlike the empty-string defaults produced on the
      // no-argument path.
      this.title = title;
      this.subTitle = subTitle;
      this.shopName = shopName;
      this.date = date;
      this.saleReferenceNo = saleReferenceNo;
      this.agent = agent;
      this.merchantName = merchantName;
      this.productName = productName;
      this.pinCode = pinCode;
      this.phoneNo = phoneNo;
      this.printMessage1 = printMessage1;
      this.printMessage2 = printMessage2;
      this.accountCode = accountCode;
      this.invoiceNo = invoiceNo;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public PrintingVO(String title, String subTitle, String shopName, String date, String saleReferenceNo, String agent, String merchantName, String productName, String pinCode, String phoneNo, String printMessage1, String printMessage2, String accountCode, String invoiceNo, int mask, DefaultConstructorMarker marker) {
      // Bits double per parameter in declaration order: title is 1, date is 8, pinCode is 256 and
      // invoiceNo is 8192. Example: mask 9 (1+8) blanks title and date and keeps the other twelve
      // arguments as passed.
      this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : subTitle, (mask & 4) != 0 ? "" : shopName, (mask & 8) != 0 ? "" : date,
            (mask & 16) != 0 ? "" : saleReferenceNo, (mask & 32) != 0 ? "" : agent, (mask & 64) != 0 ? "" : merchantName,
            (mask & 128) != 0 ? "" : productName, (mask & 256) != 0 ? "" : pinCode, (mask & 512) != 0 ? "" : phoneNo,
            (mask & 1024) != 0 ? "" : printMessage1, (mask & 2048) != 0 ? "" : printMessage2, (mask & 4096) != 0 ? "" : accountCode,
            (mask & 8192) != 0 ? "" : invoiceNo);
   }

   public String getAccountCode() {
      return this.accountCode;
   }

   public String getAgent() {
      return this.agent;
   }

   public String getDate() {
      return this.date;
   }

   public String getInvoiceNo() {
      return this.invoiceNo;
   }

   public String getMerchantName() {
      return this.merchantName;
   }

   public String getPhoneNo() {
      return this.phoneNo;
   }

   /**
    * Returns the PIN text exactly as stored; nothing in this class masks, trims or formats it.
    */
   public String getPinCode() {
      return this.pinCode;
   }

   public String getPrintMessage1() {
      return this.printMessage1;
   }

   public String getPrintMessage2() {
      return this.printMessage2;
   }

   public String getProductName() {
      return this.productName;
   }

   public String getSaleReferenceNo() {
      return this.saleReferenceNo;
   }

   public String getShopName() {
      return this.shopName;
   }

   public String getSubTitle() {
      return this.subTitle;
   }

   public String getTitle() {
      return this.title;
   }
}
