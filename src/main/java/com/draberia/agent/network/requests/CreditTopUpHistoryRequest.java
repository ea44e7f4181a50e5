/*
 * Immutable Gson request body that asks for credit top-up history by string agent id and
 * year-and-month. The no-argument constructor gives agentid "0" and an empty search month.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CreditTopUpHistoryRequest {
   /**
    * @para name="agentid", type String, value: "0"
    * @para name="searchYearAndMonth", type String, value: ""
    */

   @SerializedName("agentid")
   private final String agentid;

   @SerializedName("searchYearAndMonth")
   private final String searchYearAndMonth;

   public CreditTopUpHistoryRequest(String agentid, String searchYearAndMonth) {
      // Both fields are null-checked. The defaults from the mask constructor are non-null, so an
      // empty instance passes these checks.
      Intrinsics.checkNotNullParameter(agentid, "agentid");
      Intrinsics.checkNotNullParameter(searchYearAndMonth, "searchYearAndMonth");
      this.agentid = agentid;
      this.searchYearAndMonth = searchYearAndMonth;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public CreditTopUpHistoryRequest(String agentid, String searchYearAndMonth, int mask, DefaultConstructorMarker marker) {
      // Bit 1 sets agentid to "0" and bit 2 sets the month to "". For example, mask 2 keeps a
      // given agent id and clears only the month.
      this((mask & 1) != 0 ? "0" : agentid,
            (mask & 2) != 0 ? "" : searchYearAndMonth);
   }

   public CreditTopUpHistoryRequest() {
      // Mask 3 sets both bits, so neither null argument reaches the null checks.
      this((String)null, (String)null, 3, (DefaultConstructorMarker)null);
   }

   public final String getAgentid() {
      return this.agentid;
   }

   public final String getSearchYearAndMonth() {
      return this.searchYearAndMonth;
   }
}
