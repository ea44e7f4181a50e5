package com.draberia.agent.data.vos;

import java.util.List;

import n7.i_2;

import y4.b_2;

public final class ProductCategoryListDataVO {
   @b_2("productCategoryList")
   private final List<ProductCategoryVO> productCategoryList;

   /**
    * The given list is stored directly, so the getter returns that same instance, not a copy.
    */
   public ProductCategoryListDataVO(List<ProductCategoryVO> productCategoryList) {
      i_2.f(productCategoryList, "productCategoryList");
      this.productCategoryList = productCategoryList;
   }

   public List<ProductCategoryVO> getProductCategoryList() {
      return this.productCategoryList;
   }
}
