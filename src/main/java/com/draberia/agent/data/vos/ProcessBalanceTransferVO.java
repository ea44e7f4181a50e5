/*
 * Describes a transfer with source and destination agent ids, a destination name and phone, and a
 * fee and amount held as Long values. Fields are final and set once; the six-argument constructor
 * stores them without null checks, while the no-argument one uses mask 63, so ids and amounts
 * start at 0 and the texts at the empty string.
 */
package com.draberia.agent.data.vos;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.annotations.SerializedName;

public final class ProcessBalanceTransferVO {
   @SerializedName("agentId")
   private final Long agentId;
   @SerializedName("destAgentId")
   private final Long destAgentId;
   @SerializedName("destName")
   private final String destName;
   @SerializedName("destPhone")
   private final String destPhone;
   /**
    * Fee and amount are separate values; nothing in this class adds them or checks that either is
    * positive.
    */
   @SerializedName("transferFee")
   private final Long transferFee;
   @SerializedName("transferAmount")
   private final Long transferAmount;

   public ProcessBalanceTransferVO() {
      this(null, null, null, null, null, null, 63, null);
   }

   public ProcessBalanceTransferVO(Long agentId, Long destAgentId, String destName, String destPhone, Long transferFee, Long transferAmount) {
      this.agentId = agentId;
      this.destAgentId = destAgentId;
      this.destName = destName;
      this.destPhone = destPhone;
      this.transferFee = transferFee;
      this.transferAmount = transferAmount;
   }

   // Replaces each argument whose bit is set in mask with its default value.
   public ProcessBalanceTransferVO(Long agentId, Long destAgentId, String destName, String destPhone, Long transferFee, Long transferAmount, int mask, DefaultConstructorMarker marker) {
      // Long fields default to 0L and String fields to the empty string; for example mask 48
      // (16+32) zeroes only transferFee and transferAmount.
      this((mask & 1) != 0 ? Long.valueOf(0L) : agentId, (mask & 2) != 0 ? Long.valueOf(0L) : destAgentId, (mask & 4) != 0 ? "" : destName,
            (mask & 8) != 0 ? "" : destPhone, (mask & 16) != 0 ? Long.valueOf(0L) : transferFee, (mask & 32) != 0 ? Long.valueOf(0L) : transferAmount);
   }

   public Long getAgentId() {
      return this.agentId;
   }

   public Long getDestAgentId() {
      return this.destAgentId;
   }

   public String getDestName() {
      return this.destName;
   }

   public String getDestPhone() {
      return this.destPhone;
   }

   public Long getTransferAmount() {
      return this.transferAmount;
   }

   public Long getTransferFee() {
      return this.transferFee;
   }
}
