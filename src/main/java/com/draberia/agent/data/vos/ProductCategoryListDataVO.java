/*
 * Wraps the product category list under the JSON key productCategoryList; the constructor rejects
 * null, and the getter returns the stored list itself, so any change to it is seen by every
 * holder.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProductCategoryListDataVO {
   @SerializedName("productCategoryList")
   private final List<ProductCategoryVO> productCategoryList;

   public ProductCategoryListDataVO(List<ProductCategoryVO> productCategoryList) {
      Intrinsics.checkNotNullParameter(productCategoryList, "productCategoryList");
      this.productCategoryList = productCategoryList;
   }

   public List<ProductCategoryVO> getProductCategoryList() {
      return this.productCategoryList;
   }
}
