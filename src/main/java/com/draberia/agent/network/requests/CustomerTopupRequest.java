/*
 * Immutable Gson request body for topping up a customer phone: a long agent id, a destination
 * phone, an int amount and a password. Only destPhone is null-checked. A null password therefore
 * passes the main constructor and is stored as null, while the mask constructor can replace it
 * with "".
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CustomerTopupRequest {
   /**
    * @para name="agentId", type Long
    * @para name="destPhone", type String
    * @para name="amount", type Integer
    * @para name="password", type String, value: ""
    */

   @SerializedName("agentId")
    private final long agentId;

   @SerializedName("destPhone")
    private final String destPhone;

   @SerializedName("amount")
    private final int amount;

   @SerializedName("password")
    private final String password;

   public CustomerTopupRequest(long agentId, String destPhone, int amount, String password) {
      Intrinsics.checkNotNullParameter(destPhone, "destPhone");
      this.agentId = agentId;
      this.destPhone = destPhone;
      this.amount = amount;
      this.password = password;
   }

   // Default-argument constructor: only the password has a default.
   public CustomerTopupRequest(long agentId, String destPhone, int amount, String password, int mask, DefaultConstructorMarker marker) {
      // Only bit 8, the fourth parameter, is read. Mask 8 turns the password into "", and any
      // other bits leave every argument as passed.
      this(agentId, destPhone, amount, (mask & 8) != 0 ? "" : password);
   }

   public final long getAgentId() {
      return this.agentId;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final String getDestPhone() {
      return this.destPhone;
   }

   public final String getPassword() {
      return this.password;
   }
}
