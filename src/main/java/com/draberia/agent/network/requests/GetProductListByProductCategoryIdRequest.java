/*
 * Mutable Gson request body that holds a nullable Integer category id. The no-argument constructor
 * sets it to 0, and the setter can replace it later.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class GetProductListByProductCategoryIdRequest {
   /**
    * @para name="categoryId", Integer, value=0
    *
    */
   @SerializedName("categoryId")
    private Integer categoryId;

   public GetProductListByProductCategoryIdRequest(Integer categoryId) {
      this.categoryId = categoryId;
   }

   // Default-argument constructor: a set bit in mask replaces the argument with its default.
   public GetProductListByProductCategoryIdRequest(Integer categoryId, int mask, DefaultConstructorMarker marker) {
      // When bit 1 is set, the argument is swapped for Integer 0. Otherwise the argument is stored
      // unchanged, null included.
      this((mask & 1) != 0 ? Integer.valueOf(0) : categoryId);
   }

   public GetProductListByProductCategoryIdRequest() {
      this((Integer)null, 1, (DefaultConstructorMarker)null);
   }

   public final Integer getCategoryId() {
      return this.categoryId;
   }

   /**
    * There is no null check here, so a null category id can be set after a default of 0.
    */
   public final void setCategoryId(Integer categoryId) {
      this.categoryId = categoryId;
   }
}
