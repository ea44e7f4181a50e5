package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

public final class SalesrHistoryRequest {

    /**
     * agentid is a String under the lowercase annotation "agentid", unlike the long agentId in
     * other requests.
     */
    @b_2("agentid")
    private final String agentid;
    /**
     * The field yearandmonth is annotated "searchYearAndMonth", and its getter keeps the field's
     * name.
     */
    @b_2("searchYearAndMonth")
    private final String yearandmonth;

    public SalesrHistoryRequest(String agentid, String yearandmonth) {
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
