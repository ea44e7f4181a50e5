/*
 * Two host actions: printReceipt takes a PrintingVO and the isSub flag, and onSalesItemClick takes
 * the tapped sale's SalesDataVO.
 */
package listeners;

import com.draberia.agent.data.vos.PrintingVO;
import com.draberia.agent.data.vos.SalesDataVO;

/**
 * The host activity's printing and sales-history detail, used by the dialogs and lists of the
 * screens it hosts.
 */
public interface PrintDialogListener {

    void printReceipt(PrintingVO printingVO, boolean isSub);

    void onSalesItemClick(SalesDataVO salesData);
}
