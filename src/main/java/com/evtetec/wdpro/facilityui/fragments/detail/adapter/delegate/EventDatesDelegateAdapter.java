/*
 * Binds the event-dates row. The header is always the dates heading. The value is either a
 * start–end range, with both dates converted from the service date format to a localized display
 * pattern, or a not-available string. Time supplies both formatters.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.google.common.base.Strings;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class EventDatesDelegateAdapter extends FacilityFacetDelegateAdapter {

    /**
     * Supplies the formatter that parses service dates and creates the display formatter.
     */
    private final Time time;

    @Inject
    public EventDatesDelegateAdapter(Context context, Time time) {
        super(context, null);
        this.time = time;
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FacetItem facetItem) {

        // The cast requires a FacilityFinderItem, the same as in the duration adapter.
        FacilityFinderItem finderItem = (FacilityFinderItem) facetItem.getMelneTixViewModel().getFinderItem();

        holder.header.setText(R.string.finder_detail_events_dates_header);

        SimpleDateFormat serviceFormatter = time.getServiceDateFormatter();
        String value;

        // Both dates are required. If either one is null or empty, the not-available text is shown
        // instead of half a range.
        if (!Strings.isNullOrEmpty(finderItem.getStartDate()) && !Strings.isNullOrEmpty(finderItem.getEndDate())) {
            // The pattern comes from a string resource, so the display format can differ between
            // locales. The formatter is created again on every bind.
            SimpleDateFormat displayDateFormatter = time.createFormatter(context.getString(R.string.events_date_format));
            String startDate = Time.formatDate(finderItem.getStartDate(), serviceFormatter, displayDateFormatter);
            String endDate = Time.formatDate(finderItem.getEndDate(), serviceFormatter, displayDateFormatter);

            // The format resource receives the start date and the end date as its two arguments.
            value = context.getString(R.string.events_dates_subtext_display_format, startDate, endDate);
        } else {
            value = context.getString(R.string.finder_detail_events_dates_not_available);
        }

        holder.value.setText(value);
    }
}
