/*
 * Sends an agent logout request through the API held by NetworkInitializer.INSTANCE and hands the
 * outcome to the attached LogoutView. logout builds a three-argument failure callback and a
 * one-argument success callback, then gives both to a LogoutObserver subscribed to the request
 * Observable. The request is subscribed on the io scheduler and observed on the Android main
 * thread. service.theApi must be set before logout runs, and view must be set before a result
 * comes back.
 */
package app.auth2;

import app.model.LogoutObserver;
import initializers.NetworkInitializer;
import app.views.BaseView;
import app.views.LogoutView;

import kotlin.Unit;

import com.draberia.agent.network.ApiService;
import com.draberia.agent.network.requests.UserLogoutRequest;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutPresenter extends BasePresenter<LogoutView> implements LogoutCallback {

    /**
     * Shared singleton whose theApi field supplies the ApiService; it is read fresh on each logout
     * call.
     */
    public final NetworkInitializer service = NetworkInitializer.INSTANCE;

    @Override 
    public final void logout(UserLogoutRequest request) {
        // Failure callback: same three-argument shape as the login one, but only the message and
        // error list reach onLogoutFailure.
        final class ErrorHandler extends Lambda implements Function3 {
            @Override 
            public final Object invoke(Object msgArg, Object codeArg, Object errorsArg) {
                // The code argument is still cast to Number, so a non-numeric code throws
                // ClassCastException before the view is reached.
                String msg = (String) msgArg;
                ((Number) codeArg).intValue();
                List errorList = (List) errorsArg;
                Intrinsics.checkNotNullParameter(msg, "msg");
                Intrinsics.checkNotNullParameter(errorList, "errorList");
                BaseView currentView = view;
                // A missing view throws rather than dropping the result; throw null only closes
                // the branch for Java's flow rules.
                if (currentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
                ((LogoutView) currentView).onLogoutFailure(msg, errorList);
                return Unit.INSTANCE;
            }

            public ErrorHandler() {
                super(3);
            }
        }

        final ErrorHandler errorF = new ErrorHandler();
        // Success callback taking only a message; it rejects a null message and forwards it to
        // onLogoutSuccess.
        final class MessageHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object msgArg) {
                String msg = (String) msgArg;
                Intrinsics.checkNotNullParameter(msg, "msg");
                BaseView currentView = view;
                if (currentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
                ((LogoutView) currentView).onLogoutSuccess(msg);
                return Unit.INSTANCE;
            }

            public MessageHandler() {
                // super(1) gives this Lambda an arity of one, matching Function1.
                super(1);
            }
        }

        final MessageHandler doneF = new MessageHandler();
        // A null theApi makes logout throw before any request is built.
        ApiService api = (ApiService) service.theApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("theApi");
            throw null;
        }
        Observable observable = api.agentLogout(request);
        // Subscribe on one scheduler, then observe the results on another with a bounded buffer.
        Scheduler subscribeScheduler = Schedulers.io();
        Observable subscribed = observable.subscribeOn(subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        // LogoutObserver receives the success callback first and the failure callback second.
        subscribed.observeOn(observeScheduler).subscribe(new LogoutObserver(doneF, errorF));
    }
}
