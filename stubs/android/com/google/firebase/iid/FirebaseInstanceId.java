package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

/**
 * Stands in for firebase-iid's FirebaseInstanceId, whose ids and tokens come from Google's servers.
 * Here the id and the token are made once on the device from random bytes and kept in
 * SharedPreferences, so every call gives the same pair until the app's data is cleared.
 */
public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    /**
     * The instance of the running application (the real one takes it from the default FirebaseApp).
     */
    public static synchronized FirebaseInstanceId getInstance() {
        // No FirebaseApp is needed here, while the real getInstance throws IllegalStateException
        // when the default FirebaseApp has not been initialised.
        if (instance == null) {
            instance = new FirebaseInstanceId(ActivityThread.currentApplication());
        }
        return instance;
    }

    /**
     * An already completed task with this installation's id and token.
     */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        String storedId = preferences.getString("id", null);
        String storedToken = preferences.getString("token", null);
        if (storedId == null || storedToken == null) {
            storedId = random(16);
            storedToken = storedId + ":" + random(96);
            preferences.edit().putString("id", storedId).putString("token", storedToken).apply();
        }
        final String id = storedId;
        final String token = storedToken;
        // This task always succeeds, while the real one depends on Google's servers and can fail,
        // for instance without a network.
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private static String random(int length) {
        byte[] bytes = new byte[length];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
