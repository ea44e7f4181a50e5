/*
 * Mutable Gson request body with a single string field under the key "emptyString". The
 * no-argument constructor sets it to "" through the mask constructor.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class EmptyRequest {
   /**
    * @para emptyString=""
    *
    */
   @SerializedName("emptyString")
   private String emptyString;

   /**
    * There is no null check, so this constructor and the setter both accept null.
    */
   public EmptyRequest(String emptyString) {
      this.emptyString = emptyString;
   }

   // Default-argument constructor: a set bit in mask replaces the argument with its default.
   public EmptyRequest(String emptyString, int mask, DefaultConstructorMarker marker) {
      // Bit 1 replaces the argument with "". Mask 0 keeps whatever was passed, null included.
      this((mask & 1) != 0 ? "" : emptyString);
   }

   public EmptyRequest() {
      this((String)null, 1, (DefaultConstructorMarker)null);
   }

   public final String getEmptyString() {
      return this.emptyString;
   }

   public final void setEmptyString(String emptyString) {
      this.emptyString = emptyString;
   }
}
