/*
 * Shared setup for UI tests. start launches StubServer on a free port, points ApiClient.service
 * and both initializers' theApi at it, and clears the stored agent; stop shuts the server and
 * clears the stored agent again. logIn runs the two OTP login calls synchronously on the test
 * thread, and idleUntil pumps the main looper for asynchronous UI work. start must come before
 * logIn.
 */
package testing;

import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.ApiClient;
import com.draberia.agent.network.requests.OTPLoginVerifyRequest;
import com.draberia.agent.network.requests.UserLoginRequest;

import java.util.function.BooleanSupplier;

import app.ui.support.UserAgentStorage;
import initializers.ConfigInitializer;
import initializers.NetworkInitializer;

import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/**
 * The tests' backend: the stand-in server in-process on a free port, with the app's ApiClient pointed at it
 * and no stored agent; logIn stores an agent with a live session, as the login hand-over does.
 */
public final class Backend {

    public final StubServer server;

    private Backend(StubServer server) {
        this.server = server;
    }

    public static Backend start() throws Exception {
        Backend backend = new Backend(StubServer.start(0));
        ApiClient.service = ApiClient.create("http://127.0.0.1:" + backend.server.getPort() + "/");
        NetworkInitializer.INSTANCE.theApi = ApiClient.service;
        ConfigInitializer.INSTANCE.theApi = ApiClient.service;
        // commit rather than apply, so the clear is written before any screen reads the
        // preferences.
        UserAgentStorage.prefsEditor.clear().commit();
        return backend;
    }

    public void stop() {
        server.stop();
        UserAgentStorage.prefsEditor.clear().commit();
    }

    /** Logs in through the OTP login endpoints and stores the agent; returns it. */
    public UserAgentDataVO logIn(String phone, String pin) throws Exception {
        // blockingFirst waits for the first item and rethrows a failed call here, so the test
        // fails at this point rather than later.
        String token = ApiClient.service.agentOTPLogin(new UserLoginRequest(phone, pin, 1)).blockingFirst()
                .getData().getOtp_auth_data().getToken();
        // execute runs synchronously; body() is null for a non-2xx answer, so getData would then
        // throw a NullPointerException.
        UserAgentDataVO agent = ApiClient.service
                .verifyLoginOTP(new OTPLoginVerifyRequest(StubServer.lastOtp(phone), token, phone, 1))
                .execute().body().getData();
        UserAgentStorage.saveUserAgent(agent);
        ApiClient.agentId = String.valueOf(agent.getAgentId());
        ApiClient.sessionId = agent.getSessionId();
        return agent;
    }

    /** Runs the main looper until done holds or 10 seconds pass; returns done's last answer. */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle after the loop lets work posted by the last state change run; the result
        // is false on timeout, which is why callers wrap it in assertTrue.
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }
}
