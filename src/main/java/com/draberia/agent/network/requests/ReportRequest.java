/*
 * Bundles the filters of a report query, three numeric ids and three date strings, into an
 * immutable object that Gson writes under keys matching the field names. The ids are not checked
 * and may hold any long value, zero included.
 */
package com.draberia.agent.network.requests;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * The three ids are primitive longs and are not passed to Intrinsics.checkNotNullParameter. Only the three date strings are.
 */
public final class ReportRequest {

    @SerializedName("agentId")
    private final long agentId;
    @SerializedName("yearAndMonth")
    private final String yearAndMonth;
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("endDate")
    private final String endDate;
    @SerializedName("merchantId")
    private final long merchantId;
    @SerializedName("productId")
    private final long productId;

    /**
     * The date strings are stored as given. Nothing here parses them or checks that startDate
     * comes before endDate or matches yearAndMonth.
     */
    public ReportRequest(long agentId, String yearAndMonth, String startDate, String endDate, long merchantId, long productId) {
        Intrinsics.checkNotNullParameter(yearAndMonth, "yearAndMonth");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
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
