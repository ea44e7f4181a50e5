package app.auth2;

import androidx.fragment.app.n_2;

import app.model.ConfigInitializer;
import app.model.LoginObserver;
import app.views.BaseView;
import app.views.LoginView;

import b7.h_2;

import com.draberia.agent.data.vos.LoginWithOTPPhoneVO;
import com.draberia.agent.network.ApiService;
import com.draberia.agent.network.requests.UserLoginRequest;

import java.util.List;

import m6.g_2;

import m7.q_2;

import n7.i_2;
import n7.j_2;

import v6.f_2;

public final class LoginPresenter extends BasePresenter<LoginView> implements LoginCallback {

    /**
     * theApi on this shared instance must be set before login is called.
     */
    public final ConfigInitializer service = ConfigInitializer.INSTANCE;

    @Override
    public final void login(UserLoginRequest request) {
        // Three-argument failure callback taking message, numeric code and error list, all passed
        // to onLoginFailure.
        final class ErrorHandler extends j_2 implements q_2 {
            @Override 
            public final Object e(Object msgArg, Object codeArg, Object errorsArg) {
                String msg = (String) msgArg;
                // The code arrives boxed as a Number and is passed on as an int.
                int intValue = ((Number) codeArg).intValue();
                List errorList = (List) errorsArg;
                i_2.f(msg, "msg");
                i_2.f(errorList, "errorList");
                BaseView currentView = view;
                // A missing view ends in an exception rather than a silently dropped result.
                if (currentView == null) {
                    i_2.k("mView");
                    throw null;
                }
                ((LoginView) currentView).onLoginFailure(intValue, msg, errorList);
                return h_2.a;
            }

            public ErrorHandler() {
                super(3);
            }
        }

        final ErrorHandler errorF = new ErrorHandler();
        final class SuccessHandler extends j_2 implements q_2 {
            @Override 
            public final Object e(Object msgArg, Object agentArg, Object flagArg) {
                String msg = (String) msgArg;
                LoginWithOTPPhoneVO useragent = (LoginWithOTPPhoneVO) agentArg;
                // The flag arrives boxed as a Boolean and reaches onLoginSuccess unboxed.
                boolean booleanValue = ((Boolean) flagArg).booleanValue();
                i_2.f(msg, "msg");
                i_2.f(useragent, "useragent");
                BaseView currentView = view;
                if (currentView == null) {
                    i_2.k("mView");
                    throw null;
                }
                ((LoginView) currentView).onLoginSuccess(msg, useragent, booleanValue);
                return h_2.a;
            }

            public SuccessHandler() {
                super(3);
            }
        }

        final SuccessHandler doneF = new SuccessHandler();
        ApiService api = (ApiService) service.theApi;
        // Without an API set, login throws before any request is built.
        if (api == null) {
            i_2.k("theApi");
            throw null;
        }
        // Login goes through the OTP endpoint with the request as given.
        m6.d_2 observable = api.agentOTPLogin(request);
        // Subscribe on one scheduler, then observe the results on another with a bounded buffer.
        g_2 subscribeScheduler = a7.a_2.a;
        if (subscribeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        f_2 subscribed = new f_2<>(observable, subscribeScheduler);
        n6.c_2 observeScheduler = n6.a_2.a;
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = m6.b_2.a;
        // A zero or negative buffer size is refused before the observer is attached.
        if (bufferSize <= 0) {
            throw new IllegalArgumentException(n_2.f("bufferSize > 0 required but it was ", bufferSize));
        }
        // LoginObserver takes the success handler first, then the error handler.
        new v6.c_2<>(subscribed, observeScheduler, bufferSize).a(new LoginObserver(doneF, errorF));
    }
}
