package com.evtetec.wdpro.facilityui.analytics;

import com.evtetec.wdpro.facilityui.model.FinderItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics attributes of a finder item: its name, its type and its id without the
 * qualifiers after the first ';'.
 */
public class FinderItemTrackable {

    private final FinderItem finderItem;

    public FinderItemTrackable(FinderItem finderItem) {
        this.finderItem = finderItem;
    }

    public Map<String, String> getTrackableAttributes() {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("page.detailName", finderItem.getName());
        if (finderItem.getFacilityType() != null) {
            attributes.put("entity.type", finderItem.getFacilityType().name());
        }
        if (finderItem.getId() != null) {
            attributes.put("oneSourceId", finderItem.getId().split(";")[0]);
        }
        return attributes;
    }
}
