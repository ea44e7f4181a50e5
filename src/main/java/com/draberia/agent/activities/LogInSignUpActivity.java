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

import api.ApiClient;

import compat.ColorCompat;

import app.ui.support.UserAgentStorage;

import checks.ParamChecksKt;

public final class LogInSignUpActivity extends AppCompatActivity {
    public static final int initialStep;

    public LogInSignUpActivity() {
        new LinkedHashMap<>();
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.e(fragment, R.id.frame_signinUp);
        transaction.g();
    }

    public final void showLogInFragment() {
        int state = LoginFragment.defaultState;
        this.replaceFragment(new LoginFragment());
    }

    public final void showOtpFragment(String phone, String token, RegisterRequest request, boolean loginFlag) {
        ParamChecksKt.checkNotNullParameter(phone, "phone");
        ParamChecksKt.checkNotNullParameter(token, "token");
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
        if (ColorCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != 0 && ColorCompat.checkSelfPermission(this, "android.permission.READ_SMS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECEIVE_SMS", "android.permission.READ_SMS"}, 100);
        }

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
            userAgent = UserAgentStorage.loadUserAgent();
            ParamChecksKt.checkNotNull(userAgent);
            extras.putString("agentId", String.valueOf(userAgent.getAgentId()));
            extras.putString("usessionId", userAgent.getSessionId());
            extras.putString("name", userAgent.getName());
            extras.putString("phone", userAgent.getPhoneNo());
            extras.putString("userimage", userAgent.getProfileImage());
            extras.putString("balance", String.valueOf(userAgent.getRemainingBalance()));
            extras.putString("balancedesc", userAgent.getRemainingBalanceDesc().toString());
            intent.putExtras(extras);
            String value = String.valueOf(userAgent.getAgentId());
            ParamChecksKt.checkNotNullParameter(value, "<set-?>");
            ApiClient.agentId = value;
            value = userAgent.getSessionId();
            ParamChecksKt.checkNotNullParameter(value, "<set-?>");
            ApiClient.sessionId = value;
            value = userAgent.getPhoneNo();
            ParamChecksKt.checkNotNullParameter(value, "<set-?>");
            if (this.getApplicationContext() != null) {
                intent.putExtras(extras);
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
