/*
 * Password-reset screen where the user types or picks a phone number. onCreateView creates a
 * fragment-scoped ResetPasswordViewModel, makes this fragment its listener, and wires the phone
 * field, its clear icon, the send button and the contact-picker icon. A validation answer hides
 * the loading view and passes the typed number and OTP token to the host activity's OTP screen,
 * while errors appear as one information dialog at a time. onAttach must run first, because the
 * host-activity getter returns the context it stored.
 */
package app.auth;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.draberia.agent.R;
import com.draberia.agent.activities.LogInSignUpActivity;
import com.draberia.agent.data.vos.OTPStatusVO;
import com.draberia.agent.data.vos.PhoneContactVO;
import com.draberia.agent.network.requests.RegisterRequest;
import com.draberia.agent.network.responses.ResetPasswordResponse;

import callbacks.ContactPickerListener;
import app.ui.dialog.PhoneContactDialog;
import app.ui.dialog.InformationDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.tickets.TransferClickListener;
import app.ui.ClickHandler;
import app.viewmodel.ResetPasswordViewModel;
import views.ResetPasswordView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import androidx.core.content.ContextCompat;

public final class ForgetPasswordFragment extends Fragment implements ResetPasswordView, ContactPickerListener
{

  public static final int DEFAULT_MODE = 0;

  public ResetPasswordViewModel viewModel;
  public LogInSignUpActivity activity;
  /**
   * Replaced by a new list on every contact load; because it starts empty, the picker can open
   * before any load.
   */
  public ArrayList<PhoneContactVO> contacts = new ArrayList<>();
  public EditText phoneInput;
  public ImageView clearIcon;
  /**
   * Starts as a dialog that was never shown, so the isAdded test in showError has an object to
   * check on the first error.
   */
  public InformationDialog errorDialog = new InformationDialog("Information", "");
  public final LinkedHashMap loadingViewCache = new LinkedHashMap();

  /**
   * The fragment is passed to PhoneContactDialog as its listener; setting the text also runs the
   * text watcher, which shows the clear icon for a non-blank number.
   */
  @Override
  public final void onContactSelected(PhoneContactVO item)
  {
    this.getPhoneInput().setText(String.valueOf(item.getPhoneNumber()));
  }

  @Override
  public final void showError(String message)
  {
    // An answer that arrives after the view is gone is dropped.
    if (this.getView() == null) {
      return;
    }
    this.findLoadingView(R.id.vpLoading).setVisibility(View.GONE);

    // Any exception while showing is swallowed, and the message is then lost.
    try {
      // Only one error dialog at a time: while the last one is still attached, a new message is
      // dropped, not queued.
      if (!this.errorDialog.isAdded()) {
        String title = this.getString(R.string.str_warning);
        this.errorDialog = new InformationDialog(title, message);
        this.errorDialog.show(this.getChildFragmentManager(), "Dialog");
        this.errorDialog.setCancelable(false);
      }
    } catch (Exception e) {
    }

  }

  @Override
  public final void onPasswordReset(ResetPasswordResponse data)
  {
  }

