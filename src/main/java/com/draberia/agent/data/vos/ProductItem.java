/*
 * Pairs an Integer id with a name; the no-argument constructor passes mask 3, so both start as 0
 * and the empty string, while the two-argument constructor keeps nulls as given.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class ProductItem {
   @SerializedName("id")
   private final Integer id;
   @SerializedName("name")
   private final String name;

   public ProductItem() {
      this(null, null, 3, null);
   }

   public ProductItem(Integer id, String name) {
      this.id = id;
      this.name = name;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public ProductItem(Integer id, String name, int mask, DefaultConstructorMarker marker) {
      // With mask 2 alone, id is kept as passed and only name becomes empty.
      this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? "" : name);
   }

   public Integer getId() {
      return this.id;
   }

   public String getName() {
      return this.name;
   }
}
