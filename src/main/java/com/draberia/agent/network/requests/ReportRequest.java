package com.draberia.agent.network.requests;

import n7.i_2;

import y4.b_2;

/**
 * The three ids are primitive longs and are not passed to i_2.f. Only the three date strings are.
 */
public final class ReportRequest {

    @b_2("agentId")
    private final long agentId;
    @b_2("yearAndMonth")
    private final String yearAndMonth;
    @b_2("startDate")
    private final String startDate;
    @b_2("endDate")
    private final String endDate;
    @b_2("merchantId")
    private final long merchantId;
    @b_2("productId")
    private final long productId;

    /**
     * yearAndMonth, startDate and endDate are all required. The constructor stores each one as
     * given and does not relate them to each other.
     */
    public ReportRequest(long agentId, String yearAndMonth, String startDate, String endDate, long merchantId, long productId) {
        i_2.f(yearAndMonth, "yearAndMonth");
        i_2.f(startDate, "startDate");
        i_2.f(endDate, "endDate");
        this.agentId = agentId;
        this.yearAndMonth = yearAndMonth;
        this.startDate = startDate;
        this.endDate = endDate;
        this.merchantId = merchantId;
        this.productId = productId;
    }

    public final long getAgentId() {
        return this.agentId;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final long getMerchantId() {
        return this.merchantId;
    }

    public final long getProductId() {
        return this.productId;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getYearAndMonth() {
        return this.yearAndMonth;
    }
}
