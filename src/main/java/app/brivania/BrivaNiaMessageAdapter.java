/*
 * Base for message rows: it inflates a title-and-subtitle layout and leaves binding to subclasses,
 * which receive the typed item T and fill the two protected text views. The holder is a static
 * nested class, so unlike the other holders here it keeps no reference to its adapter.
 */
package app.brivania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.support.views.GlueTextView;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;

public abstract class BrivaNiaMessageAdapter<T extends AdapterItem>
        implements ViewHolderDelegate<BrivaNiaMessageAdapter.MessageViewHolder, T> {

    /**
     * Protected so subclasses can resolve strings and resources while binding.
     */
    protected Context context;

    protected BrivaNiaMessageAdapter(Context context) {
        this.context = context;
    }


    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MessageViewHolder(parent);
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        protected GlueTextView messageTitle;
        protected GlueTextView messageSubtitle;

        MessageViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_park_hours_messages, parent, false));
            messageTitle = (GlueTextView) itemView.findViewById(ViewIds.park_hours_message_title);
            messageSubtitle = (GlueTextView) itemView.findViewById(ViewIds.park_hours_message_subtitle);
        }
    }
}
