/*
 * Drives whole flows against StubServer on a free port. Login by phone and PIN through
 * LoginPresenter yields an OTP token, and the OTP read from StubServer.lastOtp is verified through
 * VerifyLoginOtpCallback. After that, the profile balance and a product sale run through their
 * view models. Each screen is a dynamic proxy that records every listener call as its method name
 * plus arguments, and await idles the main looper until exactly one call is present.
 * ApiClient.service and ConfigInitializer's theApi are shared statics, set before each test and
 * cleared after it.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.draberia.agent.data.vos.AgentProductItemSalesVO;
import com.draberia.agent.data.vos.LoginWithOTPPhoneVO;
import com.draberia.agent.data.vos.ProfileVO;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.AgentProfileRequest;
import com.draberia.agent.network.requests.GetAgentProductItemsSalesRequest;
import com.draberia.agent.network.requests.OTPLoginVerifyRequest;
import com.draberia.agent.network.requests.UserLoginRequest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.auth2.LoginPresenter;
import app.viewmodel.AgentProductSalesCallback;
import app.viewmodel.ForgetPasswordViewModel;
import app.viewmodel.ProductViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.VerifyLoginOtpCallback;
import app.views.LoginView;
import initializers.ConfigInitializer;
import listener.ApiResponseListener;
import listeners.AuthListener;
import listeners.MeterBillListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// A job's path against the in-process stand-in server, through the app's own ApiClient, presenter, view
// models and callbacks as the login, OTP, top-up and profile screens join them.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerFlowTest {

    private static final String PHONE = "09111111111";
    private static final String PIN = "123456";

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        ApiClient.service = ApiClient.create("http://127.0.0.1:" + server.getPort() + "/");
        ConfigInitializer.INSTANCE.theApi = ApiClient.service;
    }

    @After
    public void stopServer() {
        server.stop();
        ApiClient.service = null;
        ConfigInitializer.INSTANCE.theApi = null;
    }

    /** A screen: records each listener call as [method name, arguments...]. */
    private static <T> T screen(Class<T> type, List<Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            call.addAll(args == null ? List.of() : Arrays.asList(args));
            calls.add(call.toArray());
            return null;
        }));
    }

    /** Runs the main looper until the screen got its one call. */
    private static Object[] await(List<Object[]> calls) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("calls: " + calls.size(), 1, calls.size());
        return calls.remove(0);
    }

    /** The login screen's step: phone and PIN through LoginPresenter; answers the OTP token. */
    private static String loginForOtpToken() throws InterruptedException {
        List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
        LoginPresenter presenter = new LoginPresenter();
        presenter.view = screen(LoginView.class, calls);
        presenter.login(new UserLoginRequest(PHONE, PIN, 1));
        Object[] call = await(calls);
        assertEquals(Arrays.toString(call), "onLoginSuccess", call[0]);
        assertFalse((Boolean) call[3]);
        String token = ((LoginWithOTPPhoneVO) call[2]).getOtp_auth_data().getToken();
        assertNotNull(token);
        return token;
    }

    /** The OTP screen's step (resendFlag path after a login): verifyLoginOTP read by VerifyLoginOtpCallback. */
    private static Object[] verifyOtp(String otp, String token) throws InterruptedException {
        List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
        ForgetPasswordViewModel viewModel = new ForgetPasswordViewModel(RuntimeEnvironment.getApplication());
        viewModel.setAuthListener(screen(AuthListener.class, calls));
        ApiClient.service.verifyLoginOTP(new OTPLoginVerifyRequest(otp, token, PHONE, 1))
                .enqueue(new VerifyLoginOtpCallback(viewModel));
        return await(calls);
    }

    private static UserAgentDataVO login() throws InterruptedException {
        String token = loginForOtpToken();
        Object[] call = verifyOtp(StubServer.lastOtp(PHONE), token);
        assertEquals(Arrays.toString(call), "onOtpVerified", call[0]);
        return (UserAgentDataVO) call[2];
    }

    /** The profile screen's step: ProfileViewModel.fetchProfile; answers the remaining balance. */
    private static int balance(UserAgentDataVO agent) throws InterruptedException {
        List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
        ProfileViewModel viewModel = new ProfileViewModel(RuntimeEnvironment.getApplication());
        viewModel.profileView = screen(ApiResponseListener.class, calls);
        viewModel.fetchProfile((long) agent.getAgentId(), agent.getSessionId(), new AgentProfileRequest(agent.getAgentId()));
        Object[] call = await(calls);
        assertEquals(Arrays.toString(call), "onProfileLoaded", call[0]);
        return ((ProfileVO) call[2]).getRemainingBalance();
    }

    @Test
    public void phoneAndPinThenOtpEndWithASession() throws Exception {
        UserAgentDataVO agent = login();

        assertEquals(1, agent.getAgentId());
        assertEquals(PHONE, agent.getPhoneNo());
        assertFalse(agent.getSessionId() == null || agent.getSessionId().isEmpty());
    }

    @Test
    public void saleLowersTheBalance() throws Exception {
        UserAgentDataVO agent = login();
        int before = balance(agent);

        // TopUpFragment.processTopUp: item 1 is "1,000 Ks" of the direct top-up product MPT Top-up.
        List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
        ProductViewModel viewModel = new ProductViewModel(RuntimeEnvironment.getApplication());
        viewModel.listener = screen(MeterBillListener.class, calls);
        GetAgentProductItemsSalesRequest request = new GetAgentProductItemsSalesRequest("09444444444", 1, 1,
                agent.getAgentId(), "", "");
        ApiClient.getApiService().getAgentProductItemsSales((long) agent.getAgentId(), agent.getSessionId(), request)
                .enqueue(new AgentProductSalesCallback(viewModel));
        Object[] call = await(calls);

        assertEquals(Arrays.toString(call), "onAgentProductSalesSuccess", call[0]);
        AgentProductItemSalesVO sale = (AgentProductItemSalesVO) call[2];
        assertEquals("Success", sale.getTransactionStatusDesc());
        assertEquals(before - 1000, balance(agent));
        assertTrue(sale.getAgentRemainingBalanceTextDesc(), sale.getAgentRemainingBalanceTextDesc()
                .startsWith(String.format(Locale.US, "%,d", before - 1000)));
    }

    @Test
    public void wrongOtpIsRefusedWithTheServersMessage() throws Exception {
        String token = loginForOtpToken();
        String otp = StubServer.lastOtp(PHONE);
        String wrong = otp.equals("000000") ? "111111" : "000000";

        Object[] call = verifyOtp(wrong, token);

        assertEquals(Arrays.toString(call), "onVerifyFailed", call[0]);
        assertEquals("The OTP code is wrong.", call[1]);
    }
}
