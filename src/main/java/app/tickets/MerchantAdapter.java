package app.tickets;

import android.content.Context;

import com.draberia.agent.data.vos.MerchantVO;
import n7.ParamChecksKt;
import app.adapters.TicketListAdapter;

/**
 * Ties the shared list adapter to MerchantVO, so the listener is typed to MerchantVO items.
 */
public final class MerchantAdapter extends TicketListAdapter<MerchantVO> {
    public Context context2;

    public MerchantAdapter(Context context, TicketListAdapter.ItemClickListener<MerchantVO> listener) {
        super(context, listener);
        ParamChecksKt.checkNotNullParameter(context, "context");
        ParamChecksKt.checkNotNullParameter(listener, "listener");
    }
}