  @Override
  public final void onAttach(Context context)
  {
    super.onAttach(context);
    // Throws ClassCastException when hosted by any other activity type; the host-activity getter
    // relies on this field.
    this.activity = (LogInSignUpActivity) context;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
    viewModel.listener = this;

    View view = inflater.inflate(R.layout.fragment_forget_password, container, false);

    View findViewById = view.findViewById(R.id.et_phone);
    this.phoneInput = (EditText) findViewById;

    findViewById = view.findViewById(R.id.img_phone_no_clear);
    this.clearIcon = (ImageView) findViewById;


    ((RelativeLayout) view.findViewById(R.id.lblSignIn)).setOnClickListener(new ClickHandler(this, 10));
    this.getPhoneInput().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {
        Editable text = getPhoneInput().getText();
        // Treats null, empty and whitespace-only text, e.g. "  ", as empty, which hides the clear
        // icon.
        boolean isEmpty = !(text != null && !StringsKt.isBlank(text));

        if (isEmpty) {
          getClearIcon().setVisibility(View.GONE);
        } else {
          getClearIcon().setVisibility(View.VISIBLE);
        }

      }

      @Override
      public void afterTextChanged(Editable s)
      {
      }
    });


    EditText phoneInput = this.getPhoneInput();
    // A Kotlin Function0 so it fits DrawableClickListener; it returns Unit.INSTANCE because Kotlin
    // expects a value.
    class ClearTextAction extends Lambda implements Function0 {
      public final Object invoke() {
        getPhoneInput().setText("");
        getClearIcon().setVisibility(View.GONE);
        return Unit.INSTANCE;
      }

      ClearTextAction() {
        super(0);
      }
    }

    // A touch that DrawableClickListener handles with code 0 runs ClearTextAction, which clears
    // the field and hides the icon.
    phoneInput.setOnTouchListener(new DrawableClickListener(new ClearTextAction(), 0));


    this.getClearIcon().setOnClickListener(new ForgetPasswordClickListener(ForgetPasswordFragment.this, 0));
    ((MaterialButton) view.findViewById(R.id.bt_send)).setOnClickListener(new TransferClickListener(1, view, ForgetPasswordFragment.this));
    ((ImageView) view.findViewById(R.id.iv_contact_list)).setOnClickListener(new ForgetPasswordClickListener(ForgetPasswordFragment.this, 1));
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cached views belong to the old hierarchy; clearing makes findLoadingView search the new view
    // once it is recreated.
    loadingViewCache.clear();
  }

  /**
   * Same effect as ClearTextAction, reached from the clear icon through
   * ForgetPasswordClickListener code 0.
   */
  static void clearPhoneInput(ForgetPasswordFragment fragment, View it)
  {
    fragment.getPhoneInput().setText("");
    fragment.getClearIcon().setVisibility(View.GONE);
  }

  // Asks for the contacts permission, or loads the phone contacts, then opens the picker.
  static void showContactPicker(ForgetPasswordFragment fragment, View it) {
    if (ContextCompat.checkSelfPermission(fragment.getHostActivity().getApplicationContext(), "android.permission.READ_CONTACTS") != 0) {
      ActivityCompat.requestPermissions(fragment.getHostActivity(), new String[]{"android.permission.READ_CONTACTS"}, 102);
    } else {
      // A fresh list per load keeps repeated clicks from stacking earlier results; rows are per
      // phone entry, so a contact with two numbers gives two items.
      fragment.contacts = new ArrayList<PhoneContactVO>();
      Cursor cursor = fragment.getHostActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
      if (cursor != null) {
        while(cursor.moveToNext()) {
          String name = cursor.getString(cursor.getColumnIndex("display_name"));
          String number = cursor.getString(cursor.getColumnIndex("data1"));
          String photo_uri = cursor.getString(cursor.getColumnIndex("photo_uri"));

          PhoneContactVO contact = new PhoneContactVO(name, number, photo_uri);

          ArrayList contactArrayList = fragment.contacts;
          contactArrayList.add(contact);
        }
        cursor.close();
      }
    }
    // Runs on both branches: right after a permission request the dialog still opens, with the
    // list already held, which is empty if nothing was loaded yet.
    ArrayList contactArrayList = fragment.contacts;
    (new PhoneContactDialog(contactArrayList, fragment)).show(fragment.getChildFragmentManager(), "Dialog");
  }
  @Override
  public void onSignUpValidated(OTPStatusVO data) {
    // An answer that arrives after the view is gone is dropped.
    if (this.getView() == null) {
      return;
    }
    this.findLoadingView(R.id.vpLoading).setVisibility(View.GONE);
    // The OTP screen takes a registration request; here each of its nine fields is an empty
    // string.
    RegisterRequest emptyPostData = new RegisterRequest("", "", "", "", "", "","","","");

    // Hands over the number as currently typed and the token from data's OTP auth data;
    // data.getOtp_auth_data() must be non-null or this throws NullPointerException.
    this.getHostActivity().showOtpFragment(getPhoneInput().getText().toString(),data.getOtp_auth_data().getToken(), emptyPostData,false);
  }
  public final LogInSignUpActivity getHostActivity()
  {
    return this.activity;
  }

  public final EditText getPhoneInput()
  {
    return this.phoneInput;
  }

  public final ImageView getClearIcon()
  {
    return this.clearIcon;
  }

  // Always looks up and caches the loading view, whatever id is passed.
  public final View findLoadingView(int id) {
    Integer key = R.id.vpLoading;
    LinkedHashMap map = this.loadingViewCache;
    View view = (View) map.get(key);
    // On a miss it searches the current root view; with no view or no match it returns null and
    // caches nothing, so a later call tries again.
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }

      view = rootView.findViewById(R.id.vpLoading);
      if (view == null) {
        return null;
      }

      map.put(key, view);
    }

    return view;
  }
}
