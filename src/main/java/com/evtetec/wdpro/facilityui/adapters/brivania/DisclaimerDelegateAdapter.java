/*
 * Shows a static disclaimer row. The holder inflates the disclaimer layout and sets its left
 * padding from a dimension resource. Binding does nothing because the layout carries all the
 * content, and DisclaimerItem is the model that places this row in a list.
 */
package com.evtetec.wdpro.facilityui.adapters.brivania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;

import javax.inject.Inject;

public class DisclaimerDelegateAdapter implements DelegateAdapter<DisclaimerDelegateAdapter.DisclaimerViewHolder,
        RecyclerViewType> {

    private Context context;

    @Inject
    public DisclaimerDelegateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DisclaimerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DisclaimerViewHolder(parent);
    }

    public class DisclaimerViewHolder extends RecyclerView.ViewHolder {

        /**
         * An inner class so it can use the adapter's context. Only the left padding changes; the
         * layout's top, right and bottom padding are kept.
         */
        DisclaimerViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_park_hours_disclaimer, parent, false));
            itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.park_hours_margin_left), itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
        }
    }

    @Override
    public void onBindViewHolder(DisclaimerViewHolder holder, RecyclerViewType item) {
    }

    public static class DisclaimerItem implements RecyclerViewType {
        @Override
        public int getViewType() {
            // Every DisclaimerItem reports this same fixed view type.
            return 15508;
        }
    }
}
