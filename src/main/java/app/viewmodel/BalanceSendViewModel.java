/*
 * Loads the balance-send history through the ApiClient service and hands each outcome to the
 * public listener field. The enqueued call returns at once, and its anonymous Callback later
 * checks the reply in order (missing body, success flag, fail flag, code 1001, first listed error,
 * plain message) and stops at the first case that applies. Loaded data arrives as a
 * BalanceReceivedHistoryVO through onBalanceSendHistoryLoaded. Server-reported failures and
 * transport errors from onFailure go to onBalanceSendHistoryFailed as one string.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.draberia.agent.data.vos.BalanceReceivedHistoryVO;
import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.requests.BalanceSendRequest;
import com.draberia.agent.network.responses.BalanceSendHistoryResponse;

import com.draberia.agent.network.ApiClient;
import parsing.ResponseParser;
import validation.CallValidator;
import kotlin.jvm.internal.Intrinsics;
import listeners.BalanceSendListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BalanceSendViewModel extends AndroidViewModel {
    /**
     * This is read each time a reply arrives, so it must be assigned before then. The success,
     * fail and code-1001 paths throw when it is null, and the other paths skip the call.
     */
    public BalanceSendListener listener;

    public BalanceSendViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * sessionId is checked before the request is built; l and the request object go to
     * getBalanceSendHistory as given.
     */
    public final void loadBalanceSendHistory(Long l, String sessionId, BalanceSendRequest balanceSendRequest) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        ApiClient.getService().getBalanceSendHistory(l, sessionId, balanceSendRequest).enqueue(new Callback<BalanceSendHistoryResponse>() {
            @Override
            public void onResponse(Call<BalanceSendHistoryResponse> call, Response<BalanceSendHistoryResponse> response) {
                // Retrofit gives no body for an HTTP error status; its status text is reported as
                // the failure.
                if (response.body() == null) {
                    BalanceSendListener listener = BalanceSendViewModel.this.listener;
                    if (listener != null) {
                        listener.onBalanceSendHistoryFailed(response.message());
                    }
                    return;
                }
                // When the success flag is set, the fail flag and the code are never examined.
                if (((BalanceSendHistoryResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
                    BalanceSendListener listener = BalanceSendViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    BalanceSendHistoryResponse body = (BalanceSendHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    // The body from ResponseParser.requireBody supplies the data, which must be
                    // non-null. The listener gets the body's message next to it, unconverted and
                    // possibly null.
                    BalanceSendHistoryResponse dataBody = (BalanceSendHistoryResponse) ResponseParser.requireBody(message, response);
                    BalanceReceivedHistoryVO data = dataBody.getData();
                    Intrinsics.checkNotNull(data);
                    listener.onBalanceSendHistoryLoaded(message, data);
                    return;
                }
                BalanceSendHistoryResponse responseBody = (BalanceSendHistoryResponse) response.body();
                Intrinsics.checkNotNull(responseBody);
                // When the fail flag is set, the server code is read and checked non-null but not
                // passed on. Only the message, which may be null, reaches the listener.
                if (responseBody.isResponseFail()) {
                    BalanceSendListener listener = BalanceSendViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    BalanceSendHistoryResponse body = (BalanceSendHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    Integer code = ((BalanceSendHistoryResponse) ResponseParser.requireBody(message, response)).getCode();
                    Intrinsics.checkNotNull(code);
                    code.intValue();
                    listener.onBalanceSendHistoryFailed(message);
                    return;
                }
                BalanceSendHistoryResponse codeBody = (BalanceSendHistoryResponse) response.body();
                Intrinsics.checkNotNull(codeBody);
                Integer code2 = codeBody.getCode();
                // Only a code equal to 1001 leaves this block for onCode1001. A null code also
                // counts as "not 1001" and is handled here.
                if (code2 == null || code2.intValue() != 1001) {
                    // If anything inside throws, the exception is swallowed and no failure is
                    // reported for this reply.
                    try {
                        BalanceSendHistoryResponse body = (BalanceSendHistoryResponse) response.body();
                        Intrinsics.checkNotNull(body);
                        if (body.getErrors() != null && body.getErrors().size() > 0) {
                            BalanceSendHistoryResponse errorBody = (BalanceSendHistoryResponse) response.body();
                            Intrinsics.checkNotNull(errorBody);
                            // The first listed error's message is the reported text. Its field
                            // code is read but not passed to this listener.
                            ErrorVO errorVO = errorBody.getErrors().get(0);
                            BalanceSendListener listener = BalanceSendViewModel.this.listener;
                            if (listener != null) {
                                String errorMessage = errorVO.getErrorMessage();
                                errorVO.getFieldErrorCode();
                                listener.onBalanceSendHistoryFailed(errorMessage);
                            }
                        } else {
                            BalanceSendListener listener = BalanceSendViewModel.this.listener;
                            if (listener != null) {
                                BalanceSendHistoryResponse messageBody = (BalanceSendHistoryResponse) response.body();
                                Intrinsics.checkNotNull(messageBody);
                                String message = messageBody.getMessage();
                                // A reply without a message or code is still reported as a
                                // failure.
                                if (message == null || code2 == null) {
                                    // For example, a reply with no message and no errors reports
                                    // the string "null".
                                    listener.onBalanceSendHistoryFailed(String.valueOf(message));
                                    return;
                                }
                                Intrinsics.checkNotNull(message);
                                BalanceSendHistoryResponse errorCodeBody = (BalanceSendHistoryResponse) response.body();
                                Intrinsics.checkNotNull(errorCodeBody);
                                Integer code3 = errorCodeBody.getCode();
                                Intrinsics.checkNotNull(code3);
                                code3.intValue();
                                listener.onBalanceSendHistoryFailed(message);
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    // This is the code-1001 path. The listener must be set, and it receives only
                    // the server message through onCode1001.
                    BalanceSendListener listener = BalanceSendViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    BalanceSendHistoryResponse body = (BalanceSendHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    BalanceSendHistoryResponse parsedBody = (BalanceSendHistoryResponse) ResponseParser.requireBody(message, response);
                    Integer code4 = parsedBody.getCode();
                    Intrinsics.checkNotNull(code4);
                    code4.intValue();
                    listener.onCode1001(message);
                }
            }

            @Override
            public void onFailure(Call<BalanceSendHistoryResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                BalanceSendListener listener = BalanceSendViewModel.this.listener;
                if (listener != null) {
                    // For a network failure, the throwable's message, or "null" when it has none,
                    // is reported as the failure text.
                    String message = String.valueOf(t.getMessage());
                    Intrinsics.checkNotNull(message);
                    listener.onBalanceSendHistoryFailed(message);
                }
            }
        });
    }
}
