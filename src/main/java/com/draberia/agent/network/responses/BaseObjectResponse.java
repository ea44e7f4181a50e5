/*
 * Generic answer envelope that each subclass fixes to one data type with a concrete T, which gives
 * Gson the type it needs to build data. isResponseSuccess and isResponseFail read only code. A
 * null code is neither success nor failure.
 */
package com.draberia.agent.network.responses;

import com.draberia.agent.data.vos.ErrorVO;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of every answer except the three flat ones. code 1 is success, -1 failure and 1001 an
 * expired session; any other code reports the first error, or the message when errors is empty.
 * code may be null; errors stays an empty list when the key is absent.
 */
public class BaseObjectResponse<T> {
    @SerializedName("code")
    private Integer code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;
    /**
     * An explicit JSON null for errors still replaces this initial list with null. Callers must
     * therefore check for null as well as for an empty list.
     */
    @SerializedName("errors")
    private List<ErrorVO> errors = new ArrayList<>();

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final T getData() {
        return this.data;
    }

    public final List<ErrorVO> getErrors() {
        return this.errors;
    }

    /**
     * For example, code 1 gives true, while code 0 or null gives false. The null check comes
     * before unboxing, so it cannot throw.
     */
    public final boolean isResponseSuccess() {
        return this.code != null && this.code.intValue() == 1;
    }

    public final boolean isResponseFail() {
        return this.code != null && this.code.intValue() == -1;
    }
}
