/*
 * Immutable Gson request body whose long field named agentId is serialized under the JSON key
 * "merchantId".
 */
package com.draberia.agent.network.requests;

import com.google.gson.annotations.SerializedName;

public final class MerchantIdRequest {
   @SerializedName("merchantId")
   private final long agentId;

   public MerchantIdRequest(long agentId) {
      this.agentId = agentId;
   }

   public final long getAgentId() {
      return agentId;
   }
}
