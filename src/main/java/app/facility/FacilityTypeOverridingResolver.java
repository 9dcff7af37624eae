package app.facility;

import com.evtetec.wdpro.facility.model.Facility;

import app.facility.list.FacilityType;

/**
 * Lets the app replace the type that FacilityTypeResolver found for a facility (bound optionally).
 */
public interface FacilityTypeOverridingResolver {

    /**
     * Returns the type to use for the facility in place of the resolved one.
     */
    FacilityType resolveType(Facility facility, FacilityType resolvedType);
}
