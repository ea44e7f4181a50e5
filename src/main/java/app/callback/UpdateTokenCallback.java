/*
 * Implements Retrofit's Callback with empty bodies, so the token call can be enqueued with no
 * response handling. Neither a server error status nor a thrown failure reaches the user.
 */
package app.callback;

import com.draberia.agent.network.responses.UpdateTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the answer to the device-token update. Nothing depends on it, so both outcomes are
 * dropped; the next login sends the token again.
 */
public final class UpdateTokenCallback implements Callback<UpdateTokenResponse> {

    @Override
    public final void onResponse(Call<UpdateTokenResponse> call, Response<UpdateTokenResponse> response) {
    }

    @Override
    public final void onFailure(Call<UpdateTokenResponse> call, Throwable t) {
    }
}
