/*
 * Base for list rows that wrap one facility, so the row type's adapter can read the facility, its
 * level-three ancestor id, hours, type and accessibility text.
 */
package com.evtetec.wdpro.facilityui.model.brivania;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facility.model.Facility;

public abstract class BrivaNiaFacilityItem implements RecyclerViewType {

    /**
     * Assigned by subclass constructors; the getters dereference it, so they throw until it is
     * set.
     */
    protected Facility facility;

    public Facility getFacility() {
        return facility;
    }

    public String getLevelThreeAncestorId() {
        return facility.getLevelThreeAncestorId();
    }

    public abstract String getContentDescription(Context context);

    public abstract String getHours();

    public abstract String getType();
}
