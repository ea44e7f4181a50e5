/*
 * Holds one top-up item read from JSON: a boxed id plus name, description and three amounts, all
 * as Strings. name, productAmount and serviceAmount can be replaced through setters. id,
 * description and commissionAmount stay fixed. The no-argument constructor gives every field its
 * default.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopUpItemVO {
    @SerializedName("id")
    private final Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private final String description;
    /**
     * The amounts are Strings, not numbers. Any arithmetic on them needs a caller to parse them
     * first.
     */
    @SerializedName("commissionAmount")
    private final String commissionAmount;
    @SerializedName("productAmount")
    private String productAmount;
    @SerializedName("serviceAmount")
    private String serviceAmount;

    // Kotlin default-arguments constructor: each set bit in mask selects that parameter's default.
    public TopUpItemVO(Integer id, String name, String description, String commissionAmount, String productAmount, String serviceAmount, int mask, DefaultConstructorMarker marker) {
        // The six bits 1, 2, 4, 8, 16 and 32 map in order to id, name, description,
        // commissionAmount, productAmount and serviceAmount. A set bit gives 0 for id and "" for
        // each string.
        this((mask & 1) != 0 ? Integer.valueOf(0) : id,
                (mask & 2) != 0 ? "" : name,
                (mask & 4) != 0 ? "" : description,
                (mask & 8) != 0 ? "" : commissionAmount,
                (mask & 16) != 0 ? "" : productAmount,
                (mask & 32) != 0 ? "" : serviceAmount);
    }

    public TopUpItemVO(Integer id, String name, String description, String commissionAmount, String productAmount, String serviceAmount) {
        super();
        this.id = id;
        this.name = name;
        this.description = description;
        this.commissionAmount = commissionAmount;
        this.productAmount = productAmount;
        this.serviceAmount = serviceAmount;
    }

    public TopUpItemVO() {
        // 63 is 1+2+4+8+16+32, so all six bits are set and every null argument is replaced. The
        // result is id 0 and every string field "".
        this(null, null, null, null, null, null, 63, null);
    }

    public final String getCommissionAmount() {
        return this.commissionAmount;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProductAmount() {
        return this.productAmount;
    }

    public final String getServiceAmount() {
        return this.serviceAmount;
    }

    /**
     * The three setters change their fields with no checks, so null can replace the "" default.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public final void setServiceAmount(String serviceAmount) {
        this.serviceAmount = serviceAmount;
    }
}
