/*
 * Holds one township entry read from JSON: a long id, a name and a description. All three are
 * final and set only once in the constructor.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

public final class TownshipVO {
    @SerializedName("id")
    private final long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("description")
    private final String description;

    public TownshipVO(long id, String name, String description) {
        super();
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
