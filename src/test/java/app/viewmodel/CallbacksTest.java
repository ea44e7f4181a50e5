/*
 * Feeds failure answers to every list, report and form callback and checks that the one proxy
 * screen hears exactly one listener call for each. callbacks() installs an ApiService proxy whose
 * every method returns the capturing call, so each history or profile load enqueues a callback
 * that call keeps in enqueued; the rest are built directly around view models wired to screen.
 * answer() delivers one answer as a failure, a parsed 200 body or a raw Response, and returns what
 * screen recorded; assertHeardOnce repeats that over the whole map. ApiClient.service is static
 * and shared, so clearService resets it after every test.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.ApiService;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listener.AddressView;
import listener.ApiResponseListener;
import listener.FeeView;
import listeners.AuthListener;
import listeners.BalanceReceivedListener;
import listeners.BalanceSendListener;
import listeners.BalanceTransferListener;
import listeners.CategoryListener;
import listeners.ChangePasswordListener;
import listeners.ContactUsListener;
import listeners.CustomerTopupListener;
import listeners.DistributorReportListener;
import listeners.MerchantListener;
import listeners.MeterBillListener;
import listeners.NotificationListener;
import listeners.SalesHistoryListener;
import okhttp3.ResponseBody;
import views.ContactSelectionView;
import views.ErrorHandler;
import views.MerchantListListener;
import views.ResetPasswordView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Answers the stand-in server never gives, handed to the callbacks and view models as Retrofit would: an
// HTTP error status, a refusal without message, code or error list, and a transport failure without a
// message. Each reaches the screen's listener once, as a failure, instead of crashing or being dropped.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class CallbacksTest {

    /**
     * Holds one "name [args]" entry per listener call; answer() clears it first, so it only ever
     * reflects the latest answer.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Overwritten by every enqueue, so callbacks() must read it right after each load and before
     * the next one.
     */
    private Callback<Object> enqueued;
    /**
     * Only enqueue does anything here, keeping its callback; every other Call method just returns
     * null.
     */
    private final Call<Object> call = proxy(Call.class, (p, m, a) -> {
        if (m.getName().equals("enqueue")) {
            enqueued = (Callback<Object>) a[0];
        }
        return null;
    });
    /**
     * Every screen listener at once; records each call by name and arguments. Like the Kotlin screens, it
     * refuses a null argument.
     */
    private final Object screen = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {
            AddressView.class, ApiResponseListener.class, DistributorReportListener.class, MerchantListener.class,
            BalanceReceivedListener.class, BalanceSendListener.class, SalesHistoryListener.class, AuthListener.class,
            ResetPasswordView.class, BalanceTransferListener.class, ChangePasswordListener.class,
            MerchantListListener.class, MeterBillListener.class, CategoryListener.class, FeeView.class,
            ContactSelectionView.class, ContactUsListener.class, CustomerTopupListener.class,
            NotificationListener.class, ErrorHandler.class}, (p, m, a) -> {
                // Throwing here fails the test with the method and arguments named, rather than
                // recording a call that passed null on to a screen.
                if (a != null && Arrays.asList(a).contains(null)) {
                    throw new NullPointerException(m.getName() + " " + Arrays.toString(a));
                }
                // These strings are what assertHeardOnce searches; a method with no arguments is
                // recorded as "name null", because Arrays.toString of a null array gives "null".
                heard.add(m.getName() + " " + Arrays.toString(a));
                // Every listener method is answered as if it were void.
                return null;
            });

    @After
    public void clearService() {
        // callbacks() leaves the proxy in this static field, and clearing it stops that proxy from
        // reaching later tests that use the real service.
        ApiClient.service = null;
    }

    /**
     * The unchecked cast to T lets callers assign the proxy straight to a Call<Object> or
     * ApiService field without casting.
     */
    private static <T> T proxy(Class<?> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /**
     * The callbacks, each with screen as its listener; those whose refusals are not checked here (the
     * profile lists, which take any 2xx answer as their list, and the transfer, password, merchant-list
     * and product-item ones) only with others.
     */
    private Map<String, Callback<Object>> callbacks(boolean others) {
        // The view models take the Robolectric application as their constructor argument.
        Application app = RuntimeEnvironment.getApplication();
        // Every service method, whatever its arguments, returns the same call, so each load below
        // ends by handing its callback to enqueue.
        ApiClient.service = proxy(ApiService.class, (p, m, a) -> call);
        Map<String, Callback<Object>> all = new LinkedHashMap<>();
        BalanceReceivedViewModel received = new BalanceReceivedViewModel(app);
        received.listener = (BalanceReceivedListener) screen;
        // The id, session and third argument are never inspected by the proxy service; the
        // callback this load enqueues is stored on the next line.
        received.loadBalanceReceivedHistory(1L, "s", null);
        all.put("received", enqueued);
        BalanceSendViewModel sent = new BalanceSendViewModel(app);
        sent.listener = (BalanceSendListener) screen;
        sent.loadBalanceSendHistory(1L, "s", null);
        all.put("sent", enqueued);
        SalesHistoryViewModel sales = new SalesHistoryViewModel(app);
        sales.listener = (SalesHistoryListener) screen;
        sales.loadSalesHistory(1L, "s", null);
        all.put("sales", enqueued);
        ProfileViewModel profile = new ProfileViewModel(app);
        // The profile view model reports through two listener fields, and both are the same
        // recording proxy.
        profile.profileView = (ApiResponseListener) screen;
        profile.locationView = (AddressView) screen;
        profile.fetchProfile(1L, "s", null);
        all.put("profile", enqueued);
        DistributorReportViewModel distributor = new DistributorReportViewModel(app);
        distributor.listener = (DistributorReportListener) screen;
        MerchantViewModel merchant = new MerchantViewModel(app);
        merchant.listener = (MerchantListener) screen;
        ForgetPasswordViewModel forget = new ForgetPasswordViewModel(app);
        forget.listener = (AuthListener) screen;
        ResetPasswordViewModel resetPassword = new ResetPasswordViewModel(app);
        resetPassword.listener = (ResetPasswordView) screen;
        ProcessBalanceTransferViewModel transfer = new ProcessBalanceTransferViewModel(app);
        transfer.listener = (BalanceTransferListener) screen;
        ProductViewModel products = new ProductViewModel(app);
        products.listener = (MeterBillListener) screen;
        CalculateFeeViewModel fee = new CalculateFeeViewModel(app);
        fee.feeView = (FeeView) screen;
        CategoryViewModel categories = new CategoryViewModel(app);
        categories.listener = (CategoryListener) screen;
        CheckSignUpViewModel signUp = new CheckSignUpViewModel(app);
        signUp.listener = (ContactSelectionView) screen;
        ContactUsViewModel contact = new ContactUsViewModel(app);
        contact.listener = (ContactUsListener) screen;
        CustomerTopupViewModel topup = new CustomerTopupViewModel(app);
        topup.listener = (CustomerTopupListener) screen;
        NotificationViewModel notifications = new NotificationViewModel(app);
        notifications.listener = (NotificationListener) screen;
        NearByMerchantViewModel nearBy = new NearByMerchantViewModel(app);
        nearBy.listener = (ErrorHandler) screen;
        // The remaining callbacks are built directly; several share one view model, for example
        // six take forget, so each is still keyed by its own class.
        put(all, new DistributorReportCallback(distributor), new ReportCallback(merchant),
                new MerchantListPreloadCallback(merchant), new SignUpValidationCallback(forget),
                new RecoveryOtpRequestCallback(resetPassword), new ProcessBalanceTransferCallback(transfer),
                new AgentProductSalesCallback(products), new CheckMeterBillCallback(products),
                new ProductListCallback(products), new CalculateFeeCallback(fee), new CategoryListCallback(categories),
                new CheckSignUpCallback(signUp), new ContactUsCallback(contact), new CustomerTopupCallback(topup),
                new NotificationCallback(notifications), new ForgetPasswordVerifyCallback(forget),
                new OtpResendCallback(forget), new RegisterCallback(forget), new ResendOtpCallback(forget),
                new VerifyLoginOtpCallback(forget), new VerifyOtpCallback(forget), new ResetPasswordCallback(resetPassword),
                new ValidationSuccessCallback(profile), new MerchantProductCallback(merchant),
                new NearByMerchantCallback(nearBy));
        // These extra callbacks are only used by the HTTP error and transport failure tests; the
        // refusal tests call with others false.
        if (others) {
            ChangePasswordViewModel password = new ChangePasswordViewModel(app);
            password.listener = (ChangePasswordListener) screen;
            MerchantListByAgentViewModel merchants = new MerchantListByAgentViewModel(app);
            merchants.listener = (MerchantListListener) screen;
            put(all, new AreaCodeCheckCallback(profile), new CityListCallback(profile), new PrinterListCallback(profile),
                    new StateListCallback(profile), new TownshipListCallback(profile), new BalanceTransferCallback(transfer),
                    new ChangePasswordCallback(password), new MerchantListByAgentCallback(merchants),
                    new ProductItemCallback(products));
        }
        return all;
    }

    /**
     * Keys are simple class names, so a second callback of the same class would replace the first;
     * the LinkedHashMap keeps failures reported in this listing order.
     */
    private static void put(Map<String, Callback<Object>> all, Callback<?>... callbacks) {
        for (Callback<?> callback : callbacks) {
            all.put(callback.getClass().getSimpleName(), (Callback<Object>) callback);
        }
    }

    /** What the screen hears when callback gets this answer; a JSON string is a 200 body of its type. */
    private List<String> answer(Callback<Object> callback, Object answer) {
        // The list returned is heard itself, so a caller must read it before the next answer
        // clears it, as assertHeardOnce does.
        heard.clear();
        if (answer instanceof Throwable) {
            callback.onFailure(call, (Throwable) answer);
        } else if (answer instanceof String) {
            // The body type is the argument of the callback class's first generic interface: a
            // class implementing Callback<X> first parses the JSON as X; any other shape fails
            // this cast.
            Type type = ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
            // Response.success wraps the parsed body as a 200 answer, which is the path the
            // refusal tests need to reach.
            callback.onResponse(call, Response.success(new Gson().fromJson((String) answer, type)));
        } else {
            callback.onResponse(call, (Response<Object>) answer);
        }
        return heard;
    }

    private void assertHeardOnce(Object answer, String text, Map<String, Callback<Object>> callbacks) {
        for (Map.Entry<String, Callback<Object>> entry : callbacks.entrySet()) {
            List<String> calls = answer(entry.getValue(), answer);
            // The key and the recorded calls go into the failure message, so a failing run names
            // which callback went silent or spoke twice.
            assertEquals(entry.getKey() + " " + calls, 1, calls.size());
            assertTrue(entry.getKey() + " " + calls, calls.get(0).contains(text));
        }
    }

    @Test
    public void httpErrorStatusIsReportedWithItsText() {
        // Status 500 with an empty body and no media type; the expected text is the message
        // Retrofit's Response.error gives the raw response.
        assertHeardOnce(Response.error(500, ResponseBody.create(null, "")), "Response.error()", callbacks(true));
    }

    // The registration, OTP check and profile save answers are flat: their message is responseMessage and
    // their code a plain number.
    @Test
    public void refusalWithoutMessageOrCodeIsReported() {
        // No message at all; the one listener call must still carry the text "null" inside an
        // argument, since a null argument would fail in screen.
        assertHeardOnce("{\"code\":0,\"errors\":[]}", "null", callbacks(false));
        // A second answer, this time with no code field, checked on a fresh set of callbacks.
        assertHeardOnce("{\"message\":\"Refused\",\"responseMessage\":\"Refused\",\"errors\":[]}", "Refused",
                callbacks(false));
    }

    @Test
    public void refusalWithoutErrorListIsReportedByItsMessage() {
        // Unlike the empty list in the test above, errors is explicitly null here, which the
        // message path must survive.
        assertHeardOnce("{\"code\":0,\"message\":\"Refused\",\"responseMessage\":\"Refused\",\"errors\":null}",
                "Refused", callbacks(false));
    }

    @Test
    public void transportFailureWithoutMessageIsReported() {
        // An IOException has a null getMessage(), so the screen's one call is expected to show the
        // text "null".
        assertHeardOnce(new IOException(), "null", callbacks(true));
    }
}
