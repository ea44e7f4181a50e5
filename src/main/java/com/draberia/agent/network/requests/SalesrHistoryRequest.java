/*
 * Holds an agent id and a year-and-month string, both null-checked, for Gson to write under the
 * keys agentid and searchYearAndMonth.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SalesrHistoryRequest {

    @SerializedName("agentid")
    private final String agentid;
    /**
     * The JSON key searchYearAndMonth differs from the field name, so renaming the field does not
     * change the request body.
     */
    @SerializedName("searchYearAndMonth")
    private final String yearandmonth;

    public SalesrHistoryRequest(String agentid, String yearandmonth) {
        Intrinsics.checkNotNullParameter(agentid, "agentid");
        Intrinsics.checkNotNullParameter(yearandmonth, "yearandmonth");
        this.agentid = agentid;
        this.yearandmonth = yearandmonth;
    }

    public final String getAgentid() {
        return this.agentid;
    }

    public final String getYearandmonth() {
        return this.yearandmonth;
    }
}
