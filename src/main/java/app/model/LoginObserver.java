/*
 * Adapts an RxJava login stream to two Kotlin functions supplied by the caller. isResponseSuccess
 * sends each emitted response to either the success or the error function, and onError maps any
 * throwable to the error function. Subscription and completion are ignored.
 */
package app.model;

import com.draberia.agent.data.vos.ErrorVO;
import com.draberia.agent.data.vos.LoginWithOTPPhoneVO;
import com.draberia.agent.network.responses.UserOTPLoginResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Receives the OTP-login answer. Success passes the message, the data and its is_valid flag (true:
 * the agent may go straight in); any other code passes message, code and errors to the error
 * function, and a transport failure passes its message with code 500.
 */
public final class LoginObserver implements Observer<UserOTPLoginResponse> {
    private final Function3<String, LoginWithOTPPhoneVO, Boolean, Unit> success;
    private final Function3<String, Integer, List<ErrorVO>, Unit> error;

    public LoginObserver(Function3<String, LoginWithOTPPhoneVO, Boolean, Unit> success, Function3<String, Integer, List<ErrorVO>, Unit> error) {
        this.success = success;
        this.error = error;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(UserOTPLoginResponse response) {
        if (response.isResponseSuccess()) {
            LoginWithOTPPhoneVO data = response.getData();
            // data is dereferenced to read is_valid, so a success response without data throws
            // here.
            this.success.invoke(response.getMessage(), data, data.is_valid());
        } else {
            this.error.invoke(response.getMessage(), response.getCode(), response.getErrors());
        }
    }

    @Override
    public final void onError(Throwable e) {
        // String.valueOf turns a null exception message into the text "null"; the empty list means
        // no field errors.
        this.error.invoke(String.valueOf(e.getMessage()), 500, new ArrayList<ErrorVO>());
    }

    @Override
    public final void onComplete() {
    }
}
