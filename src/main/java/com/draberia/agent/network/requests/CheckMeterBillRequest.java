/*
 * Mutable Gson request body for a meter bill check. It is either built with all three values, or
 * created empty through the no-argument constructor and filled in with setters. The defaults are
 * an empty account code, directTopup 0 and productItemId 0. The no-argument path goes through the
 * mask constructor, so those defaults are defined in one place.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CheckMeterBillRequest {
   /**
    * @para name="accountCode", type String, value: ""
    * @para name="directTopup", type Integer, value: "0"
    * @para name="productItemId", type Integer, value: "0"
    */

   @SerializedName("accountCode")
    private String accountCode;

   @SerializedName("directTopup")
    private int directTopup;

   @SerializedName("productItemId")
    private Integer productItemId;

   /**
    * productItemId may be null and is stored as given; accountCode, by contrast, must be non-null.
    */
   public CheckMeterBillRequest(String accountCode, int directTopup, Integer productItemId) {
      Intrinsics.checkNotNullParameter(accountCode, "accountCode");
      this.accountCode = accountCode;
      this.directTopup = directTopup;
      this.productItemId = productItemId;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public CheckMeterBillRequest(String accountCode, int directTopup, Integer productItemId, int mask, DefaultConstructorMarker marker) {
      // Example: mask 5 (bits 1 and 4) gives accountCode "" and productItemId 0, and keeps the
      // directTopup that was passed.
      this((mask & 1) != 0 ? "" : accountCode,
            (mask & 2) != 0 ? 0 : directTopup,
            (mask & 4) != 0 ? Integer.valueOf(0) : productItemId);
   }

   public CheckMeterBillRequest() {
      // Mask 7 sets all three bits, so every null argument is replaced by its default, and the
      // accountCode null check then passes.
      this((String)null, 0, (Integer)null, 7, (DefaultConstructorMarker)null);
   }

   public final String getAccountCode() {
      return this.accountCode;
   }

   public final int getDirectTopup() {
      return this.directTopup;
   }

   public final Integer getProductItemId() {
      return this.productItemId;
   }

   public final void setAccountCode(String accountCode) {
      // Keeps the constructor's non-null rule for accountCode after construction.
      Intrinsics.checkNotNullParameter(accountCode, "<set-?>");
      this.accountCode = accountCode;
   }

   public final void setDirectTopup(int directTopup) {
      this.directTopup = directTopup;
   }

   public final void setProductItemId(Integer productItemId) {
      this.productItemId = productItemId;
   }
}
