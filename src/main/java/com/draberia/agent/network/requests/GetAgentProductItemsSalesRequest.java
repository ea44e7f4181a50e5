/*
 * Mutable Gson request body for an agent's product item sales: destination phone, a directTopup
 * value, product item id, agent id, account code and an invoice reference. An instance can be
 * created empty with the no-argument constructor, which fills all six fields with "" or 0, and
 * then completed with setters. accountCode is the only field kept non-null by the constructor and
 * its setter; the other five accept null in both.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetAgentProductItemsSalesRequest {
   /**
    * @para name="destPhone", type String, value: "",
    * @para name="directTopup", type Integer, value: "0",
    * @para name="productItemId", type Integer, value: "0",
    * @para name="agentId", type Integer, value: "0",
    * @para name="accountCode", type String, value: "",
    */

   @SerializedName("destPhone")
    private String destPhone;

   @SerializedName("directTopup")
    private Integer directTopup;

   @SerializedName("productItemId")
    private Integer productItemId;

   @SerializedName("agentId")
    private Integer agentId;

   @SerializedName("accountCode")
    private String accountCode;

   /**
    * This field is sent under the JSON key "invoiceNo", so its Java name and its key differ.
    */
   @SerializedName("invoiceNo")
    private String invoiceId;

   public GetAgentProductItemsSalesRequest(String destPhone, Integer directTopup, Integer productItemId, Integer agentId, String accountCode, String invoiceId) {
      // accountCode is the only parameter checked. Because the id fields are boxed Integers,
      // callers can leave them as null.
      Intrinsics.checkNotNullParameter(accountCode, "accountCode");
      this.destPhone = destPhone;
      this.directTopup = directTopup;
      this.productItemId = productItemId;
      this.agentId = agentId;
      this.accountCode = accountCode;
      this.invoiceId = invoiceId;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public GetAgentProductItemsSalesRequest(String destPhone, Integer directTopup, Integer productItemId, Integer agentId, String accountCode, String invoiceId, int mask, DefaultConstructorMarker marker) {
      // Six bits, 1 to 32, map to the parameters in order. For example, mask 17 (1 + 16) gives
      // destPhone "" and accountCode "" and keeps the rest.
      this((mask & 1) != 0 ? "" : destPhone,
            (mask & 2) != 0 ? Integer.valueOf(0) : directTopup,
            (mask & 4) != 0 ? Integer.valueOf(0) : productItemId,
            (mask & 8) != 0 ? Integer.valueOf(0) : agentId,
            (mask & 16) != 0 ? "" : accountCode,
            (mask & 32) != 0 ? "" : invoiceId);
   }

   public GetAgentProductItemsSalesRequest() {
      // 63 sets all six bits, so the null arguments become "", 0, 0, 0, "" and "".
      this((String)null, (Integer)null, (Integer)null, (Integer)null, (String)null, (String)null, 63, (DefaultConstructorMarker)null);
   }

   public final String getAccountCode() {
      return this.accountCode;
   }

   public final Integer getAgentId() {
      return this.agentId;
   }

   public final String getDestPhone() {
      return this.destPhone;
   }

   public final Integer getDirectTopup() {
      return this.directTopup;
   }

   public final String getInvoiceId() {
      return this.invoiceId;
   }

   public final Integer getProductItemId() {
      return this.productItemId;
   }

   public final void setAccountCode(String accountCode) {
      // Applies the constructor's non-null rule for accountCode to later updates.
      Intrinsics.checkNotNullParameter(accountCode, "<set-?>");
      this.accountCode = accountCode;
   }

   public final void setAgentId(Integer agentId) {
      this.agentId = agentId;
   }

   public final void setDestPhone(String destPhone) {
      this.destPhone = destPhone;
   }

   public final void setDirectTopup(Integer directTopup) {
      this.directTopup = directTopup;
   }

   public final void setInvoiceId(String invoiceId) {
      this.invoiceId = invoiceId;
   }

   public final void setProductItemId(Integer productItemId) {
      this.productItemId = productItemId;
   }
}
