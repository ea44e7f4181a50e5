/*
 * Describes one product category with an Integer id and name, code, description and image path
 * texts, each mapped from its JSON key. The five-argument constructor stores values unchecked; the
 * no-argument constructor uses mask 31, all five bits, so a default category has id 0 and empty
 * texts.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class ProductCategoryVO {
   @SerializedName("id")
   private final Integer id;
   @SerializedName("name")
   private final String name;
   @SerializedName("code")
   private final String code;
   @SerializedName("description")
   private final String description;
   @SerializedName("imageFilePath")
   private final String imageFilePath;

   public ProductCategoryVO() {
      this(null, null, null, null, null, 31, null);
   }

   public ProductCategoryVO(Integer id, String name, String code, String description, String imageFilePath) {
      this.id = id;
      this.name = name;
      this.code = code;
      this.description = description;
      this.imageFilePath = imageFilePath;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public ProductCategoryVO(Integer id, String name, String code, String description, String imageFilePath, int mask, DefaultConstructorMarker marker) {
      // Bits follow the parameter order: 1 id, 2 name, 4 code, 8 description, 16 imageFilePath;
      // mask 6 would blank only name and code.
      this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : code,
            (mask & 8) != 0 ? "" : description, (mask & 16) != 0 ? "" : imageFilePath);
   }

   public String getCode() {
      return this.code;
   }

   public String getDescription() {
      return this.description;
   }

   public Integer getId() {
      return this.id;
   }

   public String getImageFilePath() {
      return this.imageFilePath;
   }

   public String getName() {
      return this.name;
   }
}
