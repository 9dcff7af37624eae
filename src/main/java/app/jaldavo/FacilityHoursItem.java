/*
 * Facility row with a preformatted hours string. The caller supplies the text, and this class only
 * stores it and folds it into an accessibility description.
 */
package app.jaldavo;

import android.content.Context;
import android.text.TextUtils;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import app.dashboard.res.StringResources;
import com.evtetec.wdpro.facility.model.Facility;
import com.google.common.base.Preconditions;

public class FacilityHoursItem extends FacilityItem {
    private String facilityHours;

    /**
     * Rejects a null facility with NullPointerException. With this constructor facilityHours stays
     * null, so getHours returns null.
     */
    public FacilityHoursItem(Facility facility) {
        this.facility = Preconditions.checkNotNull(facility, "Facility cannot be null");
    }

    public FacilityHoursItem(Facility facility, String facilityHours) {
        this(facility);
        this.facilityHours = facilityHours;
    }

    @Override
    public String describe(Context context) {
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context)
                .append(facility.getName());

        String descLocation = facility.getLocations().getList();
        if (!TextUtils.isEmpty(descLocation)) {

            contentDescriptionBuilder.appendPhrase(descLocation);
        }

        contentDescriptionBuilder.appendPhrase(facilityHours)
                .appendResource(StringResources.accessibility_button_suffix);

        return contentDescriptionBuilder.toString();
    }

    @Override
    public String getHours() {
        return facilityHours;
    }

    @Override
    public String getType() {
        // Uses the facility type's enum constant name, so renaming a constant changes this value.
        return facility.getType().name();
    }

    @Override
    public int getViewType() {
        return 15504;
    }
}
