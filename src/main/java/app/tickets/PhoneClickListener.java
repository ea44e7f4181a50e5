/*
 * Handles a click by calling callPhone on the owning PhoneListAdapter with the stored number. Both
 * mode branches do the same thing. The null checks run at click time, so a null owner or phone
 * fails on the click, not at construction.
 */
package app.tickets;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneClickListener implements View.OnClickListener {
    public final PhoneListAdapter owner;
    public final String phone;
    public final int mode;

    public PhoneClickListener(PhoneListAdapter owner, String phone, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        // Whatever the mode value, the same call is made.
        switch (mode) {
            case 0:
                PhoneListAdapter adapter = this.owner;
                String phoneNumber = this.phone;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(phoneNumber, "$phone");
                adapter.callPhone(phoneNumber);
                break;
            default:
                PhoneListAdapter otherAdapter = this.owner;
                String otherPhoneNumber = this.phone;
                Intrinsics.checkNotNullParameter(otherAdapter, "this$0");
                Intrinsics.checkNotNullParameter(otherPhoneNumber, "$phone");
                otherAdapter.callPhone(otherPhoneNumber);
                break;
        }
    }
}
