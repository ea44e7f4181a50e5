package app.auth2;

import androidx.fragment.app.n_2;

import app.model.LogoutObserver;
import app.model.NetworkInitializer;
import app.views.BaseView;
import app.views.LogoutView;

import b7.h_2;

import com.draberia.agent.network.ApiService;
import com.draberia.agent.network.requests.UserLogoutRequest;

import java.util.List;

import m6.g_2;

import m7.l_2;
import m7.q_2;

import n7.i_2;
import n7.j_2;

import v6.f_2;

public final class LogoutPresenter extends BasePresenter<LogoutView> implements LogoutCallback {

    /**
     * Uses NetworkInitializer, unlike login, so its theApi must be set separately.
     */
    public final NetworkInitializer service = NetworkInitializer.INSTANCE;

    @Override 
    public final void logout(UserLogoutRequest request) {
        // Three-argument failure callback; only the message and error list reach onLogoutFailure.
        final class ErrorHandler extends j_2 implements q_2 {
            @Override 
            public final Object e(Object msgArg, Object codeArg, Object errorsArg) {
                String msg = (String) msgArg;
                ((Number) codeArg).intValue();
                List errorList = (List) errorsArg;
                i_2.f(msg, "msg");
                i_2.f(errorList, "errorList");
                BaseView currentView = view;
                // A missing view ends in an exception rather than a silently dropped result.
                if (currentView == null) {
                    i_2.k("mView");
                    throw null;
                }
                ((LogoutView) currentView).onLogoutFailure(msg, errorList);
                return h_2.a;
            }

            public ErrorHandler() {
                super(3);
            }
        }

        final ErrorHandler errorF = new ErrorHandler();
        // One-argument success callback that forwards the message to onLogoutSuccess.
        final class MessageHandler extends j_2 implements l_2 {
            @Override
            public final Object invoke(Object msgArg) {
                String msg = (String) msgArg;
                i_2.f(msg, "msg");
                BaseView currentView = view;
                if (currentView == null) {
                    i_2.k("mView");
                    throw null;
                }
                ((LogoutView) currentView).onLogoutSuccess(msg);
                return h_2.a;
            }

            public MessageHandler() {
                super(1);
            }
        }

        final MessageHandler doneF = new MessageHandler();
        ApiService api = (ApiService) service.theApi;
        // Without an API set, logout throws before any request is built.
        if (api == null) {
            i_2.k("theApi");
            throw null;
        }
        m6.d_2 observable = api.agentLogout(request);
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
        if (bufferSize <= 0) {
            // A zero or negative buffer size is refused before the observer is attached.
            throw new IllegalArgumentException(n_2.f("bufferSize > 0 required but it was ", bufferSize));
        }
        // LogoutObserver takes the success handler first, then the error handler.
        new v6.c_2<>(subscribed, observeScheduler, bufferSize).a(new LogoutObserver(doneF, errorF));
    }
}
