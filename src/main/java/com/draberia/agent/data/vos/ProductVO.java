/*
 * Describes one product with an Integer id, name, merchant name, description, image path, an
 * Integer direct top-up flag and a guide document address, each mapped from its JSON key. The
 * seven-argument constructor stores values without null checks. The no-argument one passes mask
 * 127, all seven bits, so every text starts empty and both Integers start at 0.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class ProductVO {
   @SerializedName("id")
   private final Integer id;
   @SerializedName("name")
   private final String name;
   @SerializedName("merchantName")
   private final String merchantName;
   @SerializedName("description")
   private final String description;
   @SerializedName("imagePath")
   private final String imagePath;
   /**
    * isDirectTopup is an Integer, not a boolean; this class gives no meaning to particular values,
    * and its getter returns the value unchanged.
    */
   @SerializedName("isDirectTopup")
   private final Integer isDirectTopup;
   @SerializedName("productUserGuideDocumentURL")
   private final String productUserGuideDocumentURL;

   public ProductVO() {
      this(null, null, null, null, null, null, null, 127, null);
   }

   public ProductVO(Integer id, String name, String merchantName, String description, String imagePath, Integer isDirectTopup, String productUserGuideDocumentURL) {
      this.id = id;
      this.name = name;
      this.merchantName = merchantName;
      this.description = description;
      this.imagePath = imagePath;
      this.isDirectTopup = isDirectTopup;
      this.productUserGuideDocumentURL = productUserGuideDocumentURL;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public ProductVO(Integer id, String name, String merchantName, String description, String imagePath, Integer isDirectTopup, String productUserGuideDocumentURL, int mask, DefaultConstructorMarker marker) {
      // Bits run 1 id, 2 name, 4 merchantName, 8 description, 16 imagePath, 32 isDirectTopup, 64
      // the guide path; mask 33 zeroes both Integers and keeps every text as passed.
      this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : merchantName, (mask & 8) != 0 ? "" : description,
            (mask & 16) != 0 ? "" : imagePath, (mask & 32) != 0 ? Integer.valueOf(0) : isDirectTopup, (mask & 64) != 0 ? "" : productUserGuideDocumentURL);
   }

   public String getDescription() {
      return this.description;
   }

   public Integer getId() {
      return this.id;
   }

   public String getImagePath() {
      return this.imagePath;
   }

   public String getMerchantName() {
      return this.merchantName;
   }

   public String getName() {
      return this.name;
   }

   public String getProductUserGuideDocumentURL() {
      return this.productUserGuideDocumentURL;
   }

   public Integer isDirectTopup() {
      return this.isDirectTopup;
   }
}
