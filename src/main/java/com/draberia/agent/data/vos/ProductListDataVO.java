/*
 * Wraps the list of products under the JSON key productList; the constructor refuses a null list,
 * and the getter hands back that same list.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProductListDataVO {
   @SerializedName("productList")
   private final List<ProductVO> productList;

   public ProductListDataVO(List<ProductVO> productList) {
      Intrinsics.checkNotNullParameter(productList, "productList");
      this.productList = productList;
   }

   public List<ProductVO> getProductList() {
      return this.productList;
   }
}
