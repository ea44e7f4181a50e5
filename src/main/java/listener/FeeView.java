/*
 * Fee-calculation callbacks; MoneyTransferFragment implements them and registers itself as the
 * view model's feeView.
 */
package listener;

import com.draberia.agent.data.vos.CalculatedFeeVO;

public interface FeeView {

    void onFeeCalculated(String message, CalculatedFeeVO fee);

    void showError(String message);

    void onSessionExpired(String message);
}
