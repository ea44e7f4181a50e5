package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

public final class WalletTopupHistoryRequest {

    /**
     * This has the same shape as SalesrHistoryRequest: a String agentid and a month string
     * annotated "searchYearAndMonth".
     */
    @b_2("agentid")
    private final String agentid;
    @b_2("searchYearAndMonth")
    private final String yearandmonth;

    public WalletTopupHistoryRequest(String agentid, String yearandmonth) {
        i_2.f(agentid, "agentid");
        i_2.f(yearandmonth, "yearandmonth");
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
