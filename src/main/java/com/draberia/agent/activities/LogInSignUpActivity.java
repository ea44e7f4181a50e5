/*
 * Entry screen that either shows the login fragment or, when an agent is stored, goes on to
 * MainActivity with that agent's details. On start it asks for the SMS permissions.
 * replaceFragment swaps the fragment in frame_signinUp, and showOtpFragment fills OtpFragment's
 * static fields before showing a new instance. For a stored agent, the agent id and session id are
 * copied into ApiClient's static fields before MainActivity starts.
 */
package com.draberia.agent.activities;

import app.auth.LoginFragment;
import app.auth.OtpFragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.draberia.agent.R;
import com.draberia.agent.data.vos.UserAgentDataVO;
import com.draberia.agent.network.requests.RegisterRequest;

import java.util.LinkedHashMap;

import com.draberia.agent.network.ApiClient;

import androidx.core.content.ContextCompat;

import app.ui.support.UserAgentStorage;

import kotlin.jvm.internal.Intrinsics;

public final class LogInSignUpActivity extends AppCompatActivity {
    public static final int initialStep;

    public LogInSignUpActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Replaces whatever fragment is in frame_signinUp. commit schedules the change for later and
     * throws if the activity has already saved its state.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_signinUp, fragment);
        transaction.commit();
    }

    public final void showLogInFragment() {
        int state = LoginFragment.mode;
        this.replaceFragment(new LoginFragment());
    }

    /**
     * The static fields are set before the fragment is created and committed, so they are in place
     * when it starts. resendFlag is reset to false for every new OTP screen, and request is passed
     * on without a null check.
     */
    public final void showOtpFragment(String phone, String token, RegisterRequest request, boolean loginFlag) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(token, "token");
        OtpFragment.phoneNumber = phone;
        OtpFragment.otpToken = token;
        OtpFragment.signUpRequest = request;
        OtpFragment.loginFlag = loginFlag;
        OtpFragment.resendFlag = false;
        OtpFragment.resendFlag = false;
        OtpFragment otpFragment = new OtpFragment();
        this.replaceFragment(otpFragment);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_signup_layout);
        // checkSelfPermission returns 0 when a permission is granted. The request is made only
        // when neither SMS permission is held, and its result comes back with request code 100.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_SMS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECEIVE_SMS", "android.permission.READ_SMS"}, 100);
        }

        // A stored agent counts as logged in; no other check is made.
        UserAgentDataVO userAgent = UserAgentStorage.loadUserAgent();
        boolean loggedIn;
        if (userAgent != null) {
            loggedIn = true;
        } else {
            loggedIn = false;
        }

        if (!loggedIn) {
            this.showLogInFragment();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle extras = new Bundle();
            // Loaded again from storage; checkNotNull throws if this second read returns null.
            userAgent = UserAgentStorage.loadUserAgent();
            Intrinsics.checkNotNull(userAgent);
            // MainActivity gets every value as a string; the numeric id and balance are turned
            // into text with String.valueOf.
            extras.putString("agentId", String.valueOf(userAgent.getAgentId()));
            extras.putString("usessionId", userAgent.getSessionId());
            extras.putString("name", userAgent.getName());
            extras.putString("phone", userAgent.getPhoneNo());
            extras.putString("userimage", userAgent.getProfileImage());
            extras.putString("balance", String.valueOf(userAgent.getRemainingBalance()));
            extras.putString("balancedesc", userAgent.getRemainingBalanceDesc().toString());
            intent.putExtras(extras);
            String value = String.valueOf(userAgent.getAgentId());
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            // These static values are shared by every later use of ApiClient in this process.
            ApiClient.agentId = value;
            value = userAgent.getSessionId();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            ApiClient.sessionId = value;
            value = userAgent.getPhoneNo();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            // Navigation happens only when an application context exists; otherwise this screen
            // stays with no fragment shown.
            if (this.getApplicationContext() != null) {
                intent.putExtras(extras);
                // setFlags replaces any flags already on the intent, and finish takes this screen
                // off the back stack.
                intent.setFlags(268468224);
                this.startActivity(intent);
                this.finish();
            }
        }

    }

    static {
        initialStep = 0;
    }

}
