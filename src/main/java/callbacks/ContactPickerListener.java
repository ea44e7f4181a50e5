/*
 * Lets the host of a contact picker receive the chosen PhoneContactVO through one callback.
 */
package callbacks;

import com.draberia.agent.data.vos.PhoneContactVO;

public interface ContactPickerListener {

    /**
     * Called by PhoneContactDialog with the contact the user picked, before the dialog closes.
     */
    void onContactSelected(PhoneContactVO contact);
}
