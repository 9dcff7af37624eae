package com.evtetec.wdpro.facilityui.business;

import com.evtetec.wdpro.facilityui.adapters.FinderAdapterUtils;
import com.evtetec.wdpro.facilityui.model.CharacterFinderItem;
import com.evtetec.wdpro.facilityui.model.FacilityFinderItem;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.util.PropertyUtil;
import com.google.common.base.Strings;

import java.util.List;

import javax.inject.Inject;

/**
 * This rule retrieves the location string to be used for facilities
 */
public class FacilityLocationRule {

  private List<Property> themeParks;

  @Inject
  public FacilityLocationRule(List<Property> properties) {
    this.themeParks = PropertyUtil.getThemeParks(properties);
    // Construction throws IllegalStateException when the injected properties contain no theme
    // park.
    if (themeParks.isEmpty()) {
      throw new IllegalStateException("App has no theme parks");
    }
  }

  /**
   * Get the location string for the given item
   * @param item to get string for
   * @param strategyId id passed on to the facility item's location lookup
   * @return string representing the location of the given item
   */
  public String getLocationString(FinderItem item, int strategyId) {
    return locationFromCB(item, strategyId);
  }
  /**
   * Facility items use their own location lookup with strategyId. Character items build the string
   * here. Any other item type yields "".
   */
  private String locationFromCB(FinderItem item, int strategyId) {

    String locationStr = "";

    if (item instanceof FacilityFinderItem) {
      FacilityFinderItem facility = (FacilityFinderItem) item;
      locationStr = facility.getLocation(strategyId);

    } else if (item instanceof CharacterFinderItem) {
      locationStr = getCharacterLocationString((CharacterFinderItem) item);
    }

    return locationStr;
  }

  /**
   * This returns the location string for any character
   * @param item containing the character information needed to create the string
   * @return location string
   */
  public String getCharacterLocationString(CharacterFinderItem item) {
    // The land is always included for characters. Example: park "P", land "L" and spot "S" give
    // "P\nL, S".
    String locationString = getLocationForMultiParks(item, true);

    if (!Strings.isNullOrEmpty(item.getCharacterSpot())) {
      locationString = locationString + ", " + item.getCharacterSpot();
    }

    return locationString;
  }

  /**
   * Builds the location string from the first non-empty ancestor, optionally combining
   * the theme park with its land.
   * @param item the finder item
   * @param includedLand whether to append the land to the theme park
   * @return the string for display, cannot be null
   */
  private static String getLocationForMultiParks(FinderItem item, boolean includedLand) {
    String parkLocation = item.getAncestorThemePark();
    // Theme park and land are combined only when both are non-empty. Otherwise the bare theme park
    // is tried first, then water park, resort and entertainment venue in that order, with "" as
    // the last fallback.
    return FinderAdapterUtils.either(new String[]{includedLand && !Strings.isNullOrEmpty(item.getAncestorThemePark()) &&
                    !Strings.isNullOrEmpty(item.getAncestorLand()) ?
                    item.getAncestorThemePark() + "\n" + item.getAncestorLand() : parkLocation,
            item.getAncestorWaterPark(), item.getAncestorResort(),
            item.getAncestorEntertainmentVenue(), ""});
  }
}
