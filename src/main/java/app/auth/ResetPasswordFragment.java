/*
 * Shows the reset-password form and reports its result. onCreateView creates the
 * ResetPasswordViewModel and registers this fragment as its listener. It then binds the two
 * password fields and their clear icons and wires the save button to ResetPasswordClickListener in
 * submit mode. The answer comes back through the ResetPasswordView callbacks: onPasswordReset
 * toasts the message and returns to the login fragment, and showError shows a warning dialog. The
 * agent id and session for the request live in static fields that the click listener reads.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.activities.LogInSignUpActivity;
import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.network.responses.ResetPasswordResponse;

import app.ui.ClickHandler;
import app.viewmodel.ResetPasswordViewModel;
import app.ui.dialog.InformationDialog;
import views.ResetPasswordView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;

public final class ResetPasswordFragment extends Fragment implements ResetPasswordView {
    /**
     * View cache for findCachedView, emptied in onDestroyView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Created in onCreateView; ResetPasswordClickListener queues its request with a callback
     * wrapping this model.
     */
    public ResetPasswordViewModel viewModel;

    /**
     * The four view fields below are bound in onCreateView; the watchers and click listener throw
     * UninitializedPropertyAccessException if they read one before then.
     */
    public EditText newPasswordEdit;

    public EditText confirmPasswordEdit;

    public ImageView newPwdClearIcon;

    public ImageView confirmPwdClearIcon;

    /**
     * Placeholder replaced by showError for each error it shows; its isAdded check keeps a single
     * dialog open.
     */
    public InformationDialog infoDialog = new InformationDialog("Information", "");

    /**
     * Host set in onAttach; used as the toast context and to switch back to the login fragment.
     */
    public LogInSignUpActivity activity;

    /**
     * Static, so it is shared by every instance and outlives the fragment; the save click parses
     * it as a long, so it must hold digits by then.
     */
    public static String agentId = "";

    /**
     * Static session id sent with the reset request; starts empty.
     */
    public static String sessionId = "";

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException unless the host is a LogInSignUpActivity.
        this.activity = (LogInSignUpActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // Scoped to this fragment; setting listener here points the model at the current fragment
        // each time the view is created.
        ResetPasswordViewModel model = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        this.viewModel = model;
        model.listener = this;
        // Each lookup is null-checked, so a layout missing one of these ids fails here rather than
        // in a later callback.
        View found = view.findViewById(R.id.pw_edit);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.pw_edit)");
        this.newPasswordEdit = (EditText) found;
        found = view.findViewById(R.id.confirm_pw);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.confirm_pw)");
        this.confirmPasswordEdit = (EditText) found;
        found = view.findViewById(R.id.pw_cleariv);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.pw_cleariv)");
        this.newPwdClearIcon = (ImageView) found;
        found = view.findViewById(R.id.confirm_cleariv);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.confirm_cleariv)");
        this.confirmPwdClearIcon = (ImageView) found;

        EditText newPassword = this.newPasswordEdit;
        if (newPassword == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etNewPassword");
            throw null;
        }
        // Shows the new-password clear icon only while the field holds non-blank text.
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                EditText editText = ResetPasswordFragment.this.newPasswordEdit;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etNewPassword");
                    throw null;
                }

                Editable text = editText.getText();
                if (text == null || StringsKt.isBlank(text)) {
                    ImageView clearIcon = ResetPasswordFragment.this.newPwdClearIcon;
                    if (clearIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivNewPwdClear");
                        throw null;
                    }
                    clearIcon.setVisibility(View.GONE);
                } else {
                    ImageView clearIcon = ResetPasswordFragment.this.newPwdClearIcon;
                    if (clearIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivNewPwdClear");
                        throw null;
                    }
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });


        EditText confirmPassword = this.confirmPasswordEdit;
        if (confirmPassword == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etConfirmPassword");
            throw null;
        }
        // Same rule for the confirm field and its clear icon.
        confirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                EditText editText = ResetPasswordFragment.this.confirmPasswordEdit;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etConfirmPassword");
                    throw null;
                }

                Editable text = editText.getText();
                if (text == null || StringsKt.isBlank(text)) {
                    ImageView clearIcon = ResetPasswordFragment.this.confirmPwdClearIcon;
                    if (clearIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivConfirmPwdClear");
                        throw null;
                    }
                    clearIcon.setVisibility(View.GONE);
                } else {
                    ImageView clearIcon = ResetPasswordFragment.this.confirmPwdClearIcon;
                    if (clearIcon == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivConfirmPwdClear");
                        throw null;
                    }
                    clearIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }
        });

        ImageView clearIcon = this.confirmPwdClearIcon;
        if (clearIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivConfirmPwdClear");
            throw null;
        }
        // Mode 0 clears the confirm field; the new-password icon uses ClickHandler with mode 12
        // instead.
        clearIcon.setOnClickListener(new ResetPasswordClickListener(this, 0));

        clearIcon = this.newPwdClearIcon;
        if (clearIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivNewPwdClear");
            throw null;
        }
        clearIcon.setOnClickListener(new ClickHandler(this, 12));

        MaterialButton saveButton = (MaterialButton) view.findViewById(R.id.btn_save);
        // Mode 1 submits the form.
        saveButton.setOnClickListener(new ResetPasswordClickListener(this, 1));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops findCachedView from returning views of a destroyed hierarchy.
        this.viewCache.clear();
    }

    /**
     * On success it shows the server message, hides the loader and returns to the login fragment.
     * Nothing is done once the view is gone.
     */
    @Override
    public void onPasswordReset(ResetPasswordResponse result) {
        // An answer that arrives after the view is gone is dropped.
        if (this.getView() == null) {
            return;
        }
        LogInSignUpActivity loginActivity = this.activity;
        if (loginActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // 0 is Toast.LENGTH_SHORT; the text is the response message as sent.
        Toast.makeText(loginActivity, result.getMessage(), 0).show();
        View loading = this.findCachedView(R.id.vpLoading);
        // getView was checked above, but vpLoading must still exist in the layout or this throws.
        loading.setVisibility(8);
        loginActivity = this.activity;
        if (loginActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Switches the host back to the login fragment after the toast.
        loginActivity.showLogInFragment();
    }

    @Override
    public void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // An answer that arrives after the view is gone is dropped.
        if (this.getView() == null) {
            return;
        }
        View loading = this.findCachedView(R.id.vpLoading);
        loading.setVisibility(8);

        try {
            if (!this.infoDialog.isAdded()) {
                String title = this.getString(R.string.str_warning);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.str_warning)");
                this.infoDialog = new InformationDialog(title, message);
                this.infoDialog.show(this.getChildFragmentManager(), "Dialog");
                this.infoDialog.setCancelable(false);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onSignUpValidated(OTPStatusVO status) {
    }

    /**
     * Searches the current root only on a cache miss; null results are returned but not cached, so
     * a later call retries.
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
