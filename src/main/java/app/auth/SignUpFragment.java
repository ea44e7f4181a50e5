/*
 * Runs the sign-up screen. It inflates the form, binds the name, phone, password and confirm
 * fields and their clear icons, and wires click, text and touch listeners onto them. The host
 * activity is stored in onAttach and the views in onCreateView, so the getters and
 * onActivityCreated rely on that lifecycle order and throw if reached earlier. A
 * CheckSignUpViewModel reports back through showError and onOtpStatusLoaded, and onOtpStatusLoaded
 * moves on to the OTP screen with the static phone number and the stored register request. Numbers
 * chosen in the contact picker arrive through onContactSelected.
 */
package app.auth;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.draberia.agent.R;
import com.draberia.agent.activities.LogInSignUpActivity;
import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.data.vos.PhoneContactVO;
import com.draberia.agent.network.requests.RegisterRequest;

import callbacks.ContactPickerListener;
import app.ui.dialog.InformationDialog;
import views.ContactSelectionView;
import app.viewmodel.CheckSignUpViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class SignUpFragment extends Fragment implements ContactSelectionView, ContactPickerListener {
    /**
     * Static, so every instance shares it. onOtpStatusLoaded hands it to the OTP screen, so it
     * must hold the number before that callback runs.
     */
    public static String phoneNumber = "";
    /**
     * The view fields below are assigned in onCreateView and stay null before that. The getters
     * and listeners throw UninitializedPropertyAccessException, naming the field, when they find
     * null.
     */
    public TextView signInText;
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText passwordEdit;
    public EditText confirmPasswordEdit;
    public ImageView nameClearIcon;
    public ImageView phoneClearIcon;
    public ImageView passwordClearIcon;
    public ImageView confirmClearIcon;
    public ImageView contactIcon;
    public Button signUpButton;
    /**
     * Raw map from view id (boxed Integer) to View, filled by findViewByIdCached. onDestroyView
     * empties it so that views of a destroyed hierarchy are never returned.
     */
    public final LinkedHashMap viewCache;
    /**
     * Created in each onCreateView and given this fragment as its listener.
     */
    public CheckSignUpViewModel viewModel;
    /**
     * Request forwarded to the OTP screen. onOtpStatusLoaded throws if it was never assigned.
     */
    public RegisterRequest registerData;
    /**
     * Placeholder so that showError can test isAdded before any real error has been shown. Each
     * new error message replaces it.
     */
    public InformationDialog infoDialog = new InformationDialog("Information", "");
    /**
     * Set in onAttach by casting the context, so the host must be a LogInSignUpActivity or
     * attaching fails with ClassCastException.
     */
    public LogInSignUpActivity activity;
    /**
     * List shown by the contact picker. ContactSignInClickListener replaces it on each granted
     * contact read.
     */
    public ArrayList<PhoneContactVO> contacts = new ArrayList<>();

    public SignUpFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public final void onContactSelected(PhoneContactVO item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Finds the phone field through the view cache. If the view is gone and the lookup returns
        // null, the selection is dropped without notice. Only the item's phone number is used.
        TextView textView = (TextInputEditText) findViewByIdCached(R.id.phone_edt);
        if (textView != null) {
            textView.setText(String.valueOf(item.getPhoneNumber()));
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // signInText is bound in onCreateView, which the fragment lifecycle runs before
        // onActivityCreated. Action 1 takes the listener's non-zero branch, which shows the log-in
        // fragment.
        TextView textView = this.signInText;
        if (textView != null) {
            textView.setOnClickListener(new ContactSignInClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("signIn");
            throw null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Must run before any getLogInSignUpActivity call, because that getter throws while this
        // field is null.
        this.activity = (LogInSignUpActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.signup_layout, container, false);
        // The provider is scoped to this fragment, so a configuration change returns the same view
        // model. Setting listener on every creation points it at the current fragment instance.
        this.viewModel = new ViewModelProvider(this).get(CheckSignUpViewModel.class);
        this.viewModel.listener = this;
        // Each lookup below is checked for null at once. A layout missing one of these ids
        // therefore fails here, with a message naming the expression, rather than later inside a
        // listener.
        View signInView = view.findViewById(R.id.txtsingIn);
        Intrinsics.checkNotNullExpressionValue(signInView, "view.findViewById(R.id.txtsingIn)");
        this.signInText = (TextView) signInView;
        View nameView = view.findViewById(R.id.name_et);
        Intrinsics.checkNotNullExpressionValue(nameView, "view.findViewById(R.id.name_et)");
        this.nameEdit = (EditText) nameView;
        View phoneView = view.findViewById(R.id.phone_edt);
        Intrinsics.checkNotNullExpressionValue(phoneView, "view.findViewById(R.id.phone_edt)");
        this.phoneEdit = (EditText) phoneView;
        View passwordView = view.findViewById(R.id.pw_edit);
        Intrinsics.checkNotNullExpressionValue(passwordView, "view.findViewById(R.id.pw_edit)");
        this.passwordEdit = (EditText) passwordView;
        View confirmView = view.findViewById(R.id.confirm_pw);
        Intrinsics.checkNotNullExpressionValue(confirmView, "view.findViewById(R.id.confirm_pw)");
        this.confirmPasswordEdit = (EditText) confirmView;
        View nameClearView = view.findViewById(R.id.name_cleariv);
        Intrinsics.checkNotNullExpressionValue(nameClearView, "view.findViewById(R.id.name_cleariv)");
        this.nameClearIcon = (ImageView) nameClearView;
        View phoneClearView = view.findViewById(R.id.phone_cleariv);
        Intrinsics.checkNotNullExpressionValue(phoneClearView, "view.findViewById(R.id.phone_cleariv)");
        this.phoneClearIcon = (ImageView) phoneClearView;
        View passwordClearView = view.findViewById(R.id.pw_cleariv);
        Intrinsics.checkNotNullExpressionValue(passwordClearView, "view.findViewById(R.id.pw_cleariv)");
        this.passwordClearIcon = (ImageView) passwordClearView;
        View confirmClearView = view.findViewById(R.id.confirm_cleariv);
        Intrinsics.checkNotNullExpressionValue(confirmClearView, "view.findViewById(R.id.confirm_cleariv)");
        this.confirmClearIcon = (ImageView) confirmClearView;
        View registerView = view.findViewById(R.id.registerbtn);
        Intrinsics.checkNotNullExpressionValue(registerView, "view.findViewById(R.id.registerbtn)");
        this.signUpButton = (Button) registerView;
        View contactView = view.findViewById(R.id.iv_contact);
        Intrinsics.checkNotNullExpressionValue(contactView, "view.findViewById(R.id.iv_contact)");
        this.contactIcon = (ImageView) contactView;
        // Both fields were just assigned, so these checks pass. The sign-up button gets action 0
        // of SignUpClickListener, and the contact icon gets action 0 of
        // ContactSignInClickListener, which opens the contact picker.
        Button button = this.signUpButton;
        if (button != null) {
            button.setOnClickListener(new SignUpClickListener(this, 0));
            ImageView imageView = this.contactIcon;
            if (imageView != null) {
                imageView.setOnClickListener(new ContactSignInClickListener(this, 0));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivContact");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("signUpbtn");
            throw null;
        }
        // All four watchers work the same way for their own field. On every change they read the
        // field's current text and show its clear icon only when that text is not blank. For
        // example, typing a single space leaves the icon hidden, because isBlank treats
        // whitespace-only text as blank, while typing "a" shows it.
        getNameEdit().addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                SignUpFragment signUpFragment = SignUpFragment.this;
                Editable editable = signUpFragment.getNameEdit().getText();
                // A null Editable counts as blank, so the icon is hidden.
                if (editable == null || StringsKt.isBlank(editable)) {
                    ImageView imageView = signUpFragment.nameClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("namecl_iv");
                        throw null;
                    }
                } else {
                    ImageView imageView2 = signUpFragment.nameClearIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("namecl_iv");
                        throw null;
                    }
                }
            }
        });
        getPhoneEdit().addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                SignUpFragment signUpFragment = SignUpFragment.this;
                Editable editable = signUpFragment.getPhoneEdit().getText();
                if (editable == null || StringsKt.isBlank(editable)) {
                    ImageView imageView = signUpFragment.phoneClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phonecl_iv");
                        throw null;
                    }
                } else {
                    ImageView imageView2 = signUpFragment.phoneClearIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("phonecl_iv");
                        throw null;
                    }
                }
            }
        });
        getPasswordEdit().addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                SignUpFragment signUpFragment = SignUpFragment.this;
                Editable editable = signUpFragment.getPasswordEdit().getText();
                if (editable == null || StringsKt.isBlank(editable)) {
                    ImageView imageView = signUpFragment.passwordClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pwcl_iv");
                        throw null;
                    }
                } else {
                    ImageView imageView2 = signUpFragment.passwordClearIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pwcl_iv");
                        throw null;
                    }
                }
            }
        });
        getConfirmPasswordEdit().addTextChangedListener(new TextWatcher() {
            public final void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(s, "s");
                SignUpFragment signUpFragment = SignUpFragment.this;
                Editable editable = signUpFragment.getConfirmPasswordEdit().getText();
                if (editable == null || StringsKt.isBlank(editable)) {
                    ImageView imageView = signUpFragment.confirmClearIcon;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("confirmcl_iv");
                        throw null;
                    }
                } else {
                    ImageView imageView2 = signUpFragment.confirmClearIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("confirmcl_iv");
                        throw null;
                    }
                }
            }
        });
        // The four clear actions each empty their field and then hide its icon, returning Unit as
        // Function0 requires. setText("") also fires the watcher above, which on its own would
        // hide the icon as well.
        EditText nameEditText = getNameEdit();
        final class NameClearAction extends Lambda implements Function0 {
            @Override // Function0
            public final Object invoke() {
                SignUpFragment signUpFragment = SignUpFragment.this;
                signUpFragment.getNameEdit().setText("");
                ImageView imageView = signUpFragment.nameClearIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("namecl_iv");
                    throw null;
                }
            }

            NameClearAction() {
                super(0);
            }
        }
        setupClearOnTouch(nameEditText, new NameClearAction());
        EditText editText = getPhoneEdit();
        final class PhoneClearAction extends Lambda implements Function0 {
            @Override // Function0
            public final Object invoke() {
                SignUpFragment signUpFragment = SignUpFragment.this;
                signUpFragment.getPhoneEdit().setText("");
                ImageView imageView = signUpFragment.phoneClearIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("phonecl_iv");
                    throw null;
                }
            }

            PhoneClearAction() {
                super(0);
            }
        }
        setupClearOnTouch(editText, new PhoneClearAction());
        EditText editText2 = getPasswordEdit();
        final class PasswordClearAction extends Lambda implements Function0 {
            @Override // Function0
            public final Object invoke() {
                SignUpFragment signUpFragment = SignUpFragment.this;
                signUpFragment.getPasswordEdit().setText("");
                ImageView imageView = signUpFragment.passwordClearIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pwcl_iv");
                    throw null;
                }
            }

            PasswordClearAction() {
                super(0);
            }
        }
        setupClearOnTouch(editText2, new PasswordClearAction());
        EditText editText3 = getConfirmPasswordEdit();
        final class ConfirmClearAction extends Lambda implements Function0 {
            @Override // Function0
            public final Object invoke() {
                SignUpFragment signUpFragment = SignUpFragment.this;
                signUpFragment.getConfirmPasswordEdit().setText("");
                ImageView imageView = signUpFragment.confirmClearIcon;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmcl_iv");
                    throw null;
                }
            }

            ConfirmClearAction() {
                super(0);
            }
        }
        setupClearOnTouch(editText3, new ConfirmClearAction());
        // Both password fields refuse long press and selection, and they use a callback that
        // aborts the selection action mode. Together these keep their contents from being selected
        // and copied through the menu.
        EditText pwEditText = getPasswordEdit();
        pwEditText.setLongClickable(false);
        pwEditText.setTextIsSelectable(false);
        pwEditText.setCustomSelectionActionModeCallback(new DisabledActionModeCallback());
        EditText confirmPwEditText = getConfirmPasswordEdit();
        confirmPwEditText.setLongClickable(false);
        confirmPwEditText.setTextIsSelectable(false);
        confirmPwEditText.setCustomSelectionActionModeCallback(new DisabledActionModeCallback());
        // The phone clear icon also gets a click listener, action 1 of SignUpClickListener. The
        // other three icons get no click listener in this method.
        ImageView imageView = this.phoneClearIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new SignUpClickListener(this, 1));
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("phonecl_iv");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy just destroyed. Clearing the cache makes the next
        // findViewByIdCached call look them up in the new view.
        this.viewCache.clear();
    }

    @Override
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The loading view is hidden first. If it cannot be found, that step is skipped.
        View loadingView = findViewByIdCached(R.id.vpLoading);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Any exception from building or showing the dialog, such as a show after the state is
        // saved, is swallowed, so the message is lost and only the hidden loading view remains.
        try {
            // One error dialog at a time: while the previous one is still added, later messages
            // are dropped rather than stacked.
            if (this.infoDialog.isAdded()) {
                return;
            }
            String string = getString(R.string.str_warning);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_warning)");
            // A new dialog is built for each message, with the localized warning string as its
            // title.
            this.infoDialog = new InformationDialog(string, message);
            this.infoDialog.show(getChildFragmentManager(), "Dialog");
            // The user cannot dismiss it with back or an outside touch, only through the dialog
            // itself.
            this.infoDialog.setCancelable(false);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onOtpStatusLoaded(String message, OTPStatusVO otpStatus) {
        View loadingView = findViewByIdCached(R.id.vpLoading);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(getLogInSignUpActivity().getApplicationContext(), message, 1).show();
        LogInSignUpActivity logInSignUpActivity = getLogInSignUpActivity();
        // The token from the loaded OTP status goes to the OTP screen together with the static
        // phone number and the stored request.
        String token = otpStatus.getOtp_auth_data().getToken();
        RegisterRequest request = this.registerData;
        if (request == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registerData");
            throw null;
        }
        logInSignUpActivity.showOtpFragment(phoneNumber, token, request, true);
    }

    /**
     * Returns the activity stored in onAttach and throws, rather than returning null, if attach
     * has not happened yet.
     */
    public final LogInSignUpActivity getLogInSignUpActivity() {
        LogInSignUpActivity logInSignUpActivity = this.activity;
        if (logInSignUpActivity != null) {
            return logInSignUpActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * The field getters follow the same rule: they return the view bound in onCreateView or throw
     * UninitializedPropertyAccessException naming it.
     */
    public final EditText getConfirmPasswordEdit() {
        EditText editText = this.confirmPasswordEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("confirmpw");
        throw null;
    }

    public final EditText getNameEdit() {
        EditText editText = this.nameEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("name");
        throw null;
    }

    public final EditText getPasswordEdit() {
        EditText editText = this.passwordEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("password");
        throw null;
    }

    public final EditText getPhoneEdit() {
        EditText editText = this.phoneEdit;
        if (editText != null) {
            return editText;
        }
        Intrinsics.throwUninitializedPropertyAccessException("phoneNo");
        throw null;
    }

    /**
     * Installs a DrawableClickListener carrying the action as the field's touch listener.
     * setOnTouchListener replaces any earlier touch listener, so each field keeps only the last
     * action set here.
     */
    public final void setupClearOnTouch(EditText editText, Function0<Unit> clickAction) {
        editText.setOnTouchListener(new DrawableClickListener(clickAction, 1));
    }

    /**
     * The first call for an id misses the map, searches the current root view and stores a
     * non-null hit. Later calls with that id return the stored view without searching. Misses are
     * not stored: before the view exists or after it is destroyed, getView() is null, every call
     * returns null, and the lookup is tried again next time.
     */
    public final View findViewByIdCached(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            view = rootView != null ? rootView.findViewById(id) : null;
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }
}
