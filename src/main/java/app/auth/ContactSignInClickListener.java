/*
 * Handles two kinds of click on the sign-up screen, chosen by the action code fixed at
 * construction. Code 0 checks the contacts read permission and requests it if it is missing; if it
 * is granted, it rebuilds the fragment's contact list from the device's phone rows. In both cases
 * it then opens a picker dialog over that list. Any other code returns the host activity to the
 * log-in screen.
 */
package app.auth;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.draberia.agent.data.vos.PhoneContactVO;

import app.ui.dialog.PhoneContactDialog;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSignInClickListener implements android.view.View.OnClickListener {
    // 0: pick a phone number from the contacts, otherwise: go back to sign in
    public final int action;
    /**
     * Fragment whose activity, contact list and child fragment manager the click works on. It is
     * checked for null only when a click arrives.
     */
    public final SignUpFragment fragment;

    public ContactSignInClickListener(SignUpFragment signUpFragment, int action) {
        this.action = action;
        this.fragment = signUpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        SignUpFragment signUpFragment = this.fragment;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // A result other than 0 (PERMISSION_GRANTED) means contacts cannot be read yet, so
                // only the request is made. Its outcome goes to the activity's permission callback
                // under request code 102.
                if (ContextCompat.checkSelfPermission(signUpFragment.getLogInSignUpActivity().getApplicationContext(), "android.permission.READ_CONTACTS") != 0) {
                    ActivityCompat.requestPermissions(signUpFragment.getLogInSignUpActivity(), new String[]{"android.permission.READ_CONTACTS"}, 102);
                } else {
                    // A new list on each granted click, so repeated taps do not append copies of
                    // earlier reads.
                    signUpFragment.contacts = new ArrayList<>();
                    // Phone rows come one per number, so a contact with two numbers gives two
                    // entries, ordered by display name. A null cursor leaves the new list empty.
                    Cursor query = signUpFragment.getLogInSignUpActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
                    if (query != null) {
                        while (query.moveToNext()) {
                            String name = query.getString(query.getColumnIndex("display_name"));
                            // data1 is the number column of a phone data row.
                            String number = query.getString(query.getColumnIndex("data1"));
                            String photoUri = query.getString(query.getColumnIndex("photo_uri"));
                            PhoneContactVO phoneContactVO = new PhoneContactVO(name, number, photoUri);
                            ArrayList<PhoneContactVO> arrayList = signUpFragment.contacts;
                            Intrinsics.checkNotNull(arrayList);
                            arrayList.add(phoneContactVO);
                        }
                        query.close();
                    }
                }
                // Reached from both branches. Right after a permission request, the dialog gets
                // whatever list the fragment already held, which is empty at first.
                ArrayList<PhoneContactVO> arrayList2 = signUpFragment.contacts;
                Intrinsics.checkNotNull(arrayList2);
                // The fragment is passed as the second argument and is itself a
                // ContactPickerListener.
                new PhoneContactDialog(arrayList2, signUpFragment).show(signUpFragment.getChildFragmentManager(), "Dialog");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(signUpFragment, "this$0");
                // Any action other than 0 lands here.
                signUpFragment.getLogInSignUpActivity().showLogInFragment();
                return;
            }
        }
    }
}
