/*
 * Immutable Gson request body that confirms a balance transfer. It holds the agent id and
 * destination phone as strings, an int transfer amount, a long transfer fee and a password. It can
 * be built in full, or through the no-argument constructor, which gives agentId "0", destPhone
 * "0", zero amount and fee, and an empty password. There are no setters, so a default instance
 * cannot be changed afterwards.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ConfirmBalanceTransferRequest {
   /**
    * @para name="agentId", type String, value: "0",
    * @para name="destPhone", type String, value: "0",
    * @para name="transferAmount", type Integer, value: "0",
    * @para name="transferFee", type Long, value: "0",
    * @para name="password", type String, value: "",
    */

   @SerializedName("agentId")
   private final String agentId;

   @SerializedName("destPhone")
   private final String destPhone;

   @SerializedName("transferAmount")
   private final int transferAmount;

   @SerializedName("transferFee")
   private final long transferFee;

   @SerializedName("password")
   private final String password;

   /**
    * The amount is an int and the fee is a long. They are serialized as two separate numbers, and
    * nothing here checks their range or adds them together.
    */
   public ConfirmBalanceTransferRequest(String agentId, String destPhone, int transferAmount, long transferFee, String password) {
      Intrinsics.checkNotNullParameter(agentId, "agentId");
      Intrinsics.checkNotNullParameter(destPhone, "destPhone");
      Intrinsics.checkNotNullParameter(password, "password");
      this.agentId = agentId;
      this.destPhone = destPhone;
      this.transferAmount = transferAmount;
      this.transferFee = transferFee;
      this.password = password;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public ConfirmBalanceTransferRequest(String agentId, String destPhone, int transferAmount, long transferFee, String password, int mask, DefaultConstructorMarker marker) {
      // Example: mask 16 keeps the first four arguments and replaces only password with "". The
      // destPhone test is written the other way round but still picks "0" when bit 2 is set.
      this((mask & 1) != 0 ? "0" : agentId,
            (mask & 2) == 0 ? destPhone : "0",
            (mask & 4) != 0 ? 0 : transferAmount,
            (mask & 8) != 0 ? 0L : transferFee,
            (mask & 16) != 0 ? "" : password);
   }

   public ConfirmBalanceTransferRequest() {
      // Mask 31 sets all five bits, so each argument is replaced by its default.
      this((String)null, (String)null, 0, 0L, (String)null, 31, (DefaultConstructorMarker)null);
   }

   public final String getAgentId() {
      return this.agentId;
   }

   public final String getDestPhone() {
      return this.destPhone;
   }

   public final String getPassword() {
      return this.password;
   }

   public final int getTransferAmount() {
      return this.transferAmount;
   }

   public final long getTransferFee() {
      return this.transferFee;
   }
}
