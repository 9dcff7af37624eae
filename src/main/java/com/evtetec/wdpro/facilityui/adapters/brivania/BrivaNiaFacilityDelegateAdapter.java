/*
 * Binds facility rows and reports row clicks to the view model and analytics. Subclasses choose
 * only the layout, through getLayout. Binding copies the name, location, hours and image into the
 * holder and stores the facility id, type and refurbishment flag on it, so the click handler can
 * use them later. setViewModel must be called before a row can be clicked.
 */
package com.evtetec.wdpro.facilityui.adapters.brivania;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.model.brivania.ClosedFacilityItem;
import com.evtetec.wdpro.facilityui.model.brivania.BrivaNiaFacilityItem;
import com.evtetec.wdpro.facilityui.viewmodels.BrivaNiaViewModel;
import com.evtetec.wdpro.support.widget.CircleImageView;
import com.google.common.collect.Maps;
import com.squareup.picasso.Picasso;

public abstract class BrivaNiaFacilityDelegateAdapter implements DelegateAdapter<BrivaNiaFacilityDelegateAdapter
        .BrivaNiaFacilityViewHolder, RecyclerViewType> {

    private Context context;
    private BrivaNiaViewModel viewModel;
    private AnalyticsHelper analyticsHelper;

    public BrivaNiaFacilityDelegateAdapter(Context context, final AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
    }

    public void setViewModel(BrivaNiaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public BrivaNiaFacilityViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BrivaNiaFacilityViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BrivaNiaFacilityViewHolder holder, RecyclerViewType item) {
        final BrivaNiaFacilityItem facilityItem = ((BrivaNiaFacilityItem)item);
        holder.facilityId = facilityItem.getFacility().getId();
        holder.type = facilityItem.getType();
        holder.title.setText(facilityItem.getFacility().getName());

        // A row counts as refurbishment only when the item is a ClosedFacilityItem; this flag
        // becomes the "refurb" analytics value of "1" or "0".
        holder.isRefurb = facilityItem instanceof ClosedFacilityItem;

        String location = facilityItem.getFacility().getLocations().getList();
        if (!TextUtils.isEmpty(location)) {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(location);
        } else {
            holder.subTitle.setVisibility(View.GONE);
            // The hidden subtitle is cleared because onClick reports its text as the location;
            // without this, a recycled holder would send the previous facility's location.
            holder.subTitle.setText("");
        }

        String hours = facilityItem.getHours();
        if (!TextUtils.isEmpty(hours)) {
            holder.hoursTextView.setVisibility(View.VISIBLE);
            holder.hoursTextView.setText(hours);
        } else {
            holder.hoursTextView.setVisibility(View.GONE);
        }

        // Picasso shows the placeholder until the image arrives, and loading into the same
        // ImageView replaces an earlier request made for a recycled holder.
        Picasso.get().load(facilityItem.getFacility().getListImageUrl())
                .placeholder(R.drawable.icon_attractions_blue_bg)
                .into(holder.imageView);
        holder.itemView.setContentDescription(facilityItem.getContentDescription(context));
    }

    /**
     * Read each time a holder is created. The returned layout must contain the event_image,
     * event_title, event_subtitle and event_hours views that the holder looks up, and event_image
     * must be a CircleImageView.
     */
    public abstract int getLayout();

    public class BrivaNiaFacilityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CircleImageView imageView;
        private TextView title;
        private TextView subTitle;
        private boolean isRefurb;
        private String facilityId;
        private String type;
        private TextView hoursTextView;

        public BrivaNiaFacilityViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
            imageView = itemView.findViewById(R.id.event_image);
            title = itemView.findViewById(R.id.event_title);
            subTitle = itemView.findViewById(R.id.event_subtitle);
            hoursTextView = itemView.findViewById(R.id.event_hours);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the id stored at bind time, so a click reports the item last bound to this
            // holder.
            viewModel.onBrivaNiaFacilityClick(facilityId);
            analyticsHelper.trackAction(
                    "TodayEventDetails",
                    Maps.immutableEntry("link.category", "TimesGuide"),
                    Maps.immutableEntry("entity.type", type),
                    Maps.immutableEntry("page.detailName", title.getText().toString()),
                    Maps.immutableEntry("location", subTitle.getText().toString()),
                    Maps.immutableEntry("oneSourceId", facilityId.split(";")[0]),
                    Maps.immutableEntry("refurb", isRefurb ? "1" : "0")
            );
        }
    }
}
