/*
 * Reports the result of a customer top-up request to the listener held by CustomerTopupViewModel.
 * Transport failures and replies without a body go to onTopupError, and a reply flagged as success
 * sends its message and TransactionSuccessVO data to onTopupSuccess. Any other reply is sorted in
 * order: the fail flag first, then body code 1001, which goes to onCode1001, then the first entry
 * of the error list, then the body message. Every error call carries text only, never a numeric
 * code.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.TransactionSuccessVO;
import com.draberia.agent.network.responses.CustomerTopupResponse;

import validation.CallValidator;
import parsing.ResponseParser;
import kotlin.jvm.internal.Intrinsics;
import listeners.CustomerTopupListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CustomerTopupCallback implements Callback<CustomerTopupResponse> {
    public final CustomerTopupViewModel viewModel;

    public CustomerTopupCallback(CustomerTopupViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Call<CustomerTopupResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        CustomerTopupListener listener = viewModel.listener;
        if(listener != null) {
            String message = t.getMessage();
            // A throwable without a message is passed on as the text "null".
            message = String.valueOf(message);
            Intrinsics.checkNotNull(message);
            listener.onTopupError(message);
        }

    }

    @Override
    public final void onResponse(Call<CustomerTopupResponse> call, Response<CustomerTopupResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if(response.body() == null) {
            CustomerTopupListener listener = viewModel.listener;
            if(listener != null) {
                // The status code is not passed on; onTopupError takes text only.
                listener.onTopupError(response.message());
            }
            return;
        }
        // Only the success flag of the validator's cast result is used here.
        boolean responseSuccess = ((CustomerTopupResponse) CallValidator.validateAndGetBody(call, "call", response, "response")).isResponseSuccess();
        if(responseSuccess) {
            CustomerTopupListener listener = viewModel.listener;
            // A null listener throws on this and every later path outside the try, unlike the two
            // paths above.
            Intrinsics.checkNotNull(listener);
            CustomerTopupResponse body = response.body();
            Intrinsics.checkNotNull(body);
            String message = body.getMessage();
            Object data = ((CustomerTopupResponse) ResponseParser.getBody(message, response)).getData();
            Intrinsics.checkNotNull(data);
            listener.onTopupSuccess(message, (TransactionSuccessVO) data);
        }
        else {
            CustomerTopupResponse body = response.body();
            Intrinsics.checkNotNull(body);
            // The fail flag is tested before the code, so a failed reply carrying code 1001 still
            // goes to onTopupError, not onCode1001.
            if(body.isResponseFail()) {
                CustomerTopupListener listener = viewModel.listener;
                Intrinsics.checkNotNull(listener);
                CustomerTopupResponse failBody = response.body();
                Intrinsics.checkNotNull(failBody);
                String message = failBody.getMessage();
                Integer code = ((CustomerTopupResponse) ResponseParser.getBody(message, response)).getCode();
                // The parsed body must carry a code or this throws before the listener is called;
                // only the message is passed on.
                Intrinsics.checkNotNull(code);
                code.intValue();
                listener.onTopupError(message);
            }
            else {
                CustomerTopupResponse codeBody = response.body();
                Intrinsics.checkNotNull(codeBody);
                // A null code is treated as not 1001, so a reply without a code is reported as an
                // error below.
                Integer code = codeBody.getCode();
                // code 1001 goes to its own listener callback
                if(code == null || code.intValue() != 1001) {
                    // The try also covers the listener lookup, so a null listener here ends
                    // without a report instead of throwing.
                    try {
                        CustomerTopupResponse errorsBody = response.body();
                        Intrinsics.checkNotNull(errorsBody);
                        // Only the first error's message is used; an empty list falls through to
                        // the body message.
                        if(errorsBody.getErrors() != null && errorsBody.getErrors().size() > 0) {
                            CustomerTopupResponse errorBody = response.body();
                            Intrinsics.checkNotNull(errorBody);
                            ErrorVO error = (ErrorVO) errorBody.getErrors().get(0);
                            CustomerTopupListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            String errorMessage = error.getErrorMessage();
                            error.getFieldErrorCode();
                            listener.onTopupError(errorMessage);
                        }
                        else {
                            CustomerTopupListener listener = viewModel.listener;
                            Intrinsics.checkNotNull(listener);
                            CustomerTopupResponse messageBody = response.body();
                            Intrinsics.checkNotNull(messageBody);
                            String message = messageBody.getMessage();
                            // A reply without a message or code is still reported as an error.
                            if(message == null || code == null) {
                                // For example a null message is sent as "null", and a message with
                                // a null code is sent unchanged.
                                listener.onTopupError(String.valueOf(message));
                                return;
                            }
                            Intrinsics.checkNotNull(message);
                            CustomerTopupResponse lastCodeBody = response.body();
                            Intrinsics.checkNotNull(lastCodeBody);
                            // Here message and code are both present, and the message alone is
                            // reported.
                            Integer code1 = lastCodeBody.getCode();
                            Intrinsics.checkNotNull(code1);
                            code1.intValue();
                            listener.onTopupError(message);
                        }
                    }
                    catch(Exception e) {
                        // failures while reporting the error are ignored
                    }
                }
                else {
                    CustomerTopupListener listener = viewModel.listener;
                    Intrinsics.checkNotNull(listener);
                    CustomerTopupResponse messageBody = response.body();
                    Intrinsics.checkNotNull(messageBody);
                    String message = messageBody.getMessage();
                    // The parsed body must carry a code before onCode1001 receives the message.
                    Integer code1 = ((CustomerTopupResponse) ResponseParser.getBody(message, response)).getCode();
                    Intrinsics.checkNotNull(code1);
                    code1.intValue();
                    listener.onCode1001(message);
                }
            }
        }
    }
}
