/*
 * A singleton lookup built from two injected maps. One map takes an adapter view type to the
 * delegate that renders it. The other takes a facility category to its default detail
 * configuration, with guest services used as the fallback.
 */
package app.facility.list;

import app.di.adapter.DetailConfig;

import com.evtetec.wdpro.commons.adapter.AdapterItem;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SectionRegistry {

    private final Map<Integer, ViewHolderDelegate> sections;
    private final Map<FacilityType.FacilityCategory, DetailConfig> defaults;

    @Inject
    public SectionRegistry(Map<Integer, ViewHolderDelegate> sections, Map<FacilityType.FacilityCategory, DetailConfig> defaults) {
        this.sections = sections;
        this.defaults = defaults;
    }

    public DetailConfig getDefault(FacilityType.FacilityCategory category) {
        DetailConfig section = defaults.get(category);

        // If guest services is also absent from the map, the method returns null.
        if (section == null) {
            section = defaults.get(FacilityType.FacilityCategory.GUEST_SERVICES); // fall back to the guest services sections for unmapped categories
        }

        return section;
    }

    public ViewHolderDelegate getSectionFor(AdapterItem item) {
        // The item's view type is the key; a view type with no registered delegate gives null.
        return sections.get(item.getViewType());
    }


}
