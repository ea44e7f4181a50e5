/*
 * Immutable Gson request body that holds an agent id and a year-and-month search value, both as
 * strings. Nothing here checks their format, so callers must pass text in whatever form the server
 * expects.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BalanceReceivedRequest {
   /**
    * @para name=agentid, type String
    * @para name=searchYearAndMonth, type String
    */
   @SerializedName("agentid")
    private final String agentid;

   @SerializedName("searchYearAndMonth")
    private final String searchYearAndMonth;

   public BalanceReceivedRequest(String agentid, String searchYearAndMonth) {
      // The two null checks run in order, so a null agentid is the one reported when both are
      // null; empty strings pass both checks.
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
