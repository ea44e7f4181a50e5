/*
 * Reports the result of a balance transfer request to the listener held by
 * ProcessBalanceTransferViewModel. Transport failures and replies without a body send text to
 * onBalanceTransferError, and a reply flagged as success sends its message and
 * ProcessBalanceTransferVO data to onBalanceTransferSuccess. Other replies are routed by body code
 * alone: 1001 goes to onCode1001, and anything else reports the first error entry's message or the
 * body message. Every error call carries text only.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.ProcessBalanceTransferVO;
import com.draberia.agent.network.responses.ProcessBalanceTransferResponse;

import validation.CallValidator;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import listeners.BalanceTransferListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProcessBalanceTransferCallback implements Callback<ProcessBalanceTransferResponse> {
    public final ProcessBalanceTransferViewModel viewModel;

    public ProcessBalanceTransferCallback(ProcessBalanceTransferViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<ProcessBalanceTransferResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        BalanceTransferListener listener = viewModel.listener;
        if(listener != null) {
            // A throwable without a message is passed on as the text "null".
            String message = String.valueOf(t.getMessage());
            Intrinsics.checkNotNull(message);
            listener.onBalanceTransferError(message);
        }

    }

    @Override
    public final void onResponse(Call<ProcessBalanceTransferResponse> call, Response<ProcessBalanceTransferResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if(response.body() == null) {
            BalanceTransferListener listener = viewModel.listener;
            if(listener != null) {
                // Only the status text is sent; the status code is not.
                listener.onBalanceTransferError(response.message());
            }
            return;
        }
        // Only the success flag of the validator's cast result is used here.
        boolean responseSuccess = ((ProcessBalanceTransferResponse) CallValidator.validateAndGetBody(call, "call", response, "response")).isResponseSuccess();
        if(responseSuccess) {
            BalanceTransferListener listener = viewModel.listener;
            // From here a null listener throws, except inside the try below, where it ends without
            // a report.
            Intrinsics.checkNotNull(listener);
            ProcessBalanceTransferResponse body = response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            Object data = ((ProcessBalanceTransferResponse) ResponseParser.getBody(message, response)).getData();
            Intrinsics.checkNotNull(data);
            listener.onBalanceTransferSuccess(message, (ProcessBalanceTransferVO) data);
        }
        else {
            ProcessBalanceTransferResponse body = response.body();
            Intrinsics.checkNotNull(body);
            // There is no separate fail-flag check here; a failed reply is routed by its code like
            // any other.
            Integer code = body.getCode();
            // code 1001 goes to its own listener callback
            if(code == null || code.intValue() != 1001) {
                // The code is read and tested a second time: the error reporting runs only when
                // neither read is 1001, and if only this read is 1001 the handler further down
                // sends onCode1001.
                ProcessBalanceTransferResponse codeBody = response.body();
                Intrinsics.checkNotNull(codeBody);
                Integer code1 = codeBody.getCode();
                if(code1 == null || code1.intValue() != 1001) {
                    try {
                        ProcessBalanceTransferResponse errorsBody = response.body();
                        Intrinsics.checkNotNull(errorsBody);
                        // Only the first error's message is used; an empty list falls through to
                        // the body message.
                        if(errorsBody.getErrors() != null && errorsBody.getErrors().size() > 0) {
                            ProcessBalanceTransferResponse errorBody = response.body();
                            Intrinsics.checkNotNull(errorBody);
                            ErrorVO error = (ErrorVO) errorBody.getErrors().get(0);
                            BalanceTransferListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            String errorMessage = error.getErrorMessage();
                            error.getFieldErrorCode();
                            listener.onBalanceTransferError(errorMessage);
                        }
                        else {
                            BalanceTransferListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            ProcessBalanceTransferResponse messageBody = response.body();
                            Intrinsics.checkNotNull(messageBody);
                            String message = messageBody.getMessage();
                            // A reply without a message or code is still reported as an error.
                            if(message == null || code1 == null) {
                                // For example a null message is sent as "null", and a message
                                // without a code is sent unchanged.
                                listener.onBalanceTransferError(String.valueOf(message));
                                return;
                            }
                            Intrinsics.checkNotNull(message);
                            ProcessBalanceTransferResponse lastCodeBody = response.body();
                            Intrinsics.checkNotNull(lastCodeBody);
                            Integer code2 = lastCodeBody.getCode();
                            Intrinsics.checkNotNull(code2);
                            code2.intValue();
                            // Here message and code are both present; the code must still be
                            // non-null on the second read, and only the message is sent.
                            listener.onBalanceTransferError(message);
                        }
                    }
                    catch(Exception e) {
                        // failures while reporting the error are ignored
                    }
                }
                else {
                    BalanceTransferListener listener = viewModel.listener;
                    Intrinsics.checkNotNull(listener);
                    ProcessBalanceTransferResponse messageBody = response.body();
                    Intrinsics.checkNotNull(messageBody);
                    String message = messageBody.getMessage();
                    // The parsed body must carry a code before onCode1001 receives the body
                    // message.
                    Integer code2 = ((ProcessBalanceTransferResponse) ResponseParser.getBody(message, response)).getCode();
                    Intrinsics.checkNotNull(code2);
                    code2.intValue();
                    listener.onCode1001(message);
                }
            }
            else {
                // Reached when the first read of the code is 1001; for example a failed reply with
                // code 1001 and message "x" gives onCode1001("x").
                BalanceTransferListener listener = viewModel.listener;
                Intrinsics.checkNotNull(listener);
                ProcessBalanceTransferResponse messageBody = response.body();
                Intrinsics.checkNotNull(messageBody);
                String message = messageBody.getMessage();
                Integer code1 = ((ProcessBalanceTransferResponse) ResponseParser.getBody(message, response)).getCode();
                Intrinsics.checkNotNull(code1);
                code1.intValue();
                listener.onCode1001(message);
            }
        }
    }
}
