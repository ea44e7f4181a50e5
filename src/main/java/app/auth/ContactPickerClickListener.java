/*
 * Click handler on the login screen with two roles picked by the action code. Code 0 replaces the
 * host activity's fragment with the sign-up screen. Any other code loads the device's phone
 * contacts into the owner's contacts list, sorted by display name, and shows them in a
 * PhoneContactDialog with the owner as its listener.
 */
package app.auth;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.ui.dialog.PhoneContactDialog;

import com.draberia.agent.data.vos.PhoneContactVO;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public final class ContactPickerClickListener implements View.OnClickListener
{
  public final int action;
  public final LoginFragment owner;

  public ContactPickerClickListener(LoginFragment loginFragment, int action)
  {
    this.action = action;
    this.owner = loginFragment;
  }

  @Override
  public final void onClick(View view)
  {
    switch (action) {
      case 0:
        owner.getHostActivity().replaceFragment(new SignUpFragment());
        break;
      default: {
        // Asks for the contacts permission, or loads the phone contacts, then opens the picker.
        if (ContextCompat.checkSelfPermission(owner.getHostActivity().getApplicationContext(), "android.permission.READ_CONTACTS") != 0) {
          ActivityCompat.requestPermissions(owner.getHostActivity(), new String[]{"android.permission.READ_CONTACTS"}, 102);
        } else {
          // A fresh list per load keeps repeated clicks from stacking earlier results.
          owner.contacts = new ArrayList<>();
          // Rows are per phone entry, so a contact with two numbers becomes two items.
          Cursor cursor = owner.getHostActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
          if (cursor != null) {
            while (cursor.moveToNext()) {
              String name = cursor.getString(cursor.getColumnIndex("display_name"));
              String number = cursor.getString(cursor.getColumnIndex("data1"));
              String photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
              PhoneContactVO contact = new PhoneContactVO(name, number, photoUri);
              ArrayList contactList = owner.contacts;
              contactList.add(contact);
            }
            cursor.close();
          }
        }
        // Runs on both branches: right after a permission request the dialog still opens, with
        // whatever list the owner already held.
        ArrayList contactList = owner.contacts;
        new PhoneContactDialog(contactList, owner).show(owner.getChildFragmentManager(), "Dialog");
        break;
      }
    }
  }
}
