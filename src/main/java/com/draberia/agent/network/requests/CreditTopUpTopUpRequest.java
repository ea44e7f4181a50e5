/*
 * Immutable Gson request body for a credit top-up to a destination phone. It holds a string agent
 * id and phone, an int amount, and int ids that select the payment type and the payment provider.
 * A no-argument instance has agentId and destPhone set to "0" and all three numbers at 0. There
 * are no setters, so that instance cannot be changed later.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CreditTopUpTopUpRequest {
   /**
    * @para name="agentId", type String, value: "0",
    * @para name="destPhone", type String, value: "0",
    * @para name="amount", type Integer, value: "0",
    * @para name="paymentTypeId", type Integer, value: "0",
    * @para name="paymentProviderId", type Integer, value: "0",
    */
   @SerializedName("agentId")
   private final String agentId;

   @SerializedName("destPhone")
   private final String destPhone;

   @SerializedName("amount")
   private final int amount;

   @SerializedName("paymentTypeId")
   private final int paymentTypeId;

   @SerializedName("paymentProviderId")
   private final int paymentProviderId;

   /**
    * Only the two strings are null-checked. The amount and the two ids are primitives, and their
    * range is not checked.
    */
   public CreditTopUpTopUpRequest(String agentId, String destPhone, int amount, int paymentTypeId, int paymentProviderId) {
      Intrinsics.checkNotNullParameter(agentId, "agentId");
      Intrinsics.checkNotNullParameter(destPhone, "destPhone");
      this.agentId = agentId;
      this.destPhone = destPhone;
      this.amount = amount;
      this.paymentTypeId = paymentTypeId;
      this.paymentProviderId = paymentProviderId;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public CreditTopUpTopUpRequest(String agentId, String destPhone, int amount, int paymentTypeId, int paymentProviderId, int mask, DefaultConstructorMarker marker) {
      // Bits 1, 2, 4, 8 and 16 cover the five parameters in order. For example, mask 24 sets both
      // payment ids to 0 and keeps the agent id, phone and amount.
      this((mask & 1) != 0 ? "0" : agentId,
            (mask & 2) == 0 ? destPhone : "0",
            (mask & 4) != 0 ? 0 : amount,
            (mask & 8) != 0 ? 0 : paymentTypeId,
            (mask & 16) != 0 ? 0 : paymentProviderId);
   }

   public CreditTopUpTopUpRequest() {
      // Mask 31 sets all five bits, so every value takes its default.
      this((String)null, (String)null, 0, 0, 0, 31, (DefaultConstructorMarker)null);
   }

   public final String getAgentId() {
      return this.agentId;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final String getDestPhone() {
      return this.destPhone;
   }

   public final int getPaymentProviderId() {
      return this.paymentProviderId;
   }

   public final int getPaymentTypeId() {
      return this.paymentTypeId;
   }
}
