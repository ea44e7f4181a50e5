/*
 * Distributor report callbacks; a successful load passes only the data, without the message that
 * failures carry.
 */
package listeners;

import com.draberia.agent.data.vos.DistributorReportListDataVO;

public interface DistributorReportListener {

    void onReportLoaded(DistributorReportListDataVO data);

    /**
     * code 500 is a transport failure.
     */
    void onReportError(int code, String message);

    /**
     * The session expired.
     */
    void onCode1001(String message);
}
