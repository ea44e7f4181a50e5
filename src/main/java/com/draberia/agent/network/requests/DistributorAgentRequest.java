/*
 * Immutable Gson request body for a distributor agent query: a long distributor agent id, a
 * year-and-month string, and start and end date strings. All three strings must be non-null. Their
 * formats, and whether the start comes before the end, are not checked here.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DistributorAgentRequest {
   /**
    * @para name = distributorAgentId, type long
    * @para name = yearAndMonth, type String
    * @para name = startDate, valueType String
    * @para name = endDate, valueType String
    */

   @SerializedName("distributorAgentId")
   private final long distributorAgentId;

   @SerializedName("yearAndMonth")
   private final String yearAndMonth;

   @SerializedName("startDate")
   private final String startDate;

   @SerializedName("endDate")
   private final String endDate;

   public DistributorAgentRequest(long distributorAgentId, String yearAndMonth, String startDate, String endDate) {
      // Any of the three strings the caller does not need must still be passed as a non-null
      // value, such as an empty string.
      Intrinsics.checkNotNullParameter(yearAndMonth, "yearAndMonth");
      Intrinsics.checkNotNullParameter(startDate, "startDate");
      Intrinsics.checkNotNullParameter(endDate, "endDate");
      this.distributorAgentId = distributorAgentId;
      this.yearAndMonth = yearAndMonth;
      this.startDate = startDate;
      this.endDate = endDate;
   }

   public final long getDistributorAgentId() {
      return distributorAgentId;
   }

   public final String getEndDate() {
      return endDate;
   }

   public final String getStartDate() {
      return startDate;
   }

   public final String getYearAndMonth() {
      return yearAndMonth;
   }
}
