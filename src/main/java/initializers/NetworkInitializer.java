/*
 * Stores one service object in three places, a static field and two singleton fields, so ApiClient
 * and both holders share the same client.
 */
package initializers;

import android.content.Context;

import com.draberia.agent.R;
import com.draberia.agent.network.ApiClient;

import startup.Initializer;

/**
 * Builds the ApiService for the base URL of the base_url resource and hands it to ApiClient and
 * to the two presenters' holders (LogoutPresenter reads this theApi).
 */
public final class NetworkInitializer implements Initializer {

    public static final NetworkInitializer INSTANCE = new NetworkInitializer();
    public static final Initializer initializer = INSTANCE;

    public Object theApi;

    @Override
    public final void initialize(Context context) {
        // Calling initialize again builds a new service and replaces it in all three places.
        ApiClient.service = ApiClient.create(context.getString(R.string.base_url));
        this.theApi = ApiClient.service;
        ConfigInitializer.INSTANCE.theApi = ApiClient.service;
    }
}
