/*
 * Holds a sales report summary read from JSON. It has three whole-number totals, each with a
 * matching text form, and the list of ReportVO rows behind them. Its fields are final and can only
 * be read through getters.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ReportDataVO {
    /**
     * The totals are int, while each ReportVO row holds double amounts. So any fractional part is
     * not kept in these totals.
     */
    @SerializedName("totalAmount")
    private final int totalAmount;
    @SerializedName("totalCommissionAmount")
    private final int totalCommissionAmount;
    @SerializedName("totalSettlementAmount")
    private final int totalSettlementAmount;
    @SerializedName("totalAmountDesc")
    private final String totalAmountDesc;
    @SerializedName("totalCommissionAmountDesc")
    private final String totalCommissionAmountDesc;
    @SerializedName("totalSettlementAmountDesc")
    private final String totalSettlementAmountDesc;
    /**
     * The list reference is stored as passed in or as filled by Gson, without copying. The getter
     * hands back that same list, so any change a caller makes through it shows here.
     */
    @SerializedName("agentSaleReportList")
    private final List<ReportVO> agentSaleReportList;

    public ReportDataVO(int totalAmount, int totalCommissionAmount, int totalSettlementAmount, String totalAmountDesc, String totalCommissionAmountDesc, String totalSettlementAmountDesc, List<ReportVO> agentSaleReportList) {
        super();
        this.totalAmount = totalAmount;
        this.totalCommissionAmount = totalCommissionAmount;
        this.totalSettlementAmount = totalSettlementAmount;
        this.totalAmountDesc = totalAmountDesc;
        this.totalCommissionAmountDesc = totalCommissionAmountDesc;
        this.totalSettlementAmountDesc = totalSettlementAmountDesc;
        this.agentSaleReportList = agentSaleReportList;
    }

    public final List<ReportVO> getAgentSaleReportList() {
        return this.agentSaleReportList;
    }

    public final int getTotalAmount() {
        return this.totalAmount;
    }

    public final String getTotalAmountDesc() {
        return this.totalAmountDesc;
    }

    public final int getTotalCommissionAmount() {
        return this.totalCommissionAmount;
    }

    public final String getTotalCommissionAmountDesc() {
        return this.totalCommissionAmountDesc;
    }

    public final int getTotalSettlementAmount() {
        return this.totalSettlementAmount;
    }

    public final String getTotalSettlementAmountDesc() {
        return this.totalSettlementAmountDesc;
    }
}
