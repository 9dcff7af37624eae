/*
 * Serializable holder that pairs a required Property with a name and a facility id. Equality and
 * hashing use only the property and the facility id.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.base.Preconditions;

import java.io.Serializable;

public class PropertyWrapper implements Serializable {

    private Property property;
    private String name;
    private String facilityId;

    public PropertyWrapper(final Property property, final String name, final String facilityId) {
        // A null property throws NullPointerException here, which lets equals call property.equals
        // without a null check.
        Preconditions.checkNotNull(property);
        this.property = property;
        this.name = name;
        this.facilityId = facilityId;
    }

    public Property getProperty() {
        return property;
    }

    public String getName() {
        return name;
    }

    public String getFacilityId() {
        return facilityId;
    }

    @Override
    public boolean equals(Object o) {
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a
        // PropertyWrapper. The name plays no part in equality.
        if (o == null || getClass() != o.getClass()) return false;

        PropertyWrapper that = (PropertyWrapper) o;

        return property.equals(that.getProperty()) && facilityId.equals(that.getFacilityId());
    }

    @Override
    public int hashCode() {
        int result = property != null ? property.hashCode() : 0;
        result = 31 * result + (facilityId != null ? facilityId.hashCode() : 0);
        return result;
    }
}
