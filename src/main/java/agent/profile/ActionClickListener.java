package agent.profile;

import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.core.app.ActivityCompat;

import app.ui.dialog.PhoneContactDialog;
import com.draberia.agent.data.vos.PhoneContactVO;

import java.util.ArrayList;

/**
 * Click handler for CustomerTopupFragment. actionType 0 checks the inputs and asks for topup
 * confirmation; any other value opens the phone contact picker.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final CustomerTopupFragment fragment;

    // Constructor to accept both the fragment and the actionType
    public ActionClickListener(CustomerTopupFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                n7.i_2.f(fragment, "this$0");

                boolean isPhoneEmpty = n7.i_2.a(fragment.getDestPhoneEditText().getText().toString(), "");
                if (isPhoneEmpty) {
                    Editable phoneText = fragment.getDestPhoneEditText().getText();
                    if (phoneText == null || u7.i_2.R0(phoneText)) {
                        fragment.submitTopup();
                        return;
                    }
                }

                boolean isAmountEmpty = n7.i_2.a(fragment.getAmountEditText().getText().toString(), "");
                if (isAmountEmpty) {
                    Editable amountText = fragment.getAmountEditText().getText();
                    if (amountText == null || u7.i_2.R0(amountText)) {
                        fragment.submitTopup();
                        return;
                    }
                }

                boolean isPasswordEmpty = n7.i_2.a(fragment.getPasswordEditText().getText().toString(), "");
                if (isPasswordEmpty) {
                    Editable passwordText = fragment.getPasswordEditText().getText();
                    if (passwordText == null || u7.i_2.R0(passwordText)) {
                        fragment.submitTopup();
                        return;
                    }
                }

                // YES uses ConfirmDialogListener with action 1, which falls to its default branch
                // and calls submitTopup. NO changes nothing.
                androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(fragment.getMainActivity());
                AlertController.b_2 params = builder.a;
                params.d = "Confirmation"; // set title
                params.f = "Are you sure want to Topup?"; // set message

                DialogInterface.OnClickListener onYesClick = new ConfirmDialogListener(fragment, 1);
                DialogInterface.OnClickListener onNoClick = new DismissDialogListener();

                params.g = "YES";
                params.h = onYesClick;

                params.i = "NO";
                params.j = onNoClick;

                builder.a().show();
                return;
            default:
                n7.i_2.f(fragment, "this$0");
                // Without READ_CONTACTS, the permission is requested with request code 102 and
                // contacts are not read during this click.
                if (a1.a_2.a(fragment.getMainActivity().getApplicationContext(), "android.permission.READ_CONTACTS") != 0) {
                    ActivityCompat.requestPermissions(fragment.getMainActivity(), new String[]{"android.permission.READ_CONTACTS"}, 102);
                } else {
                    // The list is reset on every click, so a null cursor leaves it empty and the
                    // dialog shows no contacts.
                    fragment.pendingContacts = new ArrayList();
                    // A null projection returns all columns. Rows are sorted by display name,
                    // ascending.
                    Cursor contactCursor = fragment.getMainActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, (String[]) null, (String) null, (String[]) null, "display_name ASC");
                    if (contactCursor != null) {
                        int index = contactCursor.getColumnIndex("display_name");
                        // For Phone rows, "data1" holds the phone number.
                        int phoneIndex = contactCursor.getColumnIndex("data1");
                        int photoIndex = contactCursor.getColumnIndex("photo_uri");

                        while (contactCursor.moveToNext()) {

                            String name = contactCursor.getString(index);
                            String phone = contactCursor.getString(phoneIndex);
                            // photo_uri can be null for contacts without a photo.
                            String avatar = contactCursor.getString(photoIndex);

                            PhoneContactVO contact = new PhoneContactVO(name, phone, avatar);

                            ArrayList contacts = fragment.pendingContacts;
                            n7.i_2.c(contacts);
                            contacts.add(contact);
                        }

                        contactCursor.close();
                    }
                }

                ArrayList contactList = fragment.pendingContacts;
                n7.i_2.c(contactList);
                PhoneContactDialog contactDialog = new PhoneContactDialog(contactList, fragment);

                contactDialog.show(fragment.getChildFragmentManager(), "Dialog");
                return;
        }

    }
}
