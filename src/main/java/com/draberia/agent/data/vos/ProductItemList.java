package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class ProductItemList {
   @b_2("productList")
   private final List<ProductItem> productList;

   /**
    * productList is stored as given and returned unchanged by getProductList, with no copy.
    */
   public ProductItemList(List<ProductItem> productList) {
      i_2.f(productList, "productList");
      this.productList = productList;
   }

   public List<ProductItem> getProductList() {
      return this.productList;
   }
}
