/*
 * Shows a fixed disclaimer row: nothing is bound per item, and the only runtime change is the left
 * padding applied when each holder is created.
 */
package app.brivania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.dashboard.res.DimensionResources;
import app.dashboard.res.LayoutIds;

import javax.inject.Inject;

public class BrivaNiaDisclaimerAdapter implements ViewHolderDelegate<BrivaNiaDisclaimerAdapter.DisclaimerViewHolder, AdapterItem> {

    private final Context context;

    @Inject
    public BrivaNiaDisclaimerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DisclaimerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DisclaimerViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DisclaimerViewHolder holder, AdapterItem itemModel) {

    }

    public class DisclaimerViewHolder extends RecyclerView.ViewHolder {

        DisclaimerViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_park_hours_disclaimer, parent, false));
            // Left padding comes from a dimension resource read through the adapter's context;
            // top, right and bottom keep the values from the inflated layout.
            int marginLeft = context.getResources().getDimensionPixelSize(DimensionResources.park_hours_margin_left);
            itemView.setPadding(marginLeft, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
    }

    public static class DisclaimerItem implements AdapterItem {
        @Override
        public int getViewType() {
            // Fixed for every DisclaimerItem, so all disclaimer rows share one view type and one
            // holder kind.
            return 15508;
        }
    }
}
