/*
 * Shows notifications in a RecyclerView, one item_notification row per entry with title, message
 * and creation time. The adapter keeps the list it was given, so getItemCount reads that list's
 * current size. onCreateViewHolder inflates a row, and NotificationViewHolder looks up its three
 * TextViews once. onBindViewHolder fills those cached views for each position.
 */
package app.tickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draberia.agent.R;
import com.draberia.agent.data.vos.NotificatonVO;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter {
    public final List<NotificatonVO> items;

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView messageView;
        public final TextView timeView;

        public NotificationViewHolder(final View view) {
            super(view);
            // If the layout lacks one of these ids, the check throws when the holder is created
            // rather than when a row is bound.
            View foundTitle = view.findViewById(R.id.noti_title);
            Intrinsics.checkNotNullExpressionValue(foundTitle, "view.findViewById(R.id.noti_title)");
            this.titleView = (TextView) foundTitle;
            View foundMessage = view.findViewById(R.id.noti_msg);
            Intrinsics.checkNotNullExpressionValue(foundMessage, "view.findViewById(R.id.noti_msg)");
            this.messageView = (TextView) foundMessage;
            View foundTime = view.findViewById(R.id.noti_time);
            Intrinsics.checkNotNullExpressionValue(foundTime, "view.findViewById(R.id.noti_time)");
            this.timeView = (TextView) foundTime;
        }
    }

    public NotificationAdapter(ArrayList<NotificatonVO> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new NotificationViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder returns only NotificationViewHolder.
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificatonVO item = this.items.get(i);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.messageView.setText(item.getMessage());
        viewHolder.timeView.setText(item.getCreatedTime());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
