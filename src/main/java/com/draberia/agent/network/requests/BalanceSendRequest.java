/*
 * Immutable Gson request body with the same shape and JSON keys as the balance-received request: a
 * string agent id and a string year-and-month filter. Beyond the null checks, neither value is
 * parsed or validated.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BalanceSendRequest {
   /**
    * @para name=agentid, type String
    * @para name=searchYearAndMonth, type String
    */
   @SerializedName("agentid")
   private final String agentid;
   @SerializedName("searchYearAndMonth")
   private final String searchYearAndMonth;

   public BalanceSendRequest(String agentid, String searchYearAndMonth) {
      // Both checks run before any assignment, so a failed check throws before any field is set.
      Intrinsics.checkNotNullParameter(agentid, "agentid");
      Intrinsics.checkNotNullParameter(searchYearAndMonth, "searchYearAndMonth");
      this.agentid = agentid;
      this.searchYearAndMonth = searchYearAndMonth;
   }

   public final String getAgentid() {
      return agentid;
   }

   public final String getSearchYearAndMonth() {
      return searchYearAndMonth;
   }
}
