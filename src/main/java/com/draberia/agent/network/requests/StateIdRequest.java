package com.draberia.agent.network.requests;

import com.google.gson.annotations.SerializedName;

public final class StateIdRequest {

    @SerializedName("stateId")
    private final long stateId;

    /**
     * The single field is a primitive long, so nothing is passed to Intrinsics.checkNotNullParameter.
     */
    public StateIdRequest(long stateId) {
        this.stateId = stateId;
    }

    public final long getStateId() {
        return this.stateId;
    }
}
