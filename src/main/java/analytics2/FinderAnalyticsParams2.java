/*
 * Builds string maps that describe one facility for analytics: a fixed view type of Detail, the
 * facility name, the name of its facility type enum, the part of its id before the first
 * semicolon, and the link category entry.
 */
package analytics2;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

import app.facility.list.FacilityItem;

/**
 * FinderAnalyticsParams manages and creates appropriate params for Finder analytics tracking.
 */
public class FinderAnalyticsParams2 {

    private final FacilityItem finderItem;

    public FinderAnalyticsParams2(FacilityItem finderItem) {

        // A null item throws here at construction instead of later, when a map is built.
        this.finderItem = Preconditions.checkNotNull(finderItem);
    }

    public Map<String, String> getDefaultParams(){
        Map<String, String> params = new HashMap<>();
        params.put("view.type", "Detail");
        params.put("page.detailname", finderItem.getName());
        params.put("entity.type", finderItem.getFacilityType().name());
        // Example: an id of 12;x yields onesourceid 12, and an id with no semicolon is used whole.
        params.put("onesourceid", finderItem.getId().split(";")[0]);
        params.put(FinderLinkCategory.linkCategoryEntry().getKey(), FinderLinkCategory.linkCategoryEntry().getValue());

        return params;
    }

    public Map<String, String> getParamsForCategory(String category){
        Map<String, String> params = new HashMap<>();
        params.put("view.type", "Detail");
        params.put("page.detailname", finderItem.getName());
        params.put("entity.type", finderItem.getFacilityType().name());
        params.put("onesourceid", finderItem.getId().split(";")[0]);
        // Same map as getDefaultParams, except that the link category entry's value is replaced by
        // category when category is non-null.
        params.put(FinderLinkCategory.linkCategoryEntry().getKey(), category == null ? FinderLinkCategory.linkCategoryEntry().getValue() : category );

        return params;
    }
}
