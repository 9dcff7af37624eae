/*
 * Fills a three-line row with a tour price: a heading, the price value and a disclaimer.
 * onBindViewHolder scans the item's FacilityPrice list for the first adult or group entry that has
 * a price. It then fills all three views, or blanks them if no such entry exists.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facility.model.FacilityPrice;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.models.TourPricesItem;

import java.util.List;

import javax.inject.Inject;

public class TourPricesDelegateAdapter implements DelegateAdapter<TourPricesDelegateAdapter.ViewHolder, TourPricesItem> {
    /**
     * Read only for the default per-adult disclaimer resource.
     */
    private final Context context;

    @Inject
    public TourPricesDelegateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, TourPricesItem data) {
        List<FacilityPrice> prices = data.getMelneTixViewModel().getPrices();
        // The loop sets price only on a match, and the check after the loop tests for that. The
        // disclaimer starts as the per-adult resource and is replaced by any non-empty disclaimer
        // seen before the loop stops.
        String price = "";
        String disclaimer = context.getString(R.string.finder_detail_per_adult);
        // Example: [child with disclaimer "per child", adult with no disclaimer and value "$20"]
        // gives price "$20" and disclaimer "per child". The disclaimer is checked before the type
        // test, and the adult entry's empty disclaimer does not replace it. Type matching is exact
        // and case-sensitive, and entries after the first match are ignored.
        for (FacilityPrice facilityPrice : prices) {
            if (!TextUtils.isEmpty(facilityPrice.getPriceDisclaimer())) {
                disclaimer = facilityPrice.getPriceDisclaimer();
            }
            if (("adult".equals(facilityPrice.getType()) || "group".equals(facilityPrice.getType()))
                    && !TextUtils.isEmpty(facilityPrice.getPriceValue())) {
                price = facilityPrice.getPriceValue();
                break;
            }
        }
        // If no matching price is found, the views are cleared.
        if (!price.isEmpty()) {
            viewHolder.header.setText(R.string.finder_detail_price);
            viewHolder.value.setText(price);
            viewHolder.subHeader.setText(disclaimer);
        } else {
            // All three views are blanked rather than hidden, so a reused row does not keep an
            // earlier tour's price.
            viewHolder.header.setText("");
            viewHolder.value.setText("");
            viewHolder.subHeader.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView header;
        TextView value;
        TextView subHeader;
        public ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finder_detail_module_three_line_facet, parent, false));
            header = (TextView) itemView.findViewById(R.id.finder_detail_three_line_heading);
            value = (TextView) itemView.findViewById(R.id.finder_detail_three_line_middle);
            subHeader = (TextView) itemView.findViewById(R.id.finder_detail_three_line_sub_heading);
        }
    }
}
