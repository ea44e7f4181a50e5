/*
 * Callbacks of the profile editor's requests: onAreaCodeChecked and onPrinterList receive typed
 * results whole, while failures and expired sessions deliver only message text.
 */
package listener;

import com.draberia.agent.data.vos.PrinterListVO;
import com.draberia.agent.network.responses.AreaCdoeCheckResponse;

/**
 * The profile editor's side of the area-code, printer-list and profile-save callbacks.
 */
public interface AddressView {

    void onAreaCodeChecked(AreaCdoeCheckResponse response);

    void onPrinterList(PrinterListVO printerList);

    /**
     * The profile was saved.
     */
    void showSuccess(String message);

    void showError(String message);

    void onSessionExpired(String message);
}
