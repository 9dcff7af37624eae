/*
 * Turns a facility item into the location text shown for it. Character items get their park, land
 * and named spot joined into a label. Wrapper items supply their own location for a given index.
 * Any other item gets an empty string. The constructor takes the injected facility list through
 * ThemeParkFilter and refuses to build if no theme park remains.
 */
package app.facet.status;

import app.facility.list.CharacterFacility;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilityItem;
import app.facility.list.FacilityItemWrapper;
import app.facility.ui.FinderUtils;
import app.map4.ThemeParkFilter;

import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

public class FacilityLocationRule {

    /**
     * Holds only the theme parks kept by ThemeParkFilter. It is never empty after construction.
     */
    private List<FacilityInfo> themeParks;

    @Inject
    public FacilityLocationRule(List<FacilityInfo> themeParks) {
        // Fails at injection time with IllegalStateException when filtering leaves no theme park.
        this.themeParks = ThemeParkFilter.filterThemeParks(themeParks);
        if (this.themeParks.isEmpty()) {
            throw new IllegalStateException("App has no theme parks");
        }
    }

    /**
     * Chooses the most specific ancestor text available. The park, plus its land when asked for,
     * comes first, then water park, resort and entertainment venue, with an empty string last.
     */
    private static String formatLocation(FacilityItem item, boolean shouldDisplayLand) {
        String parkName = item.getAncestorThemePark();

        String theLand;
        // The land is added only when both park and land are non-empty. For example, park "P" and
        // land "L" give "P\nL", while an empty land leaves just "P".
        if (shouldDisplayLand && !Strings.isNullOrEmpty(item.getAncestorThemePark()) && !Strings
                .isNullOrEmpty(item.getAncestorLand())) {
            theLand = item.getAncestorThemePark() + '\n' + item.getAncestorLand();
        } else {
            theLand = parkName;
        }

        // Candidates are passed in preference order to FinderUtils.firstNonNull. The trailing
        // empty string is the final fallback.
        return FinderUtils.firstNonNull(
                theLand,
                item.getAncestorWaterPark(),
                item.getAncestorResort(),
                item.getAncestorEntertainmentVenue(),
                ""
        );
    }

    /**
     * The wrapper check runs first, so an item that is both a FacilityItemWrapper and a
     * CharacterFacility takes the wrapper path and ignores the index rule for characters.
     */
    private String resolveLocation(FacilityItem item, int comboLocationIndex) {
        if (item instanceof FacilityItemWrapper) {
            return ((FacilityItemWrapper) item).getLocationByIndex(comboLocationIndex);

        } else if (item instanceof CharacterFacility) {
            return getLocationWithLabel((CharacterFacility) item);
        }

        return "";
    }

    /**
     * Builds the label with the land line included and then appends the item's location name. For
     * example, park "P", land "L" and location "S" give "P\nL, S".
     */
    public String getLocationWithLabel(CharacterFacility characterItem) {
        String pinLabelLocation = formatLocation(characterItem, true);
        // No separator is added when the location name is null or empty, so the label ends at the
        // park or land text.
        if (!Strings.isNullOrEmpty(characterItem.getLocationName())) {
            pinLabelLocation += ", " + characterItem.getLocationName();
        }

        return pinLabelLocation;
    }

    /**
     * The public entry point. The combo index matters only for FacilityItemWrapper items.
     */
    public String getLocation(FacilityItem item, int comboLocationIndex) {
        return resolveLocation(item, comboLocationIndex);
    }
}
