/*
 * Immutable Gson request body for collecting money: a long agent id plus the receiver's phone, a
 * transaction reference number and a secret code. All are sent as given under matching camelCase
 * keys.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CollectMoneyRequest {
   @SerializedName("agentId")
   private final long agentId;

   @SerializedName("receivePhone")
   private final String receivePhone;

   @SerializedName("transactionRefNo")
   private final String transactionRefNo;

   @SerializedName("secretCode")
   private final String secretCode;

   public CollectMoneyRequest(long agentId, String receivePhone, String transactionRefNo, String secretCode) {
      // The three strings are null-checked. The agent id is a primitive, so it cannot be null,
      // though zero or negative values are accepted.
      Intrinsics.checkNotNullParameter(receivePhone, "receivePhone");
      Intrinsics.checkNotNullParameter(transactionRefNo, "transactionRefNo");
      Intrinsics.checkNotNullParameter(secretCode, "secretCode");
      this.agentId = agentId;
      this.receivePhone = receivePhone;
      this.transactionRefNo = transactionRefNo;
      this.secretCode = secretCode;
   }

   public final long getAgentId() {
      return agentId;
   }

   public final String getReceivePhone() {
      return receivePhone;
   }

   public final String getSecretCode() {
      return secretCode;
   }

   public final String getTransactionRefNo() {
      return transactionRefNo;
   }
}
