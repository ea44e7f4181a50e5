/*
 * Shows MerchantVO items through TicketListAdapter, passing the context and listener straight to
 * the superclass.
 */
package app.tickets;

import android.content.Context;

import com.draberia.agent.data.vos.MerchantVO;
import kotlin.jvm.internal.Intrinsics;
import app.adapters.TicketListAdapter;

public final class MerchantAdapter extends TicketListAdapter<MerchantVO> {
    public Context context2;

    public MerchantAdapter(Context context, TicketListAdapter.ItemClickListener<MerchantVO> listener) {
        super(context, listener);
        // These checks run after super has already received both arguments.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
}
