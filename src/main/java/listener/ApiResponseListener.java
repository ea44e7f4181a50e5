/*
 * The profile arrives already unpacked as a message plus a ProfileVO, while the three location
 * lists arrive as whole response objects whose codes and data the implementer reads itself. Errors
 * carry a numeric code; an expired session carries only text.
 */
package listener;

import com.draberia.agent.data.vos.ProfileVO;
import com.draberia.agent.network.responses.CityListResponse;
import com.draberia.agent.network.responses.StateListResponse;
import com.draberia.agent.network.responses.TownshipListResponse;

/**
 * The profile screens' side of ProfileViewModel and the location-list callbacks.
 */
public interface ApiResponseListener {

    void onProfileLoaded(String message, ProfileVO profile);

    /**
     * code 500 is a transport failure.
     */
    void onError(int code, String message);

    void onSessionExpired(String message);

    void onCityList(CityListResponse response);

    void onStateListLoaded(StateListResponse response);

    void onTownshipListLoaded(TownshipListResponse response);
}
