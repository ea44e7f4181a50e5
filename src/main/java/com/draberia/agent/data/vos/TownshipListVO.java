/*
 * Wraps the "townships" JSON array as a list of TownshipVO and returns the stored list reference
 * unchanged.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TownshipListVO {
    @SerializedName("townships")
    private final List<TownshipVO> townships;

    public TownshipListVO(List<TownshipVO> townships) {
        super();
        this.townships = townships;
    }

    public final List<TownshipVO> getTownships() {
        return this.townships;
    }
}
