/*
 * Immutable Gson request body that asks for money transfer history by string agent id and month.
 * The field yearandmonth is sent under the JSON key "searchYearAndMonth".
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MoneyTransferHistoryRequest {
   /**
    * @para name="agentid", type String
    * @para name="searchYearAndMonth", type String
    */

   @SerializedName("agentid")
    private final String agentid;

   @SerializedName("searchYearAndMonth")
    private final String yearandmonth;

   public MoneyTransferHistoryRequest(String agentid, String yearandmonth) {
      // Both strings must be non-null, but an empty month string is still accepted.
      Intrinsics.checkNotNullParameter(agentid, "agentid");
      Intrinsics.checkNotNullParameter(yearandmonth, "yearandmonth");
      this.agentid = agentid;
      this.yearandmonth = yearandmonth;
   }

   public final String getAgentid() {
      return agentid;
   }

   public final String getYearandmonth() {
      return yearandmonth;
   }
}
