/*
 * Gson fills the three private fields by their serialized names, and final getters expose them
 * without setters; the subclasses add no fields of their own.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ErrorVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the three flat answers, which carry no data object: the outcome is in responseCode
 * (1 success, -1 failure, 1001 expired session), never null.
 */
public abstract class FlatResponse {
    @SerializedName("responseCode")
    private int responseCode;
    @SerializedName("responseMessage")
    private String responseMessage;
    /**
     * Starts as an empty list, so it is non-null when the JSON has no errors key; an explicit null
     * in the JSON still replaces it.
     */
    @SerializedName("errors")
    private List<ErrorVO> errors = new ArrayList<>();

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getResponseMessage() {
        return this.responseMessage;
    }

    public final List<ErrorVO> getErrors() {
        return this.errors;
    }
}
