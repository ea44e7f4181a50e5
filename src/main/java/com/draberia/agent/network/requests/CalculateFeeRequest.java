/*
 * Immutable Gson request body that sends an integer amount and a fee type string under the keys
 * "amount" and "fee_type".
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CalculateFeeRequest {
   /**
    * @para name="amount", type Integer
    * @para name="fee_type", type String
    */

   @SerializedName("amount")
    private final int amount;

   @SerializedName("fee_type")
    private final String fee_type;

   public CalculateFeeRequest(int amount, String fee_type) {
      // Only fee_type is null-checked. The amount is a primitive, so an unset amount goes out as 0
      // rather than being left out, and negative values are accepted.
      Intrinsics.checkNotNullParameter(fee_type, "fee_type");
      this.amount = amount;
      this.fee_type = fee_type;
   }

   public final int getAmount() {
      return amount;
   }

   public final String getFee_type() {
      return fee_type;
   }
}
