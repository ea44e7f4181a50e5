/*
 * Lets the screen that hosts the amount list act on the chosen TopUpItemVO.
 */
package app.delegates;

import com.draberia.agent.data.vos.TopUpItemVO;

public interface OperatorListener {

    /**
     * Called when an amount row of the top-up list is chosen.
     */
    void onTopUpItemSelected(TopUpItemVO item);
}
