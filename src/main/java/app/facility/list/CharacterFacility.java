/*
 * Adapts a character model to the FacilityItem interface so it can be listed and filtered
 * alongside ordinary facilities. The name, id, description and images come straight from the
 * wrapped character. The land, resort name, coordinates and location come from the first
 * appearance in the list, the theme park name and id come from the property wrapper, and the type
 * comes from the supplied facility type. Many other ancestor ids return fixed empty strings, and
 * facets are always an empty list. As a result, location filtering can only match this item
 * through its theme park id, land id or character id.
 */
package app.facility.list;

import android.content.Context;

import app.map4.PropertyFacility;
import app.media.IconTextKt;

import com.evtetec.wdpro.facility.model.Appearance;
import com.evtetec.wdpro.facility.model.CTAConfigurable;
import com.evtetec.wdpro.facility.model.FacilityFacet;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.List;

public class CharacterFacility implements FacilityItem {

    private static final long serialVersionUID = -8229129192351825149L;

    private com.evtetec.wdpro.facility.model.Character character;
    /**
     * Only element 0 of this list is ever read in this class; it may be null or empty, and every
     * reader checks for both.
     */
    private List<Appearance> appearances;
    private PropertyFacility propertyWrapper;
    /**
     * getType dereferences this without a null check, so it must be non-null before getType is
     * called.
     */
    private FacilityType characterFacilityType;

    public CharacterFacility(com.evtetec.wdpro.facility.model.Character character, PropertyFacility propertyWrapper, List<Appearance> appearances, FacilityType characterFacilityType) {
        // checkNotNull throws NullPointerException for a null character; the other three arguments
        // are stored as given and may be null.
        this.character = Preconditions.checkNotNull(character);
        this.appearances = appearances;
        this.propertyWrapper = propertyWrapper;
        this.characterFacilityType = characterFacilityType;
    }

    @Override
    public String getListImageUrl() {
        return character.getThumbnailUrl();
    }

    @Override
    public boolean hasPointsOfInterest() {
        return false;
    }

    @Override
    public String getIconGlyph(Context context) {
        // Passes the character's icon value and the fixed code "e142" to hexToIconChar; the
        // context argument is not used.
        return IconTextKt.hexToIconChar(character.getIcon(), "e142");
    }

    @Override
    public String getDetailImageUrl() {
        return character.getBannerUrl();
    }

    public List<Appearance> getAppearances(){
        return appearances;
    }

    @Override
    public String getAncestorFacility() {
        return null;
    }

    @Override
    public String getAncestorEntertainmentVenue() {
        // Reuses the resort answer, so this is the first appearance's location name, or "" when
        // there are no appearances.
        return getAncestorResort();
    }

    @Override
    public String getAncestorEntertainmentVenueId() {
        return "";
    }

    @Override
    public String getAncestorFacilityName() {
        return null;
    }

    @Override
    public String getAncestorLand() {
        // With a null or empty appearance list this returns "" rather than null, so callers
        // comparing ids never get null from here.
        if(appearances != null && appearances.size() > 0) {
            return appearances.get(0).getAncestorLandName();
        }
        return "";
    }

    @Override
    public String getAncestorLandId() {
        if(appearances != null && appearances.size() > 0) {
            return appearances.get(0).getAncestorLandId();
        }
        return "";
    }

    @Override
    public String getAncestorResort() {
        if(appearances != null && appearances.size() > 0) {
            return appearances.get(0).getLocationName();
        }
        return "";
    }

    @Override
    public String getAncestorResortAreaId() {
        return "";
    }

    @Override
    public String getAncestorResortId() {
        return "";
    }

    @Override
    public String getAncestorThemePark() {
        // A missing property wrapper gives "", which cannot match a location id, because the
        // filter builder drops empty ids.
        if(propertyWrapper == null){
            return "";
        }
        return propertyWrapper.getName();
    }

    @Override
    public String getAncestorThemeParkId() {
        if(propertyWrapper == null){
            return "";
        }
        return propertyWrapper.getFacilityId();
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
    public String getDescription() {
        return character.getDescription();
    }

    @Override
    public List<FacilityFacet> getFacets() {
        return Collections.emptyList();
    }

    @Override
    public String getId() {
        return character.getCharacterId();
    }

    @Override
    public double getLatitude() {
        if(appearances != null && appearances.size() > 0) {
            return appearances.get(0).getLatitude();
        }
        // Double.MIN_VALUE is the smallest positive double (about 4.9e-324), not a negative
        // number. It is returned when there is no appearance to read a coordinate from.
        return Double.MIN_VALUE;
    }

    @Override
    public double getLongitude() {
        if(appearances != null && appearances.size() > 0) {
            return appearances.get(0).getLongitude();
        }
        return Double.MIN_VALUE;
    }

    @Override
    public String getName() {
        return character.getName();
    }

    @Override
    public CTAConfigurable getCtas() {
        return null;
    }

    /**
     * Gives the same value as getAncestorResort; both read the first appearance's location name.
     */
    public String getLocationName(){
        if(appearances != null && !appearances.isEmpty()){
            return appearances.get(0).getLocationName();
        }
        return "";
    }

    public String getLocationId(){
        if(appearances != null && !appearances.isEmpty()){
            return appearances.get(0).getLocationId();
        }
        return "";
    }

    @Override
    public com.evtetec.wdpro.facility.model.Facility.FacilityDataType getType() {
        // The database type is taken from the facility type supplied at construction, not from the
        // character.
        return characterFacilityType.getDatabaseType();
    }

    @Override
    public FacilityType getFacilityType() {
        return characterFacilityType;
    }

    @Override
    public boolean hasRenlaTix() {
        // Always false: characters carry no tickets of that kind in this adapter.
        return false;
    }
}
