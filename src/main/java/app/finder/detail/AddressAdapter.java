/*
 * Shows a facility's formatted address in a one-line row of the detail list. onCreateViewHolder
 * inflates the address layout and caches its text view in AddressViewHolder, and onBindViewHolder
 * writes the address string from the item's MelneTixViewModel into that cached view.
 */
package app.finder.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.res.LayoutIds;
import app.dashboard.res.ViewIds;
import app.finder.detail2.AddressItem;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import javax.inject.Inject;

public class AddressAdapter implements ViewHolderDelegate<AddressAdapter.AddressViewHolder, AddressItem> {

    @Inject
    public AddressAdapter() {
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, AddressItem item) {
        // Holders are recycled, so the text is overwritten on every bind rather than set once at
        // creation.
        holder.value.setText(item.getMelneTixViewModel().getFormattedAddress());
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent) {
        return new AddressViewHolder(parent);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView value;

        public AddressViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.finder_detail_module_address, parent, false));
            this.value = (TextView) itemView.findViewById(ViewIds.finder_detail_address_text);
        }
    }
}
