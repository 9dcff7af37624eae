/*
 * Inflates a menu card for each MenuItemModel and fills it with the dish name, an optional
 * elements line and the prices. MenuViewHolder looks up every view once, in its constructor. bind
 * then sets the texts and chooses between two price blocks: one for a single regular price, and
 * one for glass and bottle prices. The block that does not apply is hidden.
 */
package com.evtetec.wdpro.facilityui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.MenuItemModel;
import com.evtetec.wdpro.facilityui.util.Price;
import com.evtetec.wdpro.support.util.AccessibilityUtil;

import java.util.List;

public class DiningMenuDelegateAdapter implements DelegateAdapter<DiningMenuDelegateAdapter.MenuViewHolder, MenuItemModel> {

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent) {
        // The view is inflated with attachToRoot false because RecyclerView attaches the holder's
        // view itself.
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_card_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder viewHolder, MenuItemModel model) {
        viewHolder.bind(model);
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each price is split over two views, one for the main part and one for the cents, and
         * setPriceAndCents fills both.
         */
        TextView txtDishName, txtDishElements, txtDishPrice, txtGlassPrice, txtBottlePrice, txtDishCents, txtGlassCents, txtBottleCents;

        View viewRegularPrice;

        View viewWinePrice;

        MenuViewHolder(View itemView) {
            super(itemView);
            txtDishName = itemView.findViewById(R.id.txt_dish);
            txtDishElements = itemView.findViewById(R.id.txt_dish_elements);
            txtDishPrice = itemView.findViewById(R.id.txt_dish_price);
            txtDishCents = itemView.findViewById(R.id.txt_dish_cents);
            txtGlassPrice = itemView.findViewById(R.id.txt_glass_price);
            txtGlassCents = itemView.findViewById(R.id.txt_glass_cents);
            txtBottlePrice = itemView.findViewById(R.id.txt_bottle_price);
            txtBottleCents = itemView.findViewById(R.id.txt_bottle_cents);
            viewRegularPrice = itemView.findViewById(R.id.regular_price);
            viewWinePrice = itemView.findViewById(R.id.wine_price);
        }

        public void bind(MenuItemModel model) {
            txtDishName.setText(model.getMenuName());

            // TextUtils.isEmpty treats null and empty alike, and both hide the line, so a recycled
            // card never keeps the previous dish's elements.
            if (!TextUtils.isEmpty(model.getMenuElements())) {
                txtDishElements.setText(model.getMenuElements());
                txtDishElements.setVisibility(View.VISIBLE);
            } else {
                txtDishElements.setVisibility(View.GONE);
            }
            setPrices(model.getMenuPrices());
        }

        void setPrices(List<Price> menuPrices) {
            // Both blocks are hidden first, so a recycled holder shows no price block at all when
            // the list is null or empty.
            viewRegularPrice.setVisibility(View.GONE);
            viewWinePrice.setVisibility(View.GONE);
            if (menuPrices == null || menuPrices.isEmpty()) {
                return;
            }

            // A single price always goes to the regular block, whatever its type. Two or more go
            // to the wine block, where only GLASS and BOTTLE prices are shown and any other type
            // is skipped. If two prices share a type, the later one's text wins.
            if (menuPrices.size() == 1) {
                Price price = menuPrices.get(0);
                setPriceAndCents(txtDishPrice, txtDishCents, price);
                viewRegularPrice.setVisibility(View.VISIBLE);
                viewWinePrice.setVisibility(View.GONE);
            } else {
                for (Price price : menuPrices) {
                    switch (price.getPriceType()) {
                        case GLASS:
                            setPriceAndCents(txtGlassPrice, txtGlassCents, price);
                            break;

                        case BOTTLE:
                            // Only the bottle price gets a content description: the separator
                            // string, then the price text and the cents text joined with nothing
                            // between them.
                            setContentDescription(txtBottlePrice, price);
                            setPriceAndCents(txtBottlePrice, txtBottleCents, price);
                            break;

                        default:
                            break;
                    }
                }
                viewWinePrice.setVisibility(View.VISIBLE);
                viewRegularPrice.setVisibility(View.GONE);
            }
        }

        void setPriceAndCents(TextView price, TextView cents, Price dishPrice) {
            price.setText(dishPrice.getPrice());
            cents.setText(dishPrice.getCents());
        }

        void setContentDescription(TextView priceView, Price dishPrice) {
            String accessibilityPrice = priceView.getContext().getString(
                    R.string.accessibility_label_separator) + dishPrice.getPrice() + dishPrice.getCents();
            AccessibilityUtil.setTextViewContentDescription(priceView, accessibilityPrice);
        }
    }
}
