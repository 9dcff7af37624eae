/*
 * Shows the address from the item's MelneTixViewModel in a single-text row. onCreateViewHolder
 * inflates the layout, and onBindViewHolder only sets that text.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.models.AddressItem;

import javax.inject.Inject;

public class HotelAddressDelegateAdapter implements DelegateAdapter<HotelAddressDelegateAdapter.ViewHolder, AddressItem> {
    @Inject
    public HotelAddressDelegateAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, AddressItem data) {
        // Each bind overwrites the text, so a reused holder never shows an earlier row's address.
        viewHolder.value.setText(data.getMelneTixViewModel().getAddress());
    }

    /**
     * Finds the address TextView once at creation, so a bind only calls setText.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView value;
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finder_detail_module_address, parent, false));
            value = (TextView) itemView.findViewById(R.id.finder_detail_address_text);
        }
    }
}
