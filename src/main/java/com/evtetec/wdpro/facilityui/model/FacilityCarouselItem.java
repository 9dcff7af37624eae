/*
 * Adapts a FacilityType to the carousel item contract, reading the icon, title resource and blank
 * flag from the wrapped type on each call; the type must be non-null before any getter is used.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.support.fragments.CarouselFragment;

import java.io.Serializable;

public class FacilityCarouselItem implements CarouselFragment.CarouselItem, Serializable {

    private FacilityType facilityType;

    public FacilityCarouselItem(FacilityType facilityType) {
        this.facilityType = facilityType;
    }

    @Override
    public int getIcon() {
        return facilityType.getFinderIcon();
    }

    @Override
    public int getTitleResourceId() {
        return facilityType.getTitle();
    }

    @Override
    public boolean isBlank() {
        // A type of BLANK marks a filler slot rather than a selectable facility.
        return facilityType.getType() == FacilityType.FacilityTypes.BLANK;
    }

    public FacilityType getFacilityType() {
        return facilityType;
    }
}
