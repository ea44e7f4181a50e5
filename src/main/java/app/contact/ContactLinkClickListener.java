/*
 * Click listener shared by the contact rows. Its index, fixed at construction, picks the action: 0
 * opens Facebook, 1 opens Messenger, and 2 or any other value sends email. Each click reads the
 * current text of the matching view from the fragment's root.
 */
package app.contact;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.draberia.agent.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ContactLinkClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Shares the Ref with ContactFragment. element is read at click time, so the listener sees
     * whatever text onContactUsSuccess has set by then.
     */
    public final Ref.ObjectRef holder;
    public final ContactFragment fragment;

    @Override
    public void onClick(View it) {
        // The text is taken when the click happens, not when the listener is built. An empty text
        // view passes an empty string on.
        switch(index) {
            case 0: {
                int defaultIndex = ContactFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterIsNotNull(holder, "$view");
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                fragment.openFacebook(((AppCompatTextView)((View)holder.element).findViewById(R.id.tv_facebook)).getText().toString());
                break;
            }
            case 1: {
                int defaultIndex = ContactFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterIsNotNull(holder, "$view");
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                fragment.openMessenger(((AppCompatTextView)((View)holder.element).findViewById(R.id.tv_messenger)).getText().toString());
                break;
            }
            case 2:
            // Any index other than 0 or 1 falls through to the email action.
            default: {
                int defaultIndex = ContactFragment.DEFAULT_INDEX;
                Intrinsics.checkParameterIsNotNull(holder, "$view");
                Intrinsics.checkParameterIsNotNull(fragment, "this$0");
                fragment.sendEmail(((AppCompatTextView)((View)holder.element).findViewById(R.id.tv_email)).getText().toString());
            }
        }
    }

    public ContactLinkClickListener(Ref.ObjectRef holder, ContactFragment fragment, int index) {
        this.index = index;
        this.holder = holder;
        this.fragment = fragment;
    }
}
