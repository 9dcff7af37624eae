/*
 * Shares view creation among message-row delegates. Every subclass gets the same inflated message
 * layout with a title and subtitle view and supplies only the binding for its own item type. The
 * constructor stores the context in a protected field, so subclasses can resolve resources while
 * binding.
 */
package com.evtetec.wdpro.facilityui.adapters.brivania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

public abstract class BaseMessageDelegateAdapter<T extends RecyclerViewType> implements DelegateAdapter<BaseMessageDelegateAdapter.BrivaNiaMessageViewHolder, T> {

    protected Context context;

    protected BaseMessageDelegateAdapter (Context context) {
        this.context = context;
    }

    @Override
    public BrivaNiaMessageViewHolder onCreateViewHolder (ViewGroup parent) {
        return new BrivaNiaMessageViewHolder(parent);
    }

    /**
     * A static holder keeps no reference to the adapter. Its fields are protected, so binding code
     * in this package can fill the title and subtitle directly.
     */
    public static class BrivaNiaMessageViewHolder extends RecyclerView.ViewHolder {

        protected TextView messageTitle;
        protected TextView messageSubtitle;

        BrivaNiaMessageViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_hours_messages, parent, false));
            messageTitle = itemView.findViewById(R.id.park_hours_message_title);
            messageSubtitle = itemView.findViewById(R.id.park_hours_message_subtitle);
        }
    }
}
