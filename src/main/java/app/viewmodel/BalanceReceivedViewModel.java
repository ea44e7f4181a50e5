/*
 * Fetches the balance-received history through the ApiClient service and turns each reply into one
 * call on the public listener field. loadBalanceReceivedHistory only enqueues the request, so the
 * anonymous Callback runs later and reads listener at that moment, not when the load was started.
 * onResponse tests the reply in a fixed order: no body, success flag, fail flag, a code of 1001, a
 * non-empty errors list, then the plain message, and the first match picks the listener method.
 * Transport failures arrive in onFailure and are reported through onBalanceReceivedHistoryFailed,
 * the same method that server-reported failures use.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.draberia.agent.data.vos.BalanceReceivedHistoryVO;
import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.requests.BalanceReceivedRequest;
import com.draberia.agent.network.responses.BalanceReceivedHistoryResponse;

import com.draberia.agent.network.ApiClient;
import parsing.ResponseParser;
import validation.CallValidator;
import kotlin.jvm.internal.Intrinsics;
import listeners.BalanceReceivedListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BalanceReceivedViewModel extends AndroidViewModel {
    /**
     * Receives the outcome of each load. Paths that use checkNotNull on it throw if it is still
     * null when the reply arrives, while the no-body, errors, message and onFailure paths just
     * skip the notification.
     */
    public BalanceReceivedListener listener;

    public BalanceReceivedViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * l, sessionId and the request are passed unchanged to getBalanceReceivedHistory. sessionId
     * must be non-null or the check throws before any request is sent, and results only reach the
     * caller later through listener.
     */
    public final void loadBalanceReceivedHistory(Long l, String sessionId, BalanceReceivedRequest balanceReceivedRequest) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        ApiClient.getService().getBalanceReceivedHistory(l, sessionId, balanceReceivedRequest).enqueue(new Callback<BalanceReceivedHistoryResponse>() {
            @Override
            public void onResponse(Call<BalanceReceivedHistoryResponse> call, Response<BalanceReceivedHistoryResponse> response) {
                // Retrofit gives no body for an HTTP error status; its status text is reported as
                // the failure.
                if (response.body() == null) {
                    BalanceReceivedListener listener = BalanceReceivedViewModel.this.listener;
                    if (listener != null) {
                        listener.onBalanceReceivedHistoryFailed(response.message());
                    }
                    return;
                }
                // A true isResponseSuccess on the result of CallValidator.checkedBody wins even if
                // the fail flag or a code is also set, because the method returns before either is
                // looked at.
                if (((BalanceReceivedHistoryResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
                    BalanceReceivedListener listener = BalanceReceivedViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    BalanceReceivedHistoryResponse body = (BalanceReceivedHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    // The data comes from the body that ResponseParser.requireBody returns, and
                    // the server message goes with it. A reply marked successful but with no data
                    // throws at the check below instead of reaching the listener.
                    BalanceReceivedHistoryResponse dataBody = (BalanceReceivedHistoryResponse) ResponseParser.requireBody(message, response);
                    BalanceReceivedHistoryVO data = dataBody.getData();
                    Intrinsics.checkNotNull(data);
                    listener.onBalanceReceivedHistoryLoaded(message, data);
                    return;
                }
                BalanceReceivedHistoryResponse responseBody = (BalanceReceivedHistoryResponse) response.body();
                Intrinsics.checkNotNull(responseBody);
                // This is reached only when the success flag is false. The body message is passed
                // as it is, without String.valueOf, so it can reach onBalanceReceivedHistoryFailed
                // as null here.
                if (responseBody.isResponseFail()) {
                    BalanceReceivedListener listener = BalanceReceivedViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    BalanceReceivedHistoryResponse body = (BalanceReceivedHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    Integer code = ((BalanceReceivedHistoryResponse) ResponseParser.requireBody(message, response)).getCode();
                    Intrinsics.checkNotNull(code);
                    code.intValue();
                    listener.onBalanceReceivedHistoryFailed(message);
                    return;
                }
                BalanceReceivedHistoryResponse codeBody = (BalanceReceivedHistoryResponse) response.body();
                Intrinsics.checkNotNull(codeBody);
                Integer code2 = codeBody.getCode();
                // A code of 1001 goes to onCode1001 in the else branch. Any other code, or no code
                // at all, falls into the error-reporting block.
                if (code2 == null || code2.intValue() != 1001) {
                    // An exception thrown while building the failure report is caught and dropped,
                    // and then the listener hears nothing for this reply.
                    try {
                        BalanceReceivedHistoryResponse body = (BalanceReceivedHistoryResponse) response.body();
                        Intrinsics.checkNotNull(body);
                        if (body.getErrors() != null && body.getErrors().size() > 0) {
                            BalanceReceivedHistoryResponse errorBody = (BalanceReceivedHistoryResponse) response.body();
                            Intrinsics.checkNotNull(errorBody);
                            // Only the first error is reported. For errors [A, B], A's message
                            // reaches the listener and B is not passed on.
                            ErrorVO errorVO = errorBody.getErrors().get(0);
                            BalanceReceivedListener listener = BalanceReceivedViewModel.this.listener;
                            if (listener != null) {
                                String errorMessage = errorVO.getErrorMessage();
                                errorVO.getFieldErrorCode();
                                listener.onBalanceReceivedHistoryFailed(errorMessage);
                            }
                        } else {
                            BalanceReceivedListener listener = BalanceReceivedViewModel.this.listener;
                            if (listener != null) {
                                BalanceReceivedHistoryResponse messageBody = (BalanceReceivedHistoryResponse) response.body();
                                Intrinsics.checkNotNull(messageBody);
                                String message = messageBody.getMessage();
                                // A reply without a message or code is still reported as a
                                // failure.
                                if (message == null || code2 == null) {
                                    // String.valueOf turns a missing message into the text "null",
                                    // so the listener gets a non-null string on this path.
                                    listener.onBalanceReceivedHistoryFailed(String.valueOf(message));
                                    return;
                                }
                                Intrinsics.checkNotNull(message);
                                BalanceReceivedHistoryResponse errorCodeBody = (BalanceReceivedHistoryResponse) response.body();
                                Intrinsics.checkNotNull(errorCodeBody);
                                Integer code3 = errorCodeBody.getCode();
                                Intrinsics.checkNotNull(code3);
                                code3.intValue();
                                listener.onBalanceReceivedHistoryFailed(message);
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    // On code 1001 the listener must already be set. Only the message is passed to
                    // onCode1001; the data field is not read.
                    BalanceReceivedListener listener = BalanceReceivedViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    BalanceReceivedHistoryResponse body = (BalanceReceivedHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    BalanceReceivedHistoryResponse parsedBody = (BalanceReceivedHistoryResponse) ResponseParser.requireBody(message, response);
                    Integer code4 = parsedBody.getCode();
                    Intrinsics.checkNotNull(code4);
                    code4.intValue();
                    listener.onCode1001(message);
                }
            }

            @Override
            public void onFailure(Call<BalanceReceivedHistoryResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                BalanceReceivedListener listener = BalanceReceivedViewModel.this.listener;
                if (listener != null) {
                    // Retrofit calls onFailure when no HTTP reply was obtained. A throwable
                    // without a message is reported as the text "null".
                    String message = String.valueOf(t.getMessage());
                    Intrinsics.checkNotNull(message);
                    listener.onBalanceReceivedHistoryFailed(message);
                }
            }
        });
    }
}
