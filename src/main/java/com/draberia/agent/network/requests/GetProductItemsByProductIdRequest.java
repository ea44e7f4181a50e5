/*
 * Mutable Gson request body that holds a nullable Integer product id. The no-argument constructor
 * sets it to 0, and the setter can change it later.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class GetProductItemsByProductIdRequest {
   /**
    * @para name="productId", Integer, value=0
    *
    */
   @SerializedName("productId")
    private Integer productId;

   public GetProductItemsByProductIdRequest(Integer productId) {
      this.productId = productId;
   }

   // Default-argument constructor: a set bit in mask replaces the argument with its default.
   public GetProductItemsByProductIdRequest(Integer productId, int mask, DefaultConstructorMarker marker) {
      // Bit 1 of the mask picks Integer 0 over the argument. Mask 0 keeps the argument, even if it
      // is null.
      this((mask & 1) != 0 ? Integer.valueOf(0) : productId);
   }

   public GetProductItemsByProductIdRequest() {
      // Mask 1 sets the only bit that is read, so the null argument is replaced with 0.
      this((Integer)null, 1, (DefaultConstructorMarker)null);
   }

   public final Integer getProductId() {
      return this.productId;
   }

   public final void setProductId(Integer productId) {
      this.productId = productId;
   }
}
