/*
 * Holds an agent id and a year-and-month string, both null-checked, that Gson writes under the
 * keys agentid and searchYearAndMonth.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class WalletTopupHistoryRequest {

    @SerializedName("agentid")
    private final String agentid;
    /**
     * The field yearandmonth maps to the JSON key searchYearAndMonth, and the key, not the field
     * name, decides what is sent.
     */
    @SerializedName("searchYearAndMonth")
    private final String yearandmonth;

    public WalletTopupHistoryRequest(String agentid, String yearandmonth) {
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
