/*
 * Shows the change-password form, tracks its three fields and reports the outcome of a password
 * change request. onAttach stores the host activity, and onCreateView then looks up the views,
 * registers itself as listener on an activity-scoped view model and wires watchers and click
 * handlers. The click handlers in this package read the public fields and the static userId and
 * sessionId, so these must be set before a tap. Result callbacks hide the progress overlay and
 * then either leave the screen, show a warning dialog or do nothing more.
 */
package agent.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.draberia.agent.R;
import com.draberia.agent.activities.MainActivity;

import java.util.LinkedHashMap;

import listeners.ChangePasswordListener;
import kotlin.text.StringsKt;
import app.ui.dialog.InformationDialog;
import app.viewmodel.ChangePasswordViewModel;

public final class ChangePasswordFragment extends Fragment implements ChangePasswordListener {
    /**
     * Shared by every instance; PasswordClickListener parses userId with Long.parseLong, so it
     * must hold a decimal number before Confirm is tapped, or parsing throws
     * NumberFormatException.
     */
    public static String userId = "";
    public static String sessionId = "";
    public EditText etCurrentPassword;
    public EditText etNewPassword;
    public EditText etConfirmPassword;
    public ImageView ivClearCurrentPwd;
    public ImageView ivClearNewPassword;
    public ImageView ivClearConfirmPassword;
    public Button btConfirm;
    public Button btCancel;
    public ConstraintLayout vpProgress;
    /**
     * Nothing here fills this map; onDestroyView empties it.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public ChangePasswordViewModel changePasswordViewModel;
    public MainActivity activity;
    /**
     * Placeholder so isAdded can be checked before the first error; it is replaced with a new
     * dialog carrying the real message.
     */
    public InformationDialog warningDialog = new InformationDialog("Warning", "");

    public ChangePasswordFragment() {
    }

    @Override
    public final void onChangePasswordSuccess(String message) {
        View progress = this.vpProgress;
        progress.setVisibility(8);
        Toast.makeText(activity, message, 0).show();
        activity.onBackPressed();
    }

    @Override
    public final void onChangePasswordError(String message) {
        View progress = this.vpProgress;
        progress.setVisibility(8);
        try {
            // Skips a second dialog while one is already attached, so repeated errors do not stack
            // up.
            if (!warningDialog.isAdded()) {
                String title = getString(R.string.str_warning);
                warningDialog = new InformationDialog(title, message);
                warningDialog.show(getChildFragmentManager(), "Dialog");
                // Set after show, so the user must dismiss the dialog through its own controls
                // rather than by tapping outside or pressing back.
                warningDialog.setCancelable(false);
            }
        } catch (Exception ignored) {
            // Failures to show the dialog are ignored.
        }
    }

    @Override
    public void onSessionExpired(String message) {
        View progress = this.vpProgress;
        progress.setVisibility(8);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.change_password, container, false);
        // Scoping to the activity means the view model outlives this fragment's view and is shared
        // with anything else using the same activity.
        this.changePasswordViewModel = new ViewModelProvider(activity).get(ChangePasswordViewModel.class);
        // Points the view model back at this fragment; the view model is activity-scoped, so each
        // new view replaces the previous fragment here.
        this.changePasswordViewModel.listener = this;
        this.etNewPassword = (EditText) view.findViewById(R.id.et_new_password);
        this.etCurrentPassword = (EditText) view.findViewById(R.id.et_current_password);
        this.etConfirmPassword = (EditText) view.findViewById(R.id.et_confirm_password);
        this.ivClearCurrentPwd = (ImageView) view.findViewById(R.id.iv_clear_current_pwd);
        this.ivClearNewPassword = (ImageView) view.findViewById(R.id.iv_clear_new_pwd);
        this.ivClearConfirmPassword = (ImageView) view.findViewById(R.id.iv_clear_confirm_pwd);
        this.vpProgress = (ConstraintLayout) view.findViewById(R.id.vpLoading);
        this.btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        this.btCancel = (Button) view.findViewById(R.id.bt_cancel);
        // Each watcher must be added after the views are found, because the callbacks read the
        // fields directly.
        this.getEtCurrentPassword()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Editable text = getEtCurrentPassword().getText();
                        // Whitespace-only text counts as blank and hides the icon, yet the Confirm
                        // check only tests length, so such text still passes it.
                        if (text == null || StringsKt.isBlank(text)) {
                            ivClearCurrentPwd.setVisibility(8);
                        } else {
                            ivClearCurrentPwd.setVisibility(0);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

        // Same rule as for the current password: the clear icon is visible only while the field
        // holds a non-blank character.
        getEtNewPassword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable text = getEtNewPassword().getText();
                if (text == null || StringsKt.isBlank(text)) {
                    ChangePasswordFragment.this.getIvClearNewPassword().setVisibility(8);
                    return;
                }

                ChangePasswordFragment.this.getIvClearNewPassword().setVisibility(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.getEtConfirmPassword()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Editable text = getEtConfirmPassword().getText();
                        if (text == null || StringsKt.isBlank(text)) {
                            ivClearConfirmPassword.setVisibility(8);
                        } else {
                            ivClearConfirmPassword.setVisibility(0);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

        // Action codes: PasswordClickListener 0 submits, 1 clears the new password and any other
        // code clears the confirmation; CancelClickListener 0 goes back and any other code clears
        // the current password.
        btConfirm.setOnClickListener(new PasswordClickListener(this, 0));
        btCancel.setOnClickListener(new CancelClickListener(this, 0));
        this.getIvClearNewPassword().setOnClickListener(new PasswordClickListener(this, 1));
        ivClearCurrentPwd.setOnClickListener(new CancelClickListener(this, 1));
        ivClearConfirmPassword.setOnClickListener(new PasswordClickListener(this, 2));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the views are released, so cached entries do not outlive them.
        this.viewCache.clear();
    }

    public final EditText getEtCurrentPassword() {
        return this.etCurrentPassword;
    }

    public final EditText getEtNewPassword() {
        return this.etNewPassword;
    }

    public final ImageView getIvClearNewPassword() {
        return this.ivClearNewPassword;
    }

    public final EditText getEtConfirmPassword() {
        return this.etConfirmPassword;
    }
}
