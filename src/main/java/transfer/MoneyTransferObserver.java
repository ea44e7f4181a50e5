/*
 * Routes every answer of the transfer screen's requests to MoneyTransferFragment, whether it
 * arrives through RxJava (onNext, onError) or a Retrofit callback (onResponse, onFailure). Both
 * body paths meet in handle, which reads code, message, errors and data from either response shape
 * and calls exactly one fragment method. Both throwable paths report the throwable's message. The
 * instance holds only the fragment and kind and no other state, so the same observer class serves
 * either API style.
 */
package transfer;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.BaseObjectResponse;
import com.draberia.agent.network.responses.ValidationSuccessResponse;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives one answer of the money-transfer screen, from an RxJava call or a Retrofit callback;
 * kind says which request it answers. Code 1 hands the data on, 1001 ends the session, any other
 * code shows the first error or the message, and a transport failure comes as code 500.
 */
public final class MoneyTransferObserver<T> implements Observer<T>, Callback<T> {
    public final MoneyTransferFragment fragment;
    public final int kind;

    public MoneyTransferObserver(MoneyTransferFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(T response) {
        handle(response);
    }

    @Override
    public final void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null", so the fragment never receives
        // null here.
        fragment.onRequestFailed(500, String.valueOf(e.getMessage()));
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // Retrofit gives no body for an HTTP error status.
        if (body == null) {
            // The real HTTP status and reason go on, so a 404 arrives as 404 and not as the 500
            // used for transport failures.
            fragment.onRequestFailed(response.code(), response.message());
            return;
        }
        handle(body);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        fragment.onRequestFailed(500, String.valueOf(t.getMessage()));
    }

    /**
     * The validation answer is flat (responseCode, responseMessage); every other one is the code,
     * message, data envelope.
     */
    public final void handle(T response) {
        Integer code;
        String message;
        List<ErrorVO> errors;
        // Stays null for the flat validation answer, so onTransferResult receives null data for
        // that kind.
        Object data = null;
        if (response instanceof ValidationSuccessResponse) {
            ValidationSuccessResponse flat = (ValidationSuccessResponse) response;
            code = flat.getResponseCode();
            message = flat.getResponseMessage();
            errors = flat.getErrors();
        } else {
            // Anything that is not the flat type is cast to the envelope; any other response type
            // throws ClassCastException here.
            BaseObjectResponse envelope = (BaseObjectResponse) response;
            code = envelope.getCode();
            message = envelope.getMessage();
            errors = envelope.getErrors();
            data = envelope.getData();
        }
        // Order matters: code decides success and session end before errors are read, so a code-1
        // answer that also carries errors still succeeds. A null code skips both and falls to the
        // error branches.
        if (code != null && code.intValue() == 1) {
            fragment.onTransferResult(kind, String.valueOf(message), data);
        } else if (code != null && code.intValue() == 1001) {
            fragment.onSessionExpired(String.valueOf(message));
        } else if (errors != null && errors.size() > 0) {
            // Code 0 marks a failure the server answered, unlike the 500 of a transport failure;
            // with several errors only the first one's message is shown.
            fragment.onRequestFailed(0, errors.get(0).getErrorMessage());
        } else {
            fragment.onRequestFailed(0, String.valueOf(message));
        }
    }
}
