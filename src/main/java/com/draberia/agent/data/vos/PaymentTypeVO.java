/*
 * Describes one payment type: a numeric id, code, name, image path, and the provider's id and
 * name, each mapped from the JSON key of the same name. Every field is final and set through the
 * six-argument constructor, which stores nulls as given. The no-argument constructor routes
 * through the mask constructor, so all fields start as 0 or the empty string instead of null.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class PaymentTypeVO {
   @SerializedName("id")
   private final Integer id;
   @SerializedName("code")
   private final String code;
   @SerializedName("name")
   private final String name;
   @SerializedName("imageFilePath")
   private final String imageFilePath;
   @SerializedName("paymentProviderId")
   private final Integer paymentProviderId;
   @SerializedName("paymentProviderName")
   private final String paymentProviderName;

   public PaymentTypeVO(Integer id, String code, String name, String imageFilePath, Integer paymentProviderId, String paymentProviderName) {
      this.id = id;
      this.code = code;
      this.name = name;
      this.imageFilePath = imageFilePath;
      this.paymentProviderId = paymentProviderId;
      this.paymentProviderName = paymentProviderName;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public PaymentTypeVO(Integer id, String code, String name, String imageFilePath, Integer paymentProviderId, String paymentProviderName, int mask, DefaultConstructorMarker marker) {
      // Example: mask 63 (1+2+4+8+16+32) sets all six bits, giving id 0, four empty strings and
      // provider id 0; mask 5 (1+4) would reset only id and name.
      this((mask & 1) != 0 ? Integer.valueOf(0) : id, (mask & 2) != 0 ? "" : code, (mask & 4) != 0 ? "" : name, (mask & 8) != 0 ? "" : imageFilePath,
            (mask & 16) != 0 ? Integer.valueOf(0) : paymentProviderId, (mask & 32) != 0 ? "" : paymentProviderName);
   }

   public PaymentTypeVO() {
      this(null, null, null, null, null, null, 63, null);
   }

   public String getCode() {
      return this.code;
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

   public Integer getPaymentProviderId() {
      return this.paymentProviderId;
   }

   public String getPaymentProviderName() {
      return this.paymentProviderName;
   }
}
