/*
 * Base for facility rows. Subclasses set the protected facility and supply hours, type and
 * description text.
 */
package app.jaldavo;

import android.content.Context;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.facility.model.Facility;

public abstract class FacilityItem implements AdapterItem {
    protected Facility facility;

    public Facility getFacility() {
        return facility;
    }

    public abstract String getHours();
    public abstract String describe(Context context);

    /**
     * Requires facility to be set, because a null facility throws NullPointerException here.
     */
    public String getAncestorId() {
        return facility.getLevelThreeAncestorId();
    }

    public abstract String getType();
}
