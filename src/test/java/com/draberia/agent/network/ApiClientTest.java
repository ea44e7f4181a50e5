/*
 * Drives one change-password call end to end. Each test sets the JSON the local server will
 * return, builds a ChangePasswordViewModel whose listener is a recording Screen, and enqueues the
 * request with a ChangePasswordCallback. It then pumps the Robolectric main looper until the
 * Screen records a call. The server logs every request it receives, so tests can also check the
 * method, path, headers and body. ApiClient.service is a shared static, so startServer points it
 * at the server and stopServer clears it; the last test instead checks what NetworkInitializer
 * wires up.
 */
package com.draberia.agent.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.draberia.agent.network.requests.ChangePasswordRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.viewmodel.ChangePasswordCallback;
import app.viewmodel.ChangePasswordViewModel;
import initializers.ConfigInitializer;
import initializers.NetworkInitializer;
import listeners.ChangePasswordListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// The real ApiClient service against a local HTTP answer, read by a real callback: success, a refusal
// with its first error, and an expired session each reach their listener member on the main thread.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private HttpServer server;
    /**
     * Written by the test thread in changePassword and read by the server's handler thread, hence
     * volatile; it must be set before a request is enqueued, or the handler's getBytes call meets
     * null.
     */
    private volatile String answer;
    /**
     * One entry per request, added from the server's threads while the test thread reads it, so
     * the list is synchronized.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for a free port, which is read back below through getAddress; a
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // A single handler for every path: it logs the request as "METHOD path agentid=…
        // sessionid=… body" and always replies 200 with the current answer, so refusals and
        // expired sessions also arrive as HTTP success and only the JSON code tells them apart.
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                        + " agentid=" + exchange.getRequestHeaders().getFirst("agentid")
                        + " sessionid=" + exchange.getRequestHeaders().getFirst("sessionid") + " " + body);
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The fixed length is the byte count, not the string length, so multi-byte UTF-8 text
            // is still framed correctly.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Replaces the shared service so that ApiClient.getService() in changePassword reaches
        // this server.
        ApiClient.service = ApiClient.create("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Cleared so that no later test reuses a service pointing at a stopped server.
        ApiClient.service = null;
    }

    /** Records what the callback hands the screen, and on which thread. */
    private static final class Screen implements ChangePasswordListener {
        final List<String> calls = Collections.synchronizedList(new ArrayList<>());

        private void record(String call) {
            // Tags each call with the thread it ran on, so the asserts can prove it arrived on the
            // main looper, e.g. "main success Password changed".
            calls.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + call);
        }

        @Override
        public void onChangePasswordSuccess(String message) {
            record("success " + message);
        }

        @Override
        public void onChangePasswordError(String message) {
            record("error " + message);
        }

        @Override
        public void onSessionExpired(String message) {
            record("expired " + message);
        }
    }

    /**
     * Returns the Screen's live list; it stays empty if nothing arrives within 10 seconds, and the
     * caller's assertEquals then fails.
     */
    private List<String> changePassword(String json) throws InterruptedException {
        answer = json;
        ChangePasswordViewModel viewModel = new ChangePasswordViewModel(RuntimeEnvironment.getApplication());
        Screen screen = new Screen();
        viewModel.listener = screen;
        // Agent id 7 and "session-7" become the agentid and sessionid headers that the server logs
        // and the first test asserts.
        ApiClient.getService()
                .changePassword(7L, "session-7", new ChangePasswordRequest(7L, "old-pin", "new-pin", "new-pin"))
                .enqueue(new ChangePasswordCallback(viewModel));
        // Callbacks posted to the main looper run only when the test idles it, so this loop
        // alternates idling with short sleeps until the Screen records a call or 10 seconds pass.
        long end = System.currentTimeMillis() + 10_000;
        while (screen.calls.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return screen.calls;
    }

    @Test
    public void successReachesTheScreenOnTheMainThread() throws Exception {
        List<String> calls = changePassword("{\"code\":1,\"message\":\"Password changed\",\"data\":null,\"errors\":[]}");

        // Exactly one call is expected, so a success must not also fire the error or expired
        // member.
        assertEquals(List.of("main success Password changed"), calls);
        assertEquals(1, requests.size());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("POST /agent/change-password agentid=7 sessionid=session-7 "));
        assertTrue(request, request.contains("\"currentPassword\":\"old-pin\""));
        assertTrue(request, request.contains("\"newPassword\":\"new-pin\""));
    }

    @Test
    public void refusalReportsItsFirstErrorMessage() throws Exception {
        List<String> calls = changePassword("{\"code\":0,\"message\":\"Refused\",\"data\":null,\"errors\":["
                + "{\"fieldCode\":2,\"errorMessage\":\"Current password is wrong\"},"
                + "{\"fieldCode\":3,\"errorMessage\":\"second error\"}]}");

        assertEquals(List.of("main error Current password is wrong"), calls);
    }

    @Test
    public void code1001ReachesSessionExpired() throws Exception {
        List<String> calls = changePassword("{\"code\":1001,\"message\":\"Session expired\",\"data\":null,\"errors\":[]}");

        assertEquals(List.of("main expired Session expired"), calls);
    }

    @Test
    public void networkInitializerUsesTheBaseUrlSetting() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the real initializer, which replaces the service set in startServer; the contact-us
        // request below is only built, never sent.
        NetworkInitializer.initializer.initialize(app);

        assertSame(ApiClient.getService(), NetworkInitializer.INSTANCE.theApi);
        assertSame(ApiClient.getService(), ConfigInitializer.INSTANCE.theApi);
        // The expected URL is the base_url resource followed by the endpoint's relative path, so
        // it matches only if base_url ends with a slash.
        assertEquals(app.getString(com.draberia.agent.R.string.base_url) + "aboutUs/contact_us",
                ApiClient.getService().getContactus().request().url().toString());
    }
}
