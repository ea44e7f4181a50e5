/*
 * Drives the phone-and-PIN login screen. onAttach keeps the host LogInSignUpActivity, and
 * onCreateView inflates the layout and wires the clear-icon watchers. onActivityCreated binds a
 * LoginPresenter whose view field points back here, so its results arrive in onLoginSuccess or
 * onLoginFailure. A verified login goes through openMainActivity, which copies the agent data into
 * intent extras, UserAgentStorage and the static ApiClient fields, starts a device-token fetch and
 * replaces the task with MainActivity. An unverified login hands the phone and OTP token to
 * OtpFragment through its static fields, and views are looked up through findCachedView.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.iid.FirebaseInstanceId;
import com.draberia.agent.R;
import com.draberia.agent.activities.LogInSignUpActivity;
import com.draberia.agent.activities.MainActivity;
import com.draberia.agent.data.vos.LoginWithOTPPhoneVO;
import com.draberia.agent.data.vos.PhoneContactVO;
import com.draberia.agent.data.vos.UserAgentDataVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.auth2.LoginCallback;
import app.auth2.LoginPresenter;
import callbacks.ContactPickerListener;
import com.draberia.agent.network.ApiClient;
import app.ui.dialog.InformationDialog;
import app.ui.support.UserAgentStorage;
import app.views.LoginView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginFragment extends Fragment implements LoginView, ContactPickerListener {


    /**
     * Maps view ids, boxed as Integer keys, to views already found by findCachedView; it must be
     * emptied when the view hierarchy is destroyed, which onDestroyView does.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Set in onCreateView to the phone field; onContactSelected writes into it and throws if it
     * runs before onCreateView.
     */
    public TextInputEditText phoneNoEditText;
    /**
     * Passed as the mode argument to several click listeners; being static final it is always 0.
     */
    public static final int mode = 0;
    public ArrayList contacts = new ArrayList();
    /**
     * Placeholder dialog; onLoginFailure replaces it with a new one for each error it shows and
     * checks isAdded on the current one first.
     */
    public InformationDialog infoDialog = new InformationDialog("Information", "");

    /**
     * Set in onAttach; read through getHostActivity, which throws until then.
     */
    public LogInSignUpActivity activity;

    /**
     * Set in onActivityCreated to the LoginPresenter from this fragment's ViewModelProvider.
     */
    public LoginCallback viewModel;

    /**
     * Phone number handed to OtpFragment when the login is not yet verified; starts empty.
     */
    public String phoneNumber = "";

    public UserAgentDataVO agentData;

    /**
     * Throws UninitializedPropertyAccessException if called before onAttach has stored the
     * activity.
     */
    public final LogInSignUpActivity getHostActivity() {
        LogInSignUpActivity loginActivity = this.activity;
        if (loginActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        return loginActivity;
    }

    /**
     * Order matters: the agent is saved and the static ApiClient agentId and sessionId are set
     * before they are read back for the token update, and the host is finished only after
     * MainActivity is started.
     */
    public final void openMainActivity(UserAgentDataVO data) {
        this.agentData = data;
        Log.d("agentId", String.valueOf(data.getAgentId()));
        UserAgentDataVO it = this.agentData;
        Intrinsics.checkNotNull(it);
        Intent intent = new Intent(this.getHostActivity(), MainActivity.class);
        Bundle bundle = new Bundle();
        UserAgentDataVO current = this.agentData;
        Intrinsics.checkNotNull(current);
        // The agent id and balance are put as strings, so an agent id of 42 is stored as "42".
        bundle.putString("agentId", String.valueOf(current.getAgentId()));
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        bundle.putString("usessionId", current.getSessionId());
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        bundle.putString("name", current.getName());
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        bundle.putString("phone", current.getPhoneNo());
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        bundle.putString("userimage", current.getProfileImage());
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        bundle.putString("balance", String.valueOf(current.getRemainingBalance()));
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        // getRemainingBalanceDesc must return non-null here, or toString throws and nothing below
        // runs.
        bundle.putString("balancedesc", current.getRemainingBalanceDesc().toString());
        intent.putExtras(bundle);
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        UserAgentStorage.saveUserAgent(current);
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        String value = String.valueOf(current.getAgentId());
        // The agent id cannot be null after String.valueOf, but the same check on the session id
        // and phone below throws if their getter returned null, which stops the method before the
        // activity starts.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        ApiClient.agentId = value;
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        value = current.getSessionId();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        ApiClient.sessionId = value;
        current = this.agentData;
        Intrinsics.checkNotNull(current);
        value = current.getPhoneNo();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        // Parses the id back from the static string, so the value passed to the token listener is
        // the one just stored in ApiClient.
        long agentId = Long.parseLong(ApiClient.agentId);
        String sessionId = ApiClient.sessionId;
        // The instance-id request completes later; its listener is constructed with the agent id
        // and session read at this moment.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenUpdateCompleteListener(agentId, sessionId));
        intent.putExtras(bundle);
        // start MainActivity in a new task and clear the existing one
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
        this.getHostActivity().finish();
    }

    @Override
    public void onContactSelected(PhoneContactVO item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TextView editText = this.phoneNoEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNoEditText");
            throw null;
        }

        editText.setText(String.valueOf(item.getPhoneNumber()));
    }

    @Override
    public void onLoginFailure(int errorCode, String errorMessage, List errorList) {
        Intrinsics.checkNotNullParameter(errorMessage, "message");
        Intrinsics.checkNotNullParameter(errorList, "errorList");

        try {
            View loading = this.findCachedView(R.id.vpLoading);
            if (loading != null) {
                // 8 is View.GONE; a failed lookup is caught and ignored so the dialog step still
                // runs.
                loading.setVisibility(8);
            }
        } catch (Exception e) {
        }

        // Code 500 replaces the server message with the no-connection string; any other code keeps
        // errorMessage.
        if (errorCode == 500) {
            String noConnection = this.getString(R.string.str_no_connection);
            Intrinsics.checkNotNullExpressionValue(noConnection, "getString(R.string.str_no_connection)");
            errorMessage = noConnection;
        }

        try {
            // While the previous dialog is still added, a new error is dropped rather than queued,
            // so only one dialog shows at a time.
            if (!this.infoDialog.isAdded()) {
                String title = this.getString(R.string.str_warning);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.str_warning)");
                this.infoDialog = new InformationDialog(title, errorMessage);
                this.infoDialog.show(this.getChildFragmentManager(), "Dialog");
                // With cancelable off, back presses and outside taps do not dismiss the dialog.
                this.infoDialog.setCancelable(false);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onLoginSuccess(String message, LoginWithOTPPhoneVO data, boolean isAlreadyVerified) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "passenger");
        if (isAlreadyVerified) {
            try {
                UserAgentDataVO userInfo = data.getUserInfo();
                if (userInfo != null) {
                    this.openMainActivity(userInfo);
                }
            } catch (Exception e) {
            }
        } else {
            try {
                View loading = this.findCachedView(R.id.vpLoading);
                if (loading != null) {
                    loading.setVisibility(8);
                }
            } catch (Exception e) {
            }

            try {
                LogInSignUpActivity loginActivity = this.getHostActivity();
                String phone = this.phoneNumber;
                // getOtp_auth_data must be non-null; otherwise the exception is caught and the
                // user stays here with the loader already hidden.
                String token = data.getOtp_auth_data().getToken();
                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(token, "token");
                // The hand-off goes through OtpFragment's static fields, set before the new
                // fragment is created and swapped in; resendFlag is set to true on every hand-off.
                OtpFragment.phoneNumber = phone;
                OtpFragment.otpToken = token;
                OtpFragment.resendFlag = true;
                loginActivity.replaceFragment(new OtpFragment());
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the presenter outlives configuration changes and its view
        // field is pointed at the current fragment each time.
        LoginPresenter presenter = new ViewModelProvider(this).get(LoginPresenter.class);
        this.viewModel = presenter;
        presenter.view = this;
        MaterialButton loginButton = (MaterialButton) this.findCachedView(R.id.login_btn);
        loginButton.setOnClickListener(new LoginClickListener(this, mode));
        TextView textView = (TextView) this.findCachedView(R.id.txtsignup);
        textView.setOnClickListener(new ContactPickerClickListener(this, mode));
        textView = (TextView) this.findCachedView(R.id.tv_forgetPassword);
        textView.setOnClickListener(new LoginClickListener(this, 1));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        this.activity = (LogInSignUpActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.login_layout, container, false);
        ((TextInputEditText) view.findViewById(R.id.phone_edttxt)).addTextChangedListener(new PhoneTextWatcher(view));
        ((TextInputEditText) view.findViewById(R.id.pin_edittxt)).addTextChangedListener(new PinTextWatcher(view));
        // Initial clear-icon visibility is set here because the watchers added above react only to
        // later edits; blank text, including whitespace only, hides the icon.
        Editable phoneText = ((TextInputEditText) view.findViewById(R.id.phone_edttxt)).getText();
        if (phoneText == null || StringsKt.isBlank(phoneText)) {
            ((ImageView) view.findViewById(R.id.img_phone_no_clear)).setVisibility(View.GONE);
        } else {
            ((ImageView) view.findViewById(R.id.img_phone_no_clear)).setVisibility(View.VISIBLE);
        }

        Editable pinText = ((TextInputEditText) view.findViewById(R.id.pin_edittxt)).getText();
        if (pinText == null || StringsKt.isBlank(pinText)) {
            ((ImageView) view.findViewById(R.id.img_pin_clear)).setVisibility(View.GONE);
        } else {
            ((ImageView) view.findViewById(R.id.img_pin_clear)).setVisibility(View.VISIBLE);
        }

        ((ImageView) view.findViewById(R.id.img_phone_no_clear)).setOnClickListener(new ClearInputFieldClickListener(view, mode));
        ((ImageView) view.findViewById(R.id.img_pin_clear)).setOnClickListener(new ClearCustomerFieldClickListener(view, mode));
        ((ImageView) view.findViewById(R.id.iv_contact_list)).setOnClickListener(new ContactPickerClickListener(this, 1));
        // Kept for onContactSelected, which needs the field outside the view callbacks.
        TextInputEditText phoneEdit = (TextInputEditText) view.findViewById(R.id.phone_edttxt);
        Intrinsics.checkNotNullExpressionValue(phoneEdit, "view.phone_edttxt");
        this.phoneNoEditText = phoneEdit;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, findCachedView would return views from the destroyed hierarchy after the
        // view is recreated.
        this.viewCache.clear();
    }

    /**
     * Searches the current root only on a cache miss; a miss, or a call with no root, returns null
     * and is not cached, so a later call retries. Example: the first call for vpLoading after
     * onCreateView finds and stores it, and the next returns the stored view without findViewById.
     */
    public final View findCachedView(int key) {

        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(key);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(key);
            } else {
                view = null;
            }

            if (view != null) {
                cache.put(key, view);
            } else {
                view = null;
            }
        }

        return view;
    }
}
