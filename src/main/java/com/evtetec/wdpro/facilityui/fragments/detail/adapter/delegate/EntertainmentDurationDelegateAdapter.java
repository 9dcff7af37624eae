/*
 * Binds a duration facet row. It splits the finder item's duration at colons, parses the first two
 * fields as integer hours and minutes, and writes a localized label into the holder's header and
 * value views. Both views are cleared first, so any duration that fails a check leaves a blank row
 * instead of stale text from a recycled holder.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.models.FacetItem;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.google.common.base.Strings;
import com.google.common.primitives.Ints;

import javax.inject.Inject;

/**
 * Shows the finder item's duration, which is given as "hours:minutes".
 */
public class EntertainmentDurationDelegateAdapter extends FacilityFacetDelegateAdapter {

    @Inject
    public EntertainmentDurationDelegateAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(FacetViewHolder holder, FacetItem facetItem) {

        // The cast requires the view model's finder item to be a FacilityFinderItem; any other
        // type throws ClassCastException.
        FacilityFinderItem finderItem = (FacilityFinderItem) facetItem.getMelneTixViewModel().getFinderItem();

        // The early returns below rely on this clearing, because otherwise a rejected duration
        // would keep the previous bind's text.
        holder.header.setText("");
        holder.value.setText("");

        // A null or empty duration gives no fields. The method then returns with the text
        // left empty.
        String[] durationTimeWords = Strings.isNullOrEmpty(finderItem.getDuration()) ? null : finderItem.getDuration().split(":");

        // A single field such as "90" is rejected. For "1:30:00", only the first two fields are
        // read.
        if (durationTimeWords == null || durationTimeWords.length < 2) {
            return;
        }

        // tryParse returns null instead of throwing. For example, "1:xx" gives a null minutes
        // value, logs a warning, and leaves the row blank.
        Integer hours = Ints.tryParse(durationTimeWords[0]);
        Integer minutes = Ints.tryParse(durationTimeWords[1]);

        if (hours == null || minutes == null) {
            DLog.w("%s could not be parsed as entertainment duration", finderItem.getDuration());
            return;
        }

        StringBuilder result = new StringBuilder();
        // If hours is zero, the minutes plural is used: "0:45" gives 45 with the minutes plural.
        // "2:00" takes the else branch and gives 2 with the hours plural.
        if (hours != 0) {
            if (minutes != 0) {
                // Hours and minutes become hours with one decimal. For example, 1:30 gives
                // 1 + 30/60 = 1.5, shown as "1.5" plus the hours string.
                String decimalFormat = String.format("%.1f", hours + minutes / 60f);
                // The non-plural hours string is used here because the number is fractional.
                result.append(decimalFormat).append(" ").append(context.getResources().getString(R.string.hours));
            } else {
                result.append(context.getResources().getQuantityString(R.plurals.hours, hours, hours));
            }
        } else {
            result.append(context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes));
        }

        // The header is set only when parsing has succeeded.
        holder.header.setText(R.string.duration);
        holder.value.setText(result.toString());
    }
}
