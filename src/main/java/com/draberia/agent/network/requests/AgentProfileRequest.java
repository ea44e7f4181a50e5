/*
 * Immutable Gson request body that carries one integer agent id, serialized under the JSON key
 * "agentId".
 */
package com.draberia.agent.network.requests;

import com.google.gson.annotations.SerializedName;

public final class AgentProfileRequest {
   @SerializedName("agentId")
    private final int agentId;

   public AgentProfileRequest(int agentId) {
      this.agentId = agentId;
   }

   public final int getAgentId() {
      return agentId;
   }
}
