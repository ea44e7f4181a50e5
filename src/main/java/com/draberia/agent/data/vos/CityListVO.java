/*
 * Wraps the city list under the cities key. Without that key the list is null, not empty.
 */
package com.draberia.agent.data.vos;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class CityListVO {
    @SerializedName("cities")
    private final List<CityVO> cities;

    public CityListVO(List<CityVO> cities) {
        super();
        this.cities = cities;
    }

    public final List<CityVO> getCities() {
        return this.cities;
    }
}
