/*
 * Serializable value pairing a FacilityInfo with a name and a facility id. Equality and hash use
 * only the property and the facility id, so two instances that differ only in name are equal.
 */
package app.map4;

import com.google.common.base.Preconditions;

import java.io.Serializable;

import app.facility.list.FacilityInfo;

public class PropertyFacility implements Serializable {

    private FacilityInfo property;
    private String name;
    private String facilityId;

    public PropertyFacility(FacilityInfo property, String name, String facilityId) {
        // property must be non-null and fails fast with NullPointerException; name and facilityId
        // are not checked.
        Preconditions.checkNotNull(property);
        this.property = property;
        this.name = name;
        this.facilityId = facilityId;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public FacilityInfo getProperty() {
        return property;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Because classes are compared exactly, a subclass instance never equals a
        // PropertyFacility.
        if (this.getClass() != o.getClass()) {
            return false;
        }

        PropertyFacility that = (PropertyFacility) o;

        return this.property.equals(that.getProperty() )
                && this.facilityId.equals(that.getFacilityId());
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using a multiplier of 31, so equal
        // objects get equal hashes.
        int result = property != null ? property.hashCode() : 0;
        result = 31 * result + (facilityId != null ? facilityId.hashCode() : 0);
        return result;
    }
}
