/*
 * Immutable Gson request body that pairs an area code with an integer agent id. Its JSON keys are
 * hyphenated, "area-code" and "agent-id", and do not match the camelCase field names.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AreaCodeCheckRequest {
   @SerializedName("area-code")
    private final String areaCode;

   @SerializedName("agent-id")
    private final int agentId;

   public AreaCodeCheckRequest(String areaCode, int agentId) {
      // A null area code throws before any field is set, so getAreaCode never returns null.
      Intrinsics.checkNotNullParameter(areaCode, "areaCode");
      this.areaCode = areaCode;
      this.agentId = agentId;
   }

   public final int getAgentId() {
      return agentId;
   }

   public final String getAreaCode() {
      return areaCode;
   }
}
