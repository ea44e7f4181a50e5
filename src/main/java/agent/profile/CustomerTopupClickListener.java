/*
 * Handles the two clicks of the customer top-up form, chosen by the actionType fixed at
 * construction. Action 0 checks the destination phone, the amount and the password in that order.
 * It stops at the first empty field and puts a Required error on it; when all three hold text, it
 * asks for confirmation in an AlertDialog whose YES button runs ConfirmDialogListener. Any other
 * action refills the fragment's pendingContacts from the device's phone contacts and hands that
 * list to PhoneContactDialog, shown in the fragment's child fragment manager.
 */
package agent.profile;

import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import app.ui.dialog.PhoneContactDialog;
import com.draberia.agent.data.vos.PhoneContactVO;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Click handler for CustomerTopupFragment. actionType 0 checks the inputs and asks for topup
 * confirmation; any other value opens the phone contact picker.
 */
public final class CustomerTopupClickListener implements View.OnClickListener {

    public final int actionType;
    /**
     * The form whose fields are read and whose pendingContacts list this listener replaces.
     */
    public final CustomerTopupFragment fragment;

    // Constructor to accept both the fragment and the actionType
    public CustomerTopupClickListener(CustomerTopupFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                // The fragment comes from the field set in the constructor, so a null fragment
                // passed there makes this check throw on click.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Only exactly empty text is rejected here: "  " is not equal to "", so it skips
                // the inner blank check and passes.
                boolean isPhoneEmpty = Intrinsics.areEqual(fragment.getDestPhoneEditText().getText().toString(), "");
                if (isPhoneEmpty) {
                    Editable phoneText = fragment.getDestPhoneEditText().getText();
                    if (phoneText == null || StringsKt.isBlank(phoneText)) {
                        fragment.getDestPhoneEditText().setError("Required");
                        return;
                    }
                }

                // Runs only after the phone passes, so at most one field shows an error per click.
                boolean isAmountEmpty = Intrinsics.areEqual(fragment.getAmountEditText().getText().toString(), "");
                if (isAmountEmpty) {
                    Editable amountText = fragment.getAmountEditText().getText();
                    if (amountText == null || StringsKt.isBlank(amountText)) {
                        fragment.getAmountEditText().setError("Required");
                        return;
                    }
                }

                // Last of the three checks, with the same rule as the phone; the dialog below
                // opens only when all three pass.
                boolean isPasswordEmpty = Intrinsics.areEqual(fragment.getPasswordEditText().getText().toString(), "");
                if (isPasswordEmpty) {
                    Editable passwordText = fragment.getPasswordEditText().getText();
                    if (passwordText == null || StringsKt.isBlank(passwordText)) {
                        fragment.getPasswordEditText().setError("Required");
                        return;
                    }
                }

                // YES uses ConfirmDialogListener with action 1, which falls to its default branch
                // and calls submitTopup. NO changes nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getMainActivity());
                builder.setTitle("Confirmation"); // set title
                builder.setMessage("Are you sure want to Topup?"); // set message

                DialogInterface.OnClickListener onYesClick = new ConfirmDialogListener(fragment, 1);
                DialogInterface.OnClickListener onNoClick = new DismissDialogListener();

                builder.setPositiveButton("YES", onYesClick);

                builder.setNegativeButton("NO", onNoClick);

                // Nothing is submitted at this point; the top-up waits for the YES button.
                builder.create().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without READ_CONTACTS, the permission is requested with request code 102 and
                // contacts are not read during this click.
                if (ContextCompat.checkSelfPermission(fragment.getMainActivity().getApplicationContext(), "android.permission.READ_CONTACTS") != 0) {
                    ActivityCompat.requestPermissions(fragment.getMainActivity(), new String[]{"android.permission.READ_CONTACTS"}, 102);
                } else {
                    // The list is reset on every click, so a null cursor leaves it empty and the
                    // dialog shows no contacts.
                    fragment.pendingContacts = new ArrayList();
                    // A null projection returns all columns. Rows are sorted by display name,
                    // ascending.
                    Cursor contactCursor = fragment.getMainActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, (String[]) null, (String) null, (String[]) null, "display_name ASC");
                    if (contactCursor != null) {
                        // Column indexes are looked up once and reused for every row of the
                        // cursor.
                        int index = contactCursor.getColumnIndex("display_name");
                        // For Phone rows, "data1" holds the phone number.
                        int phoneIndex = contactCursor.getColumnIndex("data1");
                        int photoIndex = contactCursor.getColumnIndex("photo_uri");

                        // moveToNext starts before the first row, so an empty result adds nothing
                        // and the list stays empty.
                        while (contactCursor.moveToNext()) {

                            String name = contactCursor.getString(index);
                            String phone = contactCursor.getString(phoneIndex);
                            // photo_uri can be null for contacts without a photo.
                            String avatar = contactCursor.getString(photoIndex);

                            // Each Phone row is one number, so a contact with several numbers
                            // yields one entry per number, all under the same name.
                            PhoneContactVO contact = new PhoneContactVO(name, phone, avatar);

                            ArrayList contacts = fragment.pendingContacts;
                            Intrinsics.checkNotNull(contacts);
                            contacts.add(contact);
                        }

                        // The cursor is closed once the last row has been read.
                        contactCursor.close();
                    }
                }

                // This is the same list object that the loop above filled.
                ArrayList contactList = fragment.pendingContacts;
                Intrinsics.checkNotNull(contactList);
                PhoneContactDialog contactDialog = new PhoneContactDialog(contactList, fragment);

                // Shown on the child fragment manager under the tag "Dialog", so the dialog
                // belongs to the fragment.
                contactDialog.show(fragment.getChildFragmentManager(), "Dialog");
                return;
        }

    }
}
