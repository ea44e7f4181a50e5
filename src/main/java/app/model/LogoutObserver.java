/*
 * Adapts an RxJava logout stream to a one-argument success function and a three-argument error
 * function. isResponseSuccess routes each response, a throwable goes to the error function, and
 * subscription and completion do nothing.
 */
package app.model;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.network.responses.UserLogoutResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Receives the logout answer. Success passes the message on; any other code passes message, code
 * and errors to the error function, and a transport failure passes its message with code 500.
 */
public final class LogoutObserver implements Observer<UserLogoutResponse> {
    private final Function1<String, Unit> success;
    private final Function3<String, Integer, List<ErrorVO>, Unit> error;

    public LogoutObserver(Function1<String, Unit> success, Function3<String, Integer, List<ErrorVO>, Unit> error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(UserLogoutResponse response) {
        if (response.isResponseSuccess()) {
            // Only the message is passed on; the rest of a successful response is not used.
            this.success.invoke(response.getMessage());
        } else {
            this.error.invoke(response.getMessage(), response.getCode(), response.getErrors());
        }
    }

    @Override
    public final void onError(Throwable e) {
        // A null exception message becomes the text "null"; the empty list means no field errors.
        this.error.invoke(String.valueOf(e.getMessage()), 500, new ArrayList<ErrorVO>());
    }

    @Override
    public final void onComplete() {
    }
}
