/*
 * Adapts a character and its list of appearances into the FinderItem shape, so a character can be
 * listed beside facilities. Identity, name, description and images come from the character.
 * Location fields (coordinates, land, location name and id) all come from the first appearance.
 * Theme park name and id come from the property wrapper, and the facility type supplies the
 * database type and icon. All four fields are set once in the constructor and have no setters.
 */
package com.evtetec.wdpro.facilityui.model;

import android.content.Context;

import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.Character;
import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.evtetec.wdpro.facilityui.util.PropertyWrapper;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

/**
 *
 * Implementation of the {@link FinderItem} representing a {@link Character} object.
 *
 *
 */
public class CharacterFinderItem implements FinderItem {

    private static final long serialVersionUID = -8229129192351825149L;

    private Character character;
    /**
     * May be null or empty; every method that reads it checks both cases and then uses only the
     * element at index 0 as the character's location.
     */
    private List<Appearance> appearances;
    /**
     * May be null; the theme park name and id then fall back to "".
     */
    private PropertyWrapper propertyWrapper;
    private FacilityType characterFacilityType;

    public CharacterFinderItem(final Character character, final PropertyWrapper propertyWrapper,
            final List<Appearance> appearances, final FacilityType characterFacilityType) {

        // Guava's checkNotNull throws NullPointerException on a null character, so the getters
        // below can call it without checks.
        this.character = Preconditions.checkNotNull(character);
        this.appearances = appearances;
        this.propertyWrapper = propertyWrapper;
        this.characterFacilityType = characterFacilityType;
    }

    @Override
    public String getId() {

        return character.getCharacterId();
    }

    @Override
    public Facility.FacilityDataType getType() {

        // Delegates to the facility type; with DLRFacilityType.CHARACTERS, which has no database
        // type, this yields FacilityDataType.UNKNOWN.
        return characterFacilityType.getDatabaseType();
    }

    @Override
    public String getDescription() {
        return character.getDescription();
    }

    @Override
    public String getName() {

        return character.getName();
    }

    @Override
    public FacilityType getFacilityType() {
        return characterFacilityType;
    }

    @Override
    public boolean hasRenlaTix() {
        return false;
    }

    @Override
    public String getFinderIcon(final Context context) {

        // The facility type holds a string resource id for the icon, so it is resolved through the
        // context's resources.
        return context.getResources().getString(characterFacilityType.getFinderIcon());
    }

    @Override
    public String getSmallImageUrl() {
        return character.getThumbnailUrl();
    }

    @Override
    public String getLargeImageUrl() {
        return character.getBannerUrl();
    }

    @Override
    public boolean hasPOIs() {

        return false;
    }

    @Override
    public double getLatitude() {

        // Example: with appearances [A, B] the latitude is A's; with null or an empty list it is
        // Double.MIN_VALUE, the smallest positive double, not zero or a negative value.
        if (appearances != null && appearances.size() > 0) {
            return appearances.get(0).getLatitude();
        } else {
            return Double.MIN_VALUE;
        }
    }

    @Override
    public double getLongitude() {

        // Uses the same rule as getLatitude, so both coordinates come from the same appearance or
        // are both Double.MIN_VALUE.
        if (appearances != null && appearances.size() > 0) {
            return appearances.get(0).getLongitude();
        } else {
            return Double.MIN_VALUE;
        }
    }

    @Override
    public String getAncestorThemePark() {

        return (propertyWrapper == null) ? "" : propertyWrapper.getName();
    }

    @Override
    public String getAncestorResort() {

        // The resort is the first appearance's location name; getAncestorEntertainmentVenue and
        // getCharacterSpot return this same value.
        if (appearances != null && appearances.size() > 0) {
            return appearances.get(0).getLocationName();
        } else {
            return "";
        }
    }

    @Override
    public String getAncestorEntertainmentVenue() {

        return getAncestorResort();
    }

    @Override
    public String getAncestorEntertainmentVenueId() {

        return "";
    }

    @Override
    public String getAncestorResortId() {
        return "";
    }

    @Override
    public String getAncestorWaterPark() {
        return "";
    }

    @Override
    public String getAncestorWaterParkId() {
        return "";
    }

    @Override
    public String getAncestorFacilityName() {
        // Returns null, unlike most other ancestor getters here, which return "", so callers need
        // a null check.
        return null;
    }

    @Override
    public String getAncestorFacilityId() {
        return null;
    }

    @Override
    public String getAncestorResortAreaId() {
        return "";
    }

    @Override
    public String getAncestorThemeParkId() {

        return (propertyWrapper == null) ? "" : propertyWrapper.getFacilityId();
    }

    public List<Appearance> getAppearances() {
        return appearances;
    }

    public String getCharacterSpot(){
        // Same value as getAncestorResort: the first appearance's location name, or "".
        if (appearances != null && !appearances.isEmpty())
            return appearances.get(0).getLocationName();
        else
            return "";
    }

    @Override
    public String getAncestorLand() {

        // Land name of the first appearance, or "" when there are none.
        if (appearances != null && appearances.size() > 0) {
            return appearances.get(0).getAncestorLandName();
        } else {
            return "";
        }

    }

    @Override
    public String getAncestorLandId() {

        if (appearances != null && appearances.size() > 0) {
            return appearances.get(0).getAncestorLandId();
        } else {
            return "";
        }
    }

    @Override public List<FacilityFacet> getFacets() {
        // Characters carry no facets; the returned list is immutable, so callers cannot add to it.
        return Collections.emptyList();
    }

    public String getItemLocationId() {
        // Location id of the same first appearance used for the location name.
        if (appearances != null && !appearances.isEmpty())
            return appearances.get(0).getLocationId();
        else
            return "";
    }

    @Override
    public String getHybridDetailUrl() {
        return null;
    }
}
