package com.draberia.agent.data.vos;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * The two lists are final, but productName and isDynamicAmount can be changed later through their
 * setters.
 */
public final class ProductItemListDataVO {
   @SerializedName("productItemList")
   private final List<TopUpItemVO> productItemList;
   @SerializedName("dynamicFields")
   private final List<DynamicFieldVO> dynamicFields;
   @SerializedName("productName")
   private String productName;
   @SerializedName("isDynamicAmount")
   private boolean isDynamicAmount;

   public ProductItemListDataVO(List<TopUpItemVO> productItemList, List<DynamicFieldVO> dynamicFields, String productName, boolean isDynamicAmount) {
      Intrinsics.checkNotNullParameter(productItemList, "productItemList");
      Intrinsics.checkNotNullParameter(dynamicFields, "dynamicFields");
      Intrinsics.checkNotNullParameter(productName, "productName");
      this.productItemList = productItemList;
      this.dynamicFields = dynamicFields;
      this.productName = productName;
      this.isDynamicAmount = isDynamicAmount;
   }

   // Replaces productName and isDynamicAmount with their defaults when their bits are set in mask.
   public ProductItemListDataVO(List productItemList, List dynamicFields, String productName, boolean isDynamicAmount, int mask, DefaultConstructorMarker marker) {
      // Only bits 4 and 8 are tested, for productName and isDynamicAmount. Both lists are always
      // passed through as given and still reach Intrinsics.checkNotNullParameter in the main constructor.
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
      // The new name goes through Intrinsics.checkNotNullParameter just as the constructor argument does.
      Intrinsics.checkNotNullParameter(productName, "<set-?>");
      this.productName = productName;
   }
}
