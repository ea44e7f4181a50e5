/*
 * Lets the credit top-up screen either pick a phone contact or go back, chosen by an action code.
 * For code 0 it checks the contacts permission, reads every phone entry sorted by display name
 * into the fragment's items list and shows a PhoneContactDialog over that list. Any other code
 * sends the host activity back.
 */
package agent.profile;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.draberia.agent.data.vos.PhoneContactVO;

import java.util.ArrayList;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import app.ui.dialog.PhoneContactDialog;

public final class ContactPickerClickListener implements View.OnClickListener {
    public final int action;
    public final CreditTopUpFragment owner;
    public ContactPickerClickListener(CreditTopUpFragment owner, int action) {this.action = action; this.owner = owner;}
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                CreditTopUpFragment fragment = owner;

                // 0 is PackageManager.PERMISSION_GRANTED; without it, a permission request is
                // raised with request code 102 and the list is not rebuilt.
                if (ContextCompat.checkSelfPermission(fragment.getMainActivity().getApplicationContext(), "android.permission.READ_CONTACTS") != 0) {
                    ActivityCompat.requestPermissions(fragment.getMainActivity(), new String[]{"android.permission.READ_CONTACTS"}, 102);
                } else {
                    // A fresh list replaces the old one on each granted tap, so repeated taps do
                    // not duplicate contacts.
                    fragment.items = new ArrayList<>();
                    // Reads one row per phone number, so a contact with two numbers appears twice.
                    Cursor cursor = fragment.getMainActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndex("display_name"));
                            // data1 is the column read as the number; getColumnIndex returns -1
                            // for a missing column and getString then fails.
                            String number = cursor.getString(cursor.getColumnIndex("data1"));
                            String photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
                            PhoneContactVO contact = new PhoneContactVO(name, number, photoUri);
                            ArrayList items = fragment.items;
                            Objects.requireNonNull(items);
                            items.add(contact);
                        }

                        // Closed only after the loop ends; an exception inside the loop leaves the
                        // cursor open.
                        cursor.close();
                    }
                }

                // The dialog is shown in both branches, so when permission is missing it uses
                // whatever list fragment.items already holds, and requireNonNull throws
                // NullPointerException if none was ever set.
                ArrayList items = fragment.items;
                Objects.requireNonNull(items);
                PhoneContactDialog phoneContactDialog = new PhoneContactDialog(items, fragment);
                phoneContactDialog.show(fragment.getChildFragmentManager(), "Dialog");
                break;
            }
            default: {
                // Any code other than 0 leaves the screen.
                owner.getMainActivity().onBackPressed();
            }
        }
    }
}
