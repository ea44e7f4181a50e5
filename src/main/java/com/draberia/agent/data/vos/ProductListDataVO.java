package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class ProductListDataVO {
   @b_2("productList")
   private final List<ProductVO> productList;

   /**
    * The list is kept by reference, and getProductList returns that same list.
    */
   public ProductListDataVO(List<ProductVO> productList) {
      i_2.f(productList, "productList");
      this.productList = productList;
   }

   public List<ProductVO> getProductList() {
      return this.productList;
   }
}
