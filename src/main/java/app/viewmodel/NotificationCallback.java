/*
 * Delivers the reply to a notification request to the listener held by NotificationViewModel,
 * passing only message text on errors, never codes. A missing body is reported straight away.
 * Otherwise CallValidator.validate's result is checked for the success flag, the body for the fail
 * flag, and then the body's code. Code 1001 leads to onForceLogout, and any other code becomes
 * onError from the first listed error or the body's message. The success, fail and 1001 paths also
 * pass the body's message with the response through ResponseParser.parse and read data or a code
 * from its result.
 */
package app.viewmodel;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.NotificationListVO;
import com.draberia.agent.network.responses.NotificationResponse;

import validation.CallValidator;
import parsing.ResponseParser;
import listeners.NotificationListener;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotificationCallback implements Callback<NotificationResponse> {
    public final NotificationViewModel viewModel;

    public NotificationCallback(NotificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
        // Retrofit gives no body for an HTTP error status; its status text is reported as a
        // transport failure's message is.
        if (response.body() == null) {
            NotificationListener notificationListener = this.viewModel.listener;
            if (notificationListener != null) {
                notificationListener.onError(response.message());
            }
            return;
        }
        NotificationResponse notificationListResponse = (NotificationResponse) CallValidator.validate(call, "call", response, "response");
        if (notificationListResponse.isResponseSuccess()) {
            NotificationListener notificationListener = this.viewModel.listener;
            // Outside the try block, a null listener makes the callback throw instead of dropping
            // the reply.
            checkNotNull(notificationListener);
            NotificationResponse body = response.body();
            checkNotNull(body);
            // The message may be null here; only the parsed data must be present.
            String message = body.getMessage();
            NotificationResponse notificationListResponse2 = (NotificationResponse) ResponseParser.parse(message, response);
            // The notification list comes from the parsed result, not from the body itself, and
            // must be non-null or the callback throws.
            NotificationListVO data = notificationListResponse2.getData();
            checkNotNull(data);
            notificationListener.onSuccess(message, data);
            return;
        }
        NotificationResponse body2 = response.body();
        checkNotNull(body2);
        if (body2.isResponseFail()) {
            NotificationListener notificationListener2 = this.viewModel.listener;
            checkNotNull(notificationListener2);
            NotificationResponse body3 = response.body();
            checkNotNull(body3);
            String message2 = body3.getMessage();
            NotificationResponse notificationListResponse3 = (NotificationResponse) ResponseParser.parse(message2, response);
            // The parsed code must be present or the callback throws, though only the body's
            // message is passed on.
            Integer code = notificationListResponse3.getCode();
            checkNotNull(code);
            code.intValue();
            notificationListener2.onError(message2);
            return;
        }
        NotificationResponse body4 = response.body();
        checkNotNull(body4);
        Integer code2 = body4.getCode();
        // A null code or any code other than 1001 lands here; exactly 1001 goes to the forced
        // logout below.
        if (code2 == null || code2.intValue() != 1001) {
            // Exceptions in this block, such as a null listener, end the callback silently.
            try {
                NotificationResponse body5 = response.body();
                checkNotNull(body5);
                // Only the first error's message is sent; for example, errors [e1, e2] gives
                // onError(e1's message).
                if (body5.getErrors() != null && body5.getErrors().size() > 0) {
                    NotificationResponse body6 = response.body();
                    checkNotNull(body6);
                    ErrorVO errorVO = body6.getErrors().get(0);
                    NotificationListener notificationListener3 = this.viewModel.listener;
                    checkNotNull(notificationListener3);
                    String errorMessage = errorVO.getErrorMessage();
                    errorVO.getFieldErrorCode();
                    notificationListener3.onError(errorMessage);
                    return;
                }
                NotificationListener notificationListener4 = this.viewModel.listener;
                checkNotNull(notificationListener4);
                NotificationResponse body7 = response.body();
                checkNotNull(body7);
                String message3 = body7.getMessage();
                // A body without a message is reported as the text "null".
                message3 = String.valueOf(message3);
                checkNotNull(message3);
                notificationListener4.onError(message3);
                return;
            } catch (Exception unused) {
                return;
            }
        }
        NotificationListener notificationListener5 = this.viewModel.listener;
        checkNotNull(notificationListener5);
        NotificationResponse body8 = response.body();
        checkNotNull(body8);
        String message4 = body8.getMessage();
        // On the code 1001 path the parsed code must be non-null, and the body's message, which
        // may be null, goes to onForceLogout.
        NotificationResponse notificationListResponse4 = (NotificationResponse) ResponseParser.parse(message4, response);
        Integer code3 = notificationListResponse4.getCode();
        checkNotNull(code3);
        code3.intValue();
        notificationListener5.onForceLogout(message4);
    }

    @Override
    public void onFailure(Call<NotificationResponse> call, Throwable th) {
        checkNotNullParameter(call, "call");
        checkNotNullParameter(th, "t");
        // A missing listener drops the failure here, while onResponse requires a listener on every
        // path but an HTTP error status.
        NotificationListener notificationListener = this.viewModel.listener;
        if (notificationListener == null) {
            return;
        }
        String message = th.getMessage();
        // A throwable without a message is reported as "null".
        message = String.valueOf(message);
        checkNotNull(message);
        notificationListener.onError(message);
    }
}
