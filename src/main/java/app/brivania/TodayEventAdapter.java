/*
 * Binds facility rows: name, location subtitle, hours, a circular image loaded over the network,
 * and a spoken description. Subclasses choose the layout through getLayoutId, which the holder
 * reads when it inflates. Binding copies the facility id, type and a refurbishment flag onto the
 * holder, so its click handler can load the facility through the view model and send one analytics
 * event. The view model must be set before schedule items are bound and before any click.
 */
package app.brivania;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.facility.model.Schedule;
import com.evtetec.wdpro.support.widget.CircleImageView;
import com.google.common.collect.Maps;
import com.squareup.picasso.Picasso;

import app.jaldavo.FacilityHoursItem;
import app.jaldavo.FacilityItem;
import app.jaldavo.ScheduleItem;

import app.dashboard.res.DrawableResources;
import app.dashboard.res.StringResources;
import app.dashboard.res.ViewIds;

import java.util.List;

import app.facility5.FacilityFinderViewModel;

public abstract class TodayEventAdapter implements ViewHolderDelegate<TodayEventAdapter.EventViewHolder, AdapterItem>{
    private final Context context;
    private final AnalyticsHelper analyticsHelper;
    private FacilityFinderViewModel viewModel;

    public TodayEventAdapter(Context context, AnalyticsHelper analyticsHelper) {
        this.context = context;
        this.analyticsHelper = analyticsHelper;
    }

    public void setViewModel(FacilityFinderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent) {
        return new EventViewHolder(parent);
    }

    /**
     * Called from EventViewHolder's constructor, so it is read each time a holder is created.
     */
    public abstract int getLayoutId();

    @Override
    public void onBindViewHolder(EventViewHolder holder, AdapterItem item) {
        // Every item must be a FacilityItem; id and type are kept on the holder for onClick.
        FacilityItem itemDetail = (FacilityItem) item;
        holder.facilityId = itemDetail.getFacility().getId();
        holder.type = itemDetail.getType();
        holder.title.setText(itemDetail.getFacility().getName());
        // True for FacilityHoursItem instances; onClick reports this as refurb "1", otherwise "0".
        holder.isRefurb = item instanceof FacilityHoursItem;

        final String subtitleText = itemDetail.getFacility().getLocations().getList();
        if (!TextUtils.isEmpty(subtitleText)) {
            holder.subTitle.setVisibility(View.VISIBLE);
            holder.subTitle.setText(subtitleText);
        } else {
            holder.subTitle.setVisibility(View.GONE);
            // Clearing the text matters beyond looks: onClick sends the subtitle text as the
            // analytics location, so a recycled holder would otherwise report the previous row's
            // location.
            holder.subTitle.setText("");
        }

        final String eventsTextView = itemDetail.getHours();
        if (!TextUtils.isEmpty(eventsTextView)) {
            holder.hoursTextView.setVisibility(View.VISIBLE);
            holder.hoursTextView.setText(eventsTextView);
        } else {
            holder.hoursTextView.setVisibility(View.GONE);
        }

        // For schedule items, a special ticketed event among the facility's schedules replaces the
        // hours text with a fixed label and shows it, even when the hours string was empty.
        if (item instanceof ScheduleItem) {
            ScheduleItem schedule = (ScheduleItem) item;
            List<Schedule> schedules = viewModel.getSchedulesForFacility(holder.facilityId, schedule.getSchedulesEvent());
            if (!schedules.isEmpty()) {
                for (Schedule finderSchedule : schedules) {
                    if (finderSchedule.getType() == Schedule.ScheduleType.SPECIAL_TICKETING_EVENT) {
                        holder.hoursTextView.setVisibility(View.VISIBLE);
                        holder.hoursTextView.setText(context.getText(StringResources.park_hours_schedule_special_ticketed_event));
                    }
                }
            }
        }

        // Picasso shows the placeholder drawable in the circular view until the image at the
        // facility's list URL has loaded.
        Picasso.get()
                .load(itemDetail.getFacility().getListImageUrl())
                .placeholder(DrawableResources.icon_attractions_blue_bg)
                .into(holder.imageView);

        holder.itemView.setContentDescription(itemDetail.describe(context));
    }

    public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CircleImageView imageView;
        private final TextView title;
        private final TextView subTitle;
        private final TextView hoursTextView;

        private boolean isRefurb;
        private String facilityId;
        private String type;

        public EventViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
            imageView = (CircleImageView) itemView.findViewById(ViewIds.event_image);
            title = (TextView) itemView.findViewById(ViewIds.event_title);
            subTitle = (TextView) itemView.findViewById(ViewIds.event_subtitle);
            hoursTextView = (TextView) itemView.findViewById(ViewIds.event_hours);
            // The whole row is the click target, with the holder as its own listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The facility is loaded before tracking; "onesourceid" is the part of the id before
            // the first ';', so "abc;def" gives "abc", and an id without ';' is sent whole.
            viewModel.loadFinderItem(facilityId);
            analyticsHelper.trackEvent("TodayEventDetails",
                    Maps.immutableEntry("link.category", "TimesGuide"),
                    Maps.immutableEntry("entity.type", type),
                    Maps.immutableEntry("page.detailname", this.title.getText().toString()),
                    Maps.immutableEntry("location",  this.subTitle.getText().toString()),
                    Maps.immutableEntry("onesourceid",  this.facilityId.split(";")[0]),
                    Maps.immutableEntry("refurb", isRefurb ? "1" : "0")
            );
        }
    }
}
