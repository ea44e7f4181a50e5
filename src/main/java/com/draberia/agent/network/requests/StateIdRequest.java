package com.draberia.agent.network.requests;

import y4.b_2;

public final class StateIdRequest {

    @b_2("stateId")
    private final long stateId;

    /**
     * The single field is a primitive long, so nothing is passed to i_2.f.
     */
    public StateIdRequest(long stateId) {
        this.stateId = stateId;
    }

    public final long getStateId() {
        return this.stateId;
    }
}
