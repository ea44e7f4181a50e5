/*
 * Holds one contact's name, phone number and image path, all optional Strings stored without null
 * checks; the no-argument constructor passes mask 7 (1+2+4), so all three fields start as empty
 * strings.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class PhoneContactVO {
   @SerializedName("name")
   private final String name;
   @SerializedName("phoneNumber")
   private final String phoneNumber;
   @SerializedName("imagePath")
   private final String imagePath;

   public PhoneContactVO() {
      this(null, null, null, 7, null);
   }

   public PhoneContactVO(String name, String phoneNumber, String imagePath) {
      this.name = name;
      this.phoneNumber = phoneNumber;
      this.imagePath = imagePath;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public PhoneContactVO(String name, String phoneNumber, String imagePath, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is name, bit 2 is phoneNumber and bit 4 is imagePath; mask 2 alone would blank only
      // the number.
      this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : phoneNumber, (mask & 4) != 0 ? "" : imagePath);
   }

   public String getImagePath() {
      return this.imagePath;
   }

   public String getName() {
      return this.name;
   }

   public String getPhoneNumber() {
      return this.phoneNumber;
   }
}
