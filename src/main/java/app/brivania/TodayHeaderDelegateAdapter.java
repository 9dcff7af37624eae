/*
 * Inflates and binds the section header rows of the Today list. Each ListHeaderItem supplies the
 * header text, a color resource id for that text and a content description built from the
 * adapter's context. The holder also replaces the row's left padding with a fixed dimension, so
 * headers line up with the rest of the park-hours list.
 */
package app.brivania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.res.DimensionResources;
import app.dashboard.res.ViewIds;
import app.dashboard.res.LayoutIds;
import app.jaldavo.ListHeaderItem;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import javax.inject.Inject;

public class TodayHeaderDelegateAdapter implements ViewHolderDelegate<TodayHeaderDelegateAdapter.TodayHeaderViewHolder, ListHeaderItem> {

    private final Context context;

    @Inject
    public TodayHeaderDelegateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(TodayHeaderViewHolder holder, ListHeaderItem item) {
        holder.headerText.setText(item.getTitle());
        // getHeaderColor returns a color resource id, which ContextCompat resolves against the
        // item view's context into an actual color value.
        holder.headerText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), item.getHeaderColor()));
        // Setting this on the whole row makes accessibility services read the item's own
        // description instead of only the header text.
        holder.itemView.setContentDescription(item.describe(context));
    }

    @Override
    public TodayHeaderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TodayHeaderViewHolder(parent);
    }

    public class TodayHeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView headerText;

        TodayHeaderViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.today_item_header, parent, false));
            // Only the left padding changes, to park_hours_margin_left. Top, right and bottom keep
            // the values that came from the inflated layout.
            itemView.setPadding(context.getResources().getDimensionPixelSize(DimensionResources.park_hours_margin_left),
                    itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
            headerText = itemView.findViewById(ViewIds.park_hours_item_header);
        }
    }
}
