/*
 * Wraps the "states" JSON array as a list of StateVO and returns the stored list as it is.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class StateListVO {
    @SerializedName("states")
    private final List<StateVO> states;

    public StateListVO(List<StateVO> states) {
        super();
        this.states = states;
    }

    public final List<StateVO> getStates() {
        return this.states;
    }
}
