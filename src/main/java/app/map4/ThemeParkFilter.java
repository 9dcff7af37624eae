/*
 * Selects facilities whose facility id contains the text theme-park and returns them in a new
 * ArrayList, in input order.
 */
package app.map4;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import app.facility.list.FacilityInfo;

public class ThemeParkFilter {

    public static List<FacilityInfo> filterThemeParks(List<FacilityInfo> fromList) {
        return filterByPropertyType(fromList, "theme-park");
    }

    private static List<FacilityInfo> filterByPropertyType(List<FacilityInfo> fromList, final String propertyType) {
        return Lists.newArrayList(Iterables.filter(fromList, new Predicate<FacilityInfo>() {

            @Override
            public boolean apply(FacilityInfo facilityInfo) {
                // This is a substring match, so an id passes if theme-park appears anywhere in it.
                return facilityInfo.getFacilityId().contains(propertyType);
            }

        }));
    }
}
