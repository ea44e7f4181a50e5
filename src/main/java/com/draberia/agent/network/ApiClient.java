/*
 * Keeps the app's Retrofit service and session values in static fields shared by every screen,
 * plus helpers for toasts, the dialler and ending a session. create builds a service with Gson
 * bodies and RxJava 2 adapters but only returns it. The service field stays null until something
 * assigns it, and the four getters all return that same field. showToast logs out a screen that
 * implements LogoutView instead of showing it a toast.
 */
package com.draberia.agent.network;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.concurrent.Executor;

import app.views.LogoutView;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service and the session values shared by every screen. service is null until
 * NetworkInitializer has called create with the configured base URL.
 */
public final class ApiClient {

    /**
     * A call through any getter before this is assigned returns null, and the first use of that
     * null throws NullPointerException.
     */
    public static ApiService service;

    /**
     * The logged-in agent; agentId holds a decimal number once set.
     */
    public static String agentId = "";
    /**
     * Starts empty. Because it is static, the value one screen sets is the one every other screen
     * reads.
     */
    public static String sessionId = "";

    /**
     * The month filter of the history screens, "yyyy-MM"; it is sent as searchYearAndMonth.
     */
    public static String selectedMonth = "";

    /**
     * The month filter a history fragment starts with before a month is chosen.
     */
    public static final String DEFAULT_MONTH = "";

    public static int selectedTab;
    public static int requestCounter;

    /**
     * Builds the service for baseUrl, which must end in "/". Answers are delivered on the main
     * thread, as Retrofit does on a device.
     */
    public static ApiService create(String baseUrl) {
        // Each callback is posted to a Handler on the main looper. This keeps UI updates made in
        // callbacks on the main thread, even when create itself runs on another thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService getService() {
        return service;
    }

    public static ApiService getApiService() {
        return service;
    }

    public static ApiService getInstance() {
        return service;
    }

    public static ApiService service() {
        return service;
    }

    /**
     * A screen's session expired (code 1001): its activity logs out as after a logout answer; any
     * other host only shows the message.
     */
    public static void showToast(Context context, String message) {
        // The choice depends on the context's type, not on the message. A message shown from an
        // activity that implements LogoutView calls onLogoutSuccess with it instead of showing a
        // toast.
        if (context instanceof LogoutView) {
            handleMessage((LogoutView) context, message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Shows the text a print attempt answered with.
     */
    public static void printText(Context context, String text) {
        // Uses LENGTH_LONG and skips the LogoutView check, unlike showToast.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the dialler with the number filled in; nothing is called without the user.
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only pre-fills the dialler, so no call permission is needed. The number goes
        // into the tel: URI unencoded.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * The session is over: the screen logs out as after a logout answer.
     */
    public static void handleMessage(LogoutView view, String message) {
        view.onLogoutSuccess(message);
    }
}
