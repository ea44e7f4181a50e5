/*
 * Wraps the product item list under the JSON key productList; a null list fails the constructor's
 * check, and the getter returns the stored list without copying it.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProductItemList {
   @SerializedName("productList")
   private final List<ProductItem> productList;

   public ProductItemList(List<ProductItem> productList) {
      Intrinsics.checkNotNullParameter(productList, "productList");
      this.productList = productList;
   }

   public List<ProductItem> getProductList() {
      return this.productList;
   }
}
