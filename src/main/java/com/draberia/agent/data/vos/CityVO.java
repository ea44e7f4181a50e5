/*
 * One city choice bound by Gson. id is primitive, so a missing id reads as 0, while name and
 * description may be null.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

/**
 * One city choice, shaped like StateVO and TownshipVO. id is a primitive long.
 */
public final class CityVO {
    @SerializedName("id")
    private final long id;
    @SerializedName("name")
    private final String name;
    @SerializedName("description")
    private final String description;

    /**
     * Arguments are stored without checks.
     */
    public CityVO(long id, String name, String description) {
        super();
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }
}
