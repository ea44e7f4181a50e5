/*
 * Immutable Gson request body that carries a non-null string agent id under the lowercase JSON key
 * "agentid".
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetMerchantListByAgentRequest {
   @SerializedName("agentid")
    private final String agentid;

   public GetMerchantListByAgentRequest(String agentid) {
      // Null throws, but empty text passes.
      Intrinsics.checkNotNullParameter(agentid, "agentid");
      this.agentid = agentid;
   }

   public final String getAgentid() {
      return this.agentid;
   }
}
