/*
 * Sends an agent login request through the API held by ConfigInitializer.INSTANCE and hands the
 * outcome to the attached LoginView. login builds two three-argument callbacks, one forwarding
 * failure details and one forwarding success data, and gives both to a LoginObserver subscribed to
 * the request Observable. The request is subscribed on the io scheduler and observed on the
 * Android main thread. service.theApi must be set before login is called, and view must be set
 * before a result comes back.
 */
package app.auth2;

import initializers.ConfigInitializer;
import app.model.LoginObserver;
import app.views.BaseView;
import app.views.LoginView;

import kotlin.Unit;

import com.draberia.agent.data.vos.LoginWithOTPPhoneVO;
import com.draberia.agent.network.ApiService;
import com.draberia.agent.network.requests.UserLoginRequest;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginPresenter extends BasePresenter<LoginView> implements LoginCallback {

    /**
     * Shared singleton whose theApi field supplies the ApiService; it is read on every login call
     * rather than cached here.
     */
    public final ConfigInitializer service = ConfigInitializer.INSTANCE;

    @Override
    public final void login(UserLoginRequest request) {
        // Failure callback: casts its arguments to message, numeric code and error list, rejects a
        // null message or list through Kotlin's parameter check, then passes code, message and
        // list in that order to onLoginFailure.
        final class ErrorHandler extends Lambda implements Function3 {
            @Override 
            public final Object invoke(Object msgArg, Object codeArg, Object errorsArg) {
                String msg = (String) msgArg;
                // The code may arrive as any Number; intValue narrows it, so a Long 401 becomes
                // the int 401.
                int intValue = ((Number) codeArg).intValue();
                List errorList = (List) errorsArg;
                Intrinsics.checkNotNullParameter(msg, "msg");
                Intrinsics.checkNotNullParameter(errorList, "errorList");
                BaseView currentView = view;
                // With no view attached this throws instead of dropping the result; the throw null
                // after it only ends the branch for Java's flow rules.
                if (currentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
                ((LoginView) currentView).onLoginFailure(intValue, msg, errorList);
                return Unit.INSTANCE;
            }

            public ErrorHandler() {
                // super(3) records an arity of three for the Kotlin Lambda base, matching
                // Function3.
                super(3);
            }
        }

        final ErrorHandler errorF = new ErrorHandler();
        // Success callback: casts its arguments to message, LoginWithOTPPhoneVO and flag, unboxes
        // the flag, so a null flag throws, and forwards all three to onLoginSuccess.
        final class SuccessHandler extends Lambda implements Function3 {
            @Override 
            public final Object invoke(Object msgArg, Object agentArg, Object flagArg) {
                String msg = (String) msgArg;
                LoginWithOTPPhoneVO useragent = (LoginWithOTPPhoneVO) agentArg;
                boolean booleanValue = ((Boolean) flagArg).booleanValue();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Intrinsics.checkNotNullParameter(useragent, "useragent");
                BaseView currentView = view;
                if (currentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mView");
                    throw null;
                }
                ((LoginView) currentView).onLoginSuccess(msg, useragent, booleanValue);
                return Unit.INSTANCE;
            }

            public SuccessHandler() {
                super(3);
            }
        }

        final SuccessHandler doneF = new SuccessHandler();
        // theApi is an untyped field cast to ApiService; if it is null, login throws here before
        // any request is built.
        ApiService api = (ApiService) service.theApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("theApi");
            throw null;
        }
        Observable observable = api.agentOTPLogin(request);
        // Subscribe on one scheduler, then observe the results on another with a bounded buffer.
        Scheduler subscribeScheduler = Schedulers.io();
        Observable subscribed = observable.subscribeOn(subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        // Both callbacks go to LoginObserver, and the Disposable that subscribe returns is not
        // kept.
        subscribed.observeOn(observeScheduler).subscribe(new LoginObserver(doneF, errorF));
    }
}
