/*
 * Immutable Gson request body that carries one long city id under the JSON key "cityId".
 */
package com.draberia.agent.network.requests;

import com.google.gson.annotations.SerializedName;

public final class CityIdRequest {
   @SerializedName("cityId")
   private final long cityId;

   public CityIdRequest(long cityId) {
      this.cityId = cityId;
   }

   public final long getCityId() {
      return cityId;
   }
}
