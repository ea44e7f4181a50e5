/*
 * Three methods report the contact request as data or text; callPhone takes the chosen number as a
 * string.
 */
package listeners;

import com.draberia.agent.data.vos.ContactUsVO;

/**
 * The contact screen's side of ContactUsCallback, and the dialling of one of its numbers.
 */
public interface ContactUsListener {

    void onContactUsSuccess(String message, ContactUsVO data);

    void onContactUsError(String message);

    void onSessionExpired(String message);

    void callPhone(String phone);
}
