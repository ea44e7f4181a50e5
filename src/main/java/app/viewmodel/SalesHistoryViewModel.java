/*
 * Requests the sales history through the ApiClient service and passes each outcome to the public
 * listener field as loaded data, a code-1001 notice, or a failure that carries a number and a
 * message. The Callback tests the reply in a fixed order (no body, success flag, fail flag, code
 * 1001, first listed error, plain message), and the first match picks the listener call. The
 * number sent with a failure depends on the path: the HTTP status when there is no body, the
 * server code, the first error's field code, 0 when the reply has no code, and 500 for a transport
 * failure.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.SalesVO;
import com.draberia.agent.network.requests.SalesrHistoryRequest;
import com.draberia.agent.network.responses.SalesHistoryResponse;

import com.draberia.agent.network.ApiClient;
import parsing.ResponseParser;
import validation.CallValidator;
import kotlin.jvm.internal.Intrinsics;
import listeners.SalesHistoryListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SalesHistoryViewModel extends AndroidViewModel {
    /**
     * This is read when the reply arrives. The success, fail and code-1001 paths require it to be
     * set, and the others skip the call if it is null.
     */
    public SalesHistoryListener listener;

    public SalesHistoryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * sessionId must be non-null. l, sessionId and the request are forwarded to salesHistoryList
     * in that order.
     */
    public final void loadSalesHistory(Long l, String sessionId, SalesrHistoryRequest salesrHistoryRequest) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        ApiClient.getService().salesHistoryList(l, sessionId, salesrHistoryRequest).enqueue(new Callback<SalesHistoryResponse>() {
            @Override
            public void onResponse(Call<SalesHistoryResponse> call, Response<SalesHistoryResponse> response) {
                // Retrofit gives no body for an HTTP error status; its status code and text are
                // reported as the failure.
                if (response.body() == null) {
                    SalesHistoryListener listener = SalesHistoryViewModel.this.listener;
                    if (listener != null) {
                        // For example, a 404 reply with no body reports 404 together with
                        // Retrofit's status text for it.
                        listener.onSalesHistoryFailed(response.code(), response.message());
                    }
                    return;
                }
                // When isResponseSuccess is true, the listener gets the server message and a
                // SalesVO that must not be null.
                if (((SalesHistoryResponse) CallValidator.checkedBody(call, "call", response, "response")).isResponseSuccess()) {
                    SalesHistoryListener listener = SalesHistoryViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    SalesHistoryResponse body = (SalesHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    SalesHistoryResponse dataBody = (SalesHistoryResponse) ResponseParser.requireBody(message, response);
                    SalesVO data = dataBody.getData();
                    Intrinsics.checkNotNull(data);
                    listener.onSalesHistoryLoaded(message, data);
                    return;
                }
                SalesHistoryResponse responseBody = (SalesHistoryResponse) response.body();
                Intrinsics.checkNotNull(responseBody);
                // The fail path passes the server's own code with the message. A fail reply
                // without a code throws at the check instead of notifying.
                if (responseBody.isResponseFail()) {
                    SalesHistoryListener listener = SalesHistoryViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    SalesHistoryResponse body = (SalesHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    Integer code = ((SalesHistoryResponse) ResponseParser.requireBody(message, response)).getCode();
                    Intrinsics.checkNotNull(code);
                    listener.onSalesHistoryFailed(code, message);
                    return;
                }
                SalesHistoryResponse codeBody = (SalesHistoryResponse) response.body();
                Intrinsics.checkNotNull(codeBody);
                Integer code = codeBody.getCode();
                // A code of exactly 1001 goes to onCode1001. A null code is handled as a failure
                // here.
                if (code == null || code.intValue() != 1001) {
                    // An exception raised while reporting a failure is caught and dropped, so the
                    // listener is then not called.
                    try {
                        SalesHistoryResponse body = (SalesHistoryResponse) response.body();
                        Intrinsics.checkNotNull(body);
                        if (body.getErrors() != null && body.getErrors().size() > 0) {
                            SalesHistoryResponse errorBody = (SalesHistoryResponse) response.body();
                            Intrinsics.checkNotNull(errorBody);
                            ErrorVO errorVO = errorBody.getErrors().get(0);
                            SalesHistoryListener listener = SalesHistoryViewModel.this.listener;
                            if (listener != null) {
                                String errorMessage = errorVO.getErrorMessage();
                                // The first error supplies both values: getFieldErrorCode becomes
                                // the number and getErrorMessage the text. Later errors are not
                                // reported.
                                listener.onSalesHistoryFailed(errorVO.getFieldErrorCode(), errorMessage);
                            }
                        } else {
                            SalesHistoryListener listener = SalesHistoryViewModel.this.listener;
                            if (listener != null) {
                                SalesHistoryResponse messageBody = (SalesHistoryResponse) response.body();
                                Intrinsics.checkNotNull(messageBody);
                                String message = messageBody.getMessage();
                                // A reply without a message or code is still reported, with code 0
                                // when it has none.
                                if (message == null || code == null) {
                                    // For example, message "x" with no code reports 0 and "x", and
                                    // code 7 with no message reports 7 and "null".
                                    listener.onSalesHistoryFailed(code == null ? 0 : code, String.valueOf(message));
                                    return;
                                }
                                Intrinsics.checkNotNull(message);
                                SalesHistoryResponse errorCodeBody = (SalesHistoryResponse) response.body();
                                Intrinsics.checkNotNull(errorCodeBody);
                                Integer errorCode = errorCodeBody.getCode();
                                Intrinsics.checkNotNull(errorCode);
                                listener.onSalesHistoryFailed(errorCode, message);
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    // On code 1001, the code is read again from the body returned by
                    // ResponseParser.requireBody and must be non-null. Only the message goes to
                    // onCode1001.
                    SalesHistoryListener listener = SalesHistoryViewModel.this.listener;
                    Intrinsics.checkNotNull(listener);
                    SalesHistoryResponse body = (SalesHistoryResponse) response.body();
                    Intrinsics.checkNotNull(body);
                    String message = body.getMessage();
                    Integer errorCode = ((SalesHistoryResponse) ResponseParser.requireBody(message, response)).getCode();
                    Intrinsics.checkNotNull(errorCode);
                    errorCode.intValue();
                    listener.onCode1001(message);
                }
            }

            @Override
            public void onFailure(Call<SalesHistoryResponse> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                SalesHistoryListener listener = SalesHistoryViewModel.this.listener;
                if (listener != null) {
                    String message = String.valueOf(t.getMessage());
                    Intrinsics.checkNotNull(message);
                    // Because a transport failure has no HTTP status, a fixed 500 is sent as the
                    // number, with the throwable's message or "null" as the text.
                    listener.onSalesHistoryFailed(500, message);
                }
            }
        });
    }
}
