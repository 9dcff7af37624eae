package model;

import app.dashboard.res.StringResources;
import app.facility.list.FacilityType;

import com.evtetec.wdpro.facility.model.Facility;

/**
 * Kinds of finder list that come from their own repository rather than from a facility type in
 * the database: characters are read from the character repository, so they have no database type
 * and no ancestor.
 */
public enum FacilityKind implements FacilityType {
    CHARACTERS(FacilityCategory.CHARACTERS, StringResources.cb_facility_type_characters);

    private final FacilityCategory type;
    private final int title;

    FacilityKind(FacilityCategory type, int title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public FacilityCategory getType() {
        return type;
    }

    @Override
    public Facility.FacilityDataType getDatabaseType() {
        return Facility.FacilityDataType.UNKNOWN;
    }

    @Override
    public String getAncestorId() {
        return null;
    }
}
