/*
 * Renders the single footer row of a menu list. The view holder inflates the footer layout and
 * keeps its disclaimer text view. Binding copies the item's menu name into that view, so a footer
 * model must carry its text in whatever getMenuName returns.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.MenuItemModel;

/**
 * Item Delegate to show a footer for our Menu recycler View
 */

public class FooterDelegateAdapter implements DelegateAdapter<FooterDelegateAdapter.FooterMenuViewHolder,
        MenuItemModel> {

    @Override
    public FooterMenuViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FooterMenuViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(FooterMenuViewHolder holder, MenuItemModel item) {
        holder.txtFooter.setText(item.getMenuName());
    }

    public class FooterMenuViewHolder extends RecyclerView
            .ViewHolder {
        TextView txtFooter;

        FooterMenuViewHolder(ViewGroup parent) {
            // Inflating with attachToRoot false lets the RecyclerView attach the row itself; the
            // parent only supplies layout parameters.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_card_layout_footer, parent, false));
            txtFooter = this.itemView.findViewById(R.id.txt_footer_legal_disclaimer);
        }
    }
}
