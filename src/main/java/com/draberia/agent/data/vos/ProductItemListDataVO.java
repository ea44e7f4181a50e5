package com.draberia.agent.data.vos;

import java.util.List;

import n7.e;
import n7.i_2;

import y4.b_2;

/**
 * The two lists are final, but productName and isDynamicAmount can be changed later through their
 * setters.
 */
public final class ProductItemListDataVO {
   @b_2("productItemList")
   private final List<TopUpItemVO> productItemList;
   @b_2("dynamicFields")
   private final List<DynamicFieldVO> dynamicFields;
   @b_2("productName")
   private String productName;
   @b_2("isDynamicAmount")
   private boolean isDynamicAmount;

   public ProductItemListDataVO(List<TopUpItemVO> productItemList, List<DynamicFieldVO> dynamicFields, String productName, boolean isDynamicAmount) {
      i_2.f(productItemList, "productItemList");
      i_2.f(dynamicFields, "dynamicFields");
      i_2.f(productName, "productName");
      this.productItemList = productItemList;
      this.dynamicFields = dynamicFields;
      this.productName = productName;
      this.isDynamicAmount = isDynamicAmount;
   }

   // Replaces productName and isDynamicAmount with their defaults when their bits are set in mask.
   public ProductItemListDataVO(List productItemList, List dynamicFields, String productName, boolean isDynamicAmount, int mask, e marker) {
      // Only bits 4 and 8 are tested, for productName and isDynamicAmount. Both lists are always
      // passed through as given and still reach i_2.f in the main constructor.
      this(productItemList, dynamicFields, (mask & 4) != 0 ? "" : productName, (mask & 8) != 0 ? false : isDynamicAmount);
   }

   public final List<DynamicFieldVO> getDynamicFields() {
      return this.dynamicFields;
   }

   public final List<TopUpItemVO> getProductItemList() {
      return this.productItemList;
   }

   public String getProductName() {
      return this.productName;
   }

   public boolean isDynamicAmount() {
      return this.isDynamicAmount;
   }

   public void setDynamicAmount(boolean isDynamicAmount) {
      this.isDynamicAmount = isDynamicAmount;
   }

   public void setProductName(String productName) {
      // The new name goes through i_2.f just as the constructor argument does.
      i_2.f(productName, "<set-?>");
      this.productName = productName;
   }
}
