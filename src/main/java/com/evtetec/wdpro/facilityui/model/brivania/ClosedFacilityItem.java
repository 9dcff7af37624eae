/*
 * List row for a facility shown as closed, with optional preformatted hours text and view type
 * 15504. Its accessibility text joins the name, the location list when one exists, the hours, and
 * a button suffix.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.google.common.base.Preconditions;

public class ClosedFacilityItem extends BrivaNiaFacilityItem {

    private String facilityHours;

    public ClosedFacilityItem(Facility facility) {
        // Fails fast here so the getters can dereference the facility without checks.
        this.facility = Preconditions.checkNotNull(facility, "Facility cannot be null");
    }

    public ClosedFacilityItem(Facility facility, String facilityHours) {
        this(facility);
        this.facilityHours = facilityHours;
    }

    @Override
    public String getHours() {
        return facilityHours;
    }

    @Override
    public String getType() {
        return facility.getType().name();
    }

    @Override
    public String getContentDescription(Context context) {
        ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context)
                .append(facility.getName());

        String list = facility.getLocations().getList();
        // An empty or null location list is left out, so no stray separator appears.
        if (!TextUtils.isEmpty(list)) {
            builder.appendWithSeparator(list);
        }

        // The hours are appended even when this item came from the one-argument constructor and
        // facilityHours is still null.
        builder.appendWithSeparator(facilityHours)
                .appendWithSeparator(R.string.accessibility_button_suffix);

        return builder.toString();
    }

    @Override
    public int getViewType() {
        return 15504;
    }
}
