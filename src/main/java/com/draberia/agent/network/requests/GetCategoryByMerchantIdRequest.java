/*
 * Mutable Gson request body that holds a nullable Integer merchant id. The id is 0 when the object
 * is made with the no-argument constructor.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class GetCategoryByMerchantIdRequest {
   /**
    * @para  name="merchantId", type="Integer", value= 0,
    */

   @SerializedName("merchantId")
    private Integer merchantId;

   public GetCategoryByMerchantIdRequest(Integer merchantId) {
      this.merchantId = merchantId;
   }

   // Default-argument constructor: a set bit in mask replaces the argument with its default.
   public GetCategoryByMerchantIdRequest(Integer merchantId, int mask, DefaultConstructorMarker marker) {
      // Mask bit 1 substitutes Integer 0. Without that bit, the argument is kept, even if it is
      // null.
      this((mask & 1) != 0 ? Integer.valueOf(0) : merchantId);
   }

   public GetCategoryByMerchantIdRequest() {
      this((Integer)null, 1, (DefaultConstructorMarker)null);
   }

   public final Integer getMerchantId() {
      return this.merchantId;
   }

   /**
    * There is no null check, so the merchant id can be set to null after construction.
    */
   public final void setMerchantId(Integer merchantId) {
      this.merchantId = merchantId;
   }
}
