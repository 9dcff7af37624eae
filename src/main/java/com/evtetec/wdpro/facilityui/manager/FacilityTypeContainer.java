/*
 * Maps a Facility to one of the injected FacilityType entries. A point of interest is first
 * matched by a type whose ancestor id equals the facility's ancestor. If none matches, it falls
 * back to the ancestor's data type. Other facilities are matched by their own data type. A
 * data-type match can be swapped through an optional FacilityTypeOverridingResolver, and when
 * nothing fits, the first UNKNOWN type is used. The other lookups scan the same list for a type, a
 * finder icon or a title.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.text.TextUtils;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.google.common.base.Optional;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FacilityTypeContainer {

    /**
     * Every lookup scans this list in order, so when several entries match, the earliest one wins.
     */
    private final List<FacilityType> facilityTypes;
    /**
     * When absent, data-type matches are returned as found.
     */
    private final Optional<FacilityTypeOverridingResolver> facilityTypeOverridingResolver;

    @Inject
    public FacilityTypeContainer(List<FacilityType> facilityTypes,
                                 Optional<FacilityTypeOverridingResolver> facilityTypeOverridingResolver) {
        this.facilityTypes = facilityTypes;
        this.facilityTypeOverridingResolver = facilityTypeOverridingResolver;
    }

    /**
     * Returns null for a null facility or one without a type. For example, a point of interest
     * whose ancestor id matches no entry is looked up by its ancestor's data type instead.
     */
    public FacilityType lookupByFacility(Facility facility) {
        if (facility != null) {
            if (facility.getType() != null) {
                if (Facility.FacilityDataType.POINT_OF_INTEREST == facility.getType()) {
                    String attractionId = facility.getAncestorFacility();
                    FacilityType attractionType = lookupByAncestorId(attractionId);
                    if (attractionType == null) {
                        return lookupByDatabaseType(facility, facility.getAncestorFacilityType());
                    }
                    return attractionType;
                } else {
                    return lookupByDatabaseType(facility, facility.getType());
                }
            }
        }
        return null;
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null id matches the first entry whose
     * ancestor id is also null.
     */
    private FacilityType lookupByAncestorId(String parkId) {
        FacilityType tempResult = null;
        boolean found = false;
        // The !found condition ends the loop right after the first match, so tempResult keeps that
        // entry rather than the last one scanned.
        for (Iterator<FacilityType> it = facilityTypes.iterator(); !found && it.hasNext(); ) {
            tempResult = it.next();
            if (TextUtils.equals(tempResult.getAncestorId(), parkId)) {
                found = true;
            }
        }
        return found ? tempResult : null;
    }

    private FacilityType lookupByDatabaseType(Facility facility, Facility.FacilityDataType databaseType) {
        FacilityType result = null;
        boolean found = false;
        for (Iterator<FacilityType> it = facilityTypes.iterator(); !found && it.hasNext(); ) {
            FacilityType ft = it.next();
            if (ft.getDatabaseType() == databaseType) {
                found = true;
                FacilityTypeOverridingResolver resolver;
                // Only the first entry with this data type is considered. If the resolver returns
                // null for it, later entries of the same data type are not tried and the UNKNOWN
                // fallback below runs.
                if ((resolver = facilityTypeOverridingResolver.orNull()) == null) {
                    result = ft;
                } else {
                    result = resolver.lookupForOverridingType(facility, ft);
                }
            }
        }
        // If no entry has type UNKNOWN either, null is returned.
        if (result == null) {
            // if no matching FacilityType is found for databaseType, return the first type
            // with FacilityType.FacilityTypes.UNKNOWN
            for (Iterator<FacilityType> it2 = facilityTypes.iterator(); it2.hasNext(); ) {
                FacilityType ft = it2.next();
                if (FacilityType.FacilityTypes.UNKNOWN == ft.getType()) {
                    result = ft;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the first entry with the given type, or null.
     */
    public FacilityType getFacilityTypeByType(FacilityType.FacilityTypes type) {
        for (FacilityType facilityType : facilityTypes) {
            if (facilityType.getType() == type) {
                return facilityType;
            }
        }

        return null;
    }

    /**
     * Returns -1 when no entry has this ancestor id; a null id matches an entry whose ancestor id
     * is null.
     */
    public int getFinderIconByAncestorId(String ancestorId) {
        for (FacilityType parkType : facilityTypes) {
            if (TextUtils.equals(parkType.getAncestorId(), ancestorId)) {
                return parkType.getFinderIcon();
            }
        }
        return -1;
    }

    /**
     * Compares each entry's getTitle value with the given resource id and returns the finder icon
     * of the first match, or -1.
     */
    public int getIxriMexDefaultIcon(int resourceId) {
        for (FacilityType parkType : facilityTypes) {
            if (parkType.getTitle() == resourceId) {
                return parkType.getFinderIcon();
            }
        }
        return -1;
    }
}
