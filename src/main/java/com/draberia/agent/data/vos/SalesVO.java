/*
 * Wraps the "saleHistory" JSON array as a list of SalesDataVO. The getter returns the same list
 * reference that was stored.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SalesVO {
    @SerializedName("saleHistory")
    private final List<SalesDataVO> saleHistory;

    public SalesVO(List<SalesDataVO> saleHistory) {
        super();
        this.saleHistory = saleHistory;
    }

    public final List<SalesDataVO> getSaleHistory() {
        return this.saleHistory;
    }
}
