/*
 * Renders a menu section header. The holder inflates the header layout and keeps its title view,
 * and binding writes the item's menu type into that title. It binds the same MenuItemModel type as
 * the footer delegate but reads a different field.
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
 * Item Delegate to show a header for our Menu recycler View
 */

public class MenuHeaderDelegateAdpater implements DelegateAdapter<MenuHeaderDelegateAdpater
        .DiningHeaderMenuViewHolder, MenuItemModel> {

    @Override
    public DiningHeaderMenuViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DiningHeaderMenuViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DiningHeaderMenuViewHolder holder, MenuItemModel item) {
        // The header shows getMenuType, not getMenuName, so a header model needs its type set for
        // the title to appear.
        holder.txtTitleMeal.setText(item.getMenuType());
    }

    public class DiningHeaderMenuViewHolder extends RecyclerView
            .ViewHolder {

        private TextView txtTitleMeal;

        DiningHeaderMenuViewHolder(ViewGroup parent) {
            // Inflating with attachToRoot false lets the RecyclerView attach the row; the parent
            // only supplies layout parameters.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_card_layout_header, parent, false));
            txtTitleMeal = this.itemView.findViewById(R.id.txt_title_meal);
        }
    }
}
