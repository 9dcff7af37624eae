/*
 * Maps a Facility to one of the injected FacilityType entries. resolveFacilityType is the entry
 * point: points of interest are matched first by ancestor id, then by ancestor type, and every
 * other facility by its own type through resolveType, which may hand the match to an optional
 * overriding resolver and falls back to an UNKNOWN category. Every search runs front to back over
 * the injected list, so its order decides which entry wins when several qualify.
 */
package app.facility;

import android.text.TextUtils;

import com.evtetec.wdpro.facility.model.Facility;
import com.google.common.base.Optional;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.facility.list.FacilityType;

@Singleton
public class FacilityTypeResolver {

    private final List<FacilityType> facilityTypes;
    private final Optional<FacilityTypeResolver2> facilityTypeOverridingResolver;

    @Inject
    public FacilityTypeResolver(List<FacilityType> facilityTypes, Optional<FacilityTypeResolver2> facilityTypeOverridingResolver) {
        this.facilityTypes = facilityTypes;
        this.facilityTypeOverridingResolver = facilityTypeOverridingResolver;
    }

    private FacilityType findTypeByAncestorId(String id) {
        for (FacilityType facilityType : facilityTypes) {
            // TextUtils.equals treats two nulls as equal, so a null ancestor id matches a type
            // whose ancestor id is null.
            if (TextUtils.equals(facilityType.getAncestorId(), id)) {
                return facilityType;
            }
        }
        return null;
    }

    /**
     * Uses the first type with the same database type. When facilityTypeOverridingResolver.isPresent()
     * holds, the result of c().resolveType replaces it. With no match, it falls back to the first
     * UNKNOWN type.
     */
    private FacilityType resolveType(Facility facility, Facility.FacilityDataType type) {
        FacilityType resolved = null;
        for (FacilityType resolving : facilityTypes) {
            if (resolving.getDatabaseType() == type) {
                if (facilityTypeOverridingResolver.isPresent()) {
                    resolving = facilityTypeOverridingResolver.get().resolveType(facility, resolving);
                }
                resolved = resolving;
                break;
            }
        }
        // If the overriding resolver returns null, resolved stays null and the UNKNOWN fallback
        // below runs; when the list has no UNKNOWN type either, null is returned.
        if (resolved != null) {
            return resolved;
        }
        //if we have no type in facilityTypes, try the unknown type
        for (FacilityType facilityType : facilityTypes) {
            if (FacilityType.FacilityCategory.UNKNOWN == facilityType.getType()) {
                return facilityType;
            }
        }

        return resolved;
    }

    public FacilityType findTypeByType(FacilityType.FacilityCategory desiredFacilityCategory) {
        for (FacilityType facilityType : facilityTypes) {
            if (facilityType.getType() == desiredFacilityCategory) {
                return facilityType;
            }
        }

        return null;
    }

    public FacilityType resolveFacilityType(Facility facility) {
        // A missing facility or facility type gives null instead of the UNKNOWN fallback.
        if (facility == null || facility.getType() == null) {
            return null;
        }

        if (facility.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
            // A match by ancestor id is returned without consulting the overriding resolver; only
            // the fallback by ancestor type goes through resolveType.
            FacilityType foundType = findTypeByAncestorId(facility.getAncestorFacility());
            if (foundType == null) {
                return resolveType(facility, facility.getAncestorFacilityType());
            }
            return foundType;
        }
        return resolveType(facility, facility.getType());
    }
}
