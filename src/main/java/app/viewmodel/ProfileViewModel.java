/*
 * Loads and saves an agent profile through the ApiClient service, and holds the two listeners that
 * Retrofit callbacks report to. fetchProfile enqueues the profile request with an anonymous
 * callback. That callback reads profileView each time it fires and routes the reply by body
 * presence, success flag, failure flag, errors list and code. updateProfileData enqueues the save
 * with a ValidationSuccessCallback built on this view model. CityListCallback, PrinterListCallback
 * and AreaCodeCheckCallback also take a ProfileViewModel and read the same two fields.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.ProfileEditVO;
import com.draberia.agent.data.vos.ProfileVO;
import com.draberia.agent.network.requests.AgentProfileRequest;
import com.draberia.agent.network.responses.AgentProfileResponse;

import com.draberia.agent.network.ApiClient;
import listener.AddressView;
import listener.ApiResponseListener;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import validation.CallValidator;

import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileViewModel extends AndroidViewModel {

    /**
     * Each callback reads this field when it fires, so it must be set before a reply arrives on
     * any path that checks it with checkNotNull.
     */
    public ApiResponseListener profileView;
    /**
     * Receives area-code and printer-list results, error text and onSessionExpired calls from the
     * other callbacks; the fetchProfile callback never uses it.
     */
    public AddressView locationView;

    public ProfileViewModel(Application application) {
        super(application);
    }

    public final void fetchProfile(Long userId, String sessionKey, AgentProfileRequest agentProfileRequest) {
        // Only the session key must be non-null; userId and the request are passed on without a
        // check.
        Intrinsics.checkNotNullParameter(sessionKey, "sessionId");
        // enqueue returns at once, and the anonymous callback runs later, reading profileView from
        // this view model at that moment.
        ApiClient.getApiService().getProfileData(userId, sessionKey, agentProfileRequest).enqueue(new Callback<AgentProfileResponse>() {
            @Override
            public void onFailure(retrofit2.Call<AgentProfileResponse> call, Throwable th) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th, "t");
                ApiResponseListener listener1 = profileView;
                if (listener1 != null) {
                    String message = th.getMessage();
                    message = String.valueOf(message);
                    Intrinsics.checkNotNull(message);
                    // Transport failures use the fixed code 500; a null throwable message becomes
                    // the text "null".
                    listener1.onError(500, message);
                }
            }

            @Override
            public void onResponse(retrofit2.Call<AgentProfileResponse> call, Response<AgentProfileResponse> response) {
                // Retrofit gives no body for an HTTP error status; it goes to profileView as a
                // transport failure does, with the status code and text.
                if (response.body() == null) {
                    ApiResponseListener listener = profileView;
                    if (listener != null) {
                        listener.onError(response.code(), response.message());
                    }
                    return;
                }
                // The HTTP status is never tested; the success flag of the body that checkedBody
                // returns decides this branch.
                if (((AgentProfileResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
                    ApiResponseListener listener2 = profileView;
                    Intrinsics.checkNotNull(listener2);
                    AgentProfileResponse body = response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    // onProfileLoaded gets the raw body's message together with the data of the
                    // object ResponseParser.body builds from that message and the response; the
                    // data must be non-null.
                    AgentProfileResponse agentProfileResponse = (AgentProfileResponse) ResponseParser.body(message, response);
                    ProfileVO data = agentProfileResponse.getData();
                    Intrinsics.checkNotNull(data);
                    listener2.onProfileLoaded(message, data);
                    return;
                }
                AgentProfileResponse body2 = response.body();
                Intrinsics.checkNotNull(body2);
                Integer code = body2.getCode();
                // A null code or any code other than 1001 is treated as an error; code 1001 goes
                // to the else branch and onSessionExpired.
                if (code == null || code.intValue() != 1001) {
                    AgentProfileResponse body3 = response.body();
                    Intrinsics.checkNotNull(body3);
                    if (body3.isResponseFail()) {
                        ApiResponseListener listener3 = profileView;
                        Intrinsics.checkNotNull(listener3);
                        AgentProfileResponse body4 = response.body();
                        Intrinsics.checkNotNull(body4);
                        String message2 = body4.getMessage();
                        Intrinsics.checkNotNull(message2);
                        // A failed body is reported with the fixed code 100 rather than the HTTP
                        // status.
                        listener3.onError(100, message2);
                        return;
                    }
                    // Any exception in this block is caught, and the reply is dropped without
                    // calling the listener.
                    try {
                        AgentProfileResponse body5 = response.body();
                        Intrinsics.checkNotNull(body5);
                        if (body5.getErrors() != null && body5.getErrors().size() > 0) {
                            AgentProfileResponse body6 = response.body();
                            Intrinsics.checkNotNull(body6);
                            ErrorVO errorVO = body6.getErrors().get(0);
                            ApiResponseListener listener4 = profileView;
                            Intrinsics.checkNotNull(listener4);
                            String errorMessage = errorVO.getErrorMessage();
                            // The first error's field error code is passed as the onError code, so
                            // a body with errors reports that code instead of the body's own code.
                            listener4.onError(errorVO.getFieldErrorCode(), errorMessage);
                        } else {
                            ApiResponseListener listener5 = profileView;
                            Intrinsics.checkNotNull(listener5);
                            AgentProfileResponse body7 = response.body();
                            Intrinsics.checkNotNull(body7);
                            String message3 = body7.getMessage();
                            // A reply without a message or code is still reported, with code 0
                            // when it has none.
                            if (message3 == null || code == null) {
                                // For example, a body with code 42 and no message gives
                                // onError(42, "null"), and one with a message but no code gives
                                // onError(0, message).
                                listener5.onError(code == null ? 0 : code, String.valueOf(message3));
                                return;
                            }
                            Intrinsics.checkNotNull(message3);
                            AgentProfileResponse body8 = response.body();
                            Intrinsics.checkNotNull(body8);
                            Integer code2 = body8.getCode();
                            Intrinsics.checkNotNull(code2);
                            // When both are present, the body's own code and message are passed.
                            listener5.onError(code2.intValue(), message3);
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    ApiResponseListener listener6 = profileView;
                    Intrinsics.checkNotNull(listener6);
                    AgentProfileResponse body9 = response.body();
                    Intrinsics.checkNotNull(body9);
                    String message4 = body9.getMessage();
                    // ResponseParser.body is called with the message and the response, and its
                    // code must be non-null, but onSessionExpired still gets the raw body's
                    // message.
                    AgentProfileResponse agentProfileResponse2 = (AgentProfileResponse) ResponseParser.body(message4, response);
                    Integer code3 = agentProfileResponse2.getCode();
                    Intrinsics.checkNotNull(code3);
                    code3.intValue();
                    listener6.onSessionExpired(message4);
                    return;
                }
            }
        });
    }

    /**
     * Saves the edited profile; the answer goes to locationView through ValidationSuccessCallback.
     */
    public final void updateProfileData(Long agentId, String sessionId, ProfileEditVO profile) {
        ApiClient.getApiService().updateProfileData(agentId, sessionId, profile).enqueue(new ValidationSuccessCallback(this));
    }
}
