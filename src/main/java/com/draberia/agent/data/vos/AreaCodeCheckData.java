/*
 * Holds the three place names returned for an area code check. Gson binds each one to the
 * same-named JSON key, and a missing key leaves its field null.
 */
package com.draberia.agent.data.vos;

import com.google.gson.annotations.SerializedName;

/**
 * Location names that an area (pin) code resolves to.
 */
public final class AreaCodeCheckData {
    @SerializedName("state")
    private final String state;
    @SerializedName("city")
    private final String city;
    @SerializedName("township")
    private final String township;

    /**
     * Arguments are stored unchecked, so null names pass straight through.
     */
    public AreaCodeCheckData(String state, String city, String township) {
        super();
        this.state = state;
        this.city = city;
        this.township = township;
    }

    public final String getState() {
        return this.state;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getTownship() {
        return this.township;
    }
}
