/*
 * Supplies the single row that offers to turn notifications on. Its view holder inflates a form
 * layout and forwards a tap on the button to the listener given at construction. The row carries
 * no per-item data, so nothing is bound per item, and the holder only needs the listener it reads
 * from the outer instance.
 */
package com.evtetec.wdpro.profile_ui.notification.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.R;

/**
 * It defines the node within the {@link NotificationPreferencesAdapter} that will be used in order to enable notifications.
 */
public class EnableNotificationsDelegateAdapter implements DelegateAdapter {

    /**
     * May be null; the click handler checks for that before calling it.
     */
    private final EnableNotificationsListener listener;

    public EnableNotificationsDelegateAdapter(EnableNotificationsListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new EnableNotificationsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, RecyclerViewType item) {

    }

    /**
     * This is an inner, non-static class so the click handler can reach the outer adapter's
     * listener.
     */
    private class EnableNotificationsViewHolder extends RecyclerView.ViewHolder {

        private EnableNotificationsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.form_enable_notifications, parent, false));

            itemView.findViewById(R.id.enable_notifications_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener, a tap on the button does nothing.
                    if (listener != null) {
                        listener.enableNotifications();
                    }
                }
            });
        }
    }

    public interface EnableNotificationsListener {

        void enableNotifications();
    }
}
