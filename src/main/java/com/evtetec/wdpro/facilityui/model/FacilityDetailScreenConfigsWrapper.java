/*
 * A single shared lookup over two injected maps: detail screen configurations keyed by facility
 * category kind, and section adapters keyed by integer view type.
 */
package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.fragments.detail.config.DetailScreenConfig;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FacilityDetailScreenConfigsWrapper {

    private final Map<Integer, DelegateAdapter> sections;
    private final Map<FacilityType.FacilityTypes, DetailScreenConfig> defaults;

    @Inject
    public FacilityDetailScreenConfigsWrapper(final Map<Integer, DelegateAdapter> sections,
                                        final Map<FacilityType.FacilityTypes, DetailScreenConfig> defaults) {
        this.sections = sections;
        this.defaults = defaults;
    }

    public DetailScreenConfig getDetailScreenConfig(FacilityType.FacilityTypes facilityType) {
        DetailScreenConfig detailScreenConfig = defaults.get(facilityType);
        // An unmapped kind falls back to the GUEST_SERVICES config; if that key is also missing,
        // the result is null.
        return detailScreenConfig == null ? defaults.get(FacilityType.FacilityTypes.GUEST_SERVICES) : detailScreenConfig;
    }

    public DelegateAdapter getSectionsValue(RecyclerViewType recyclerViewType) {
        // Keys are the view type ints from RecyclerViewType, so a view type with no registered
        // adapter returns null.
        return sections.get(recyclerViewType.getViewType());
    }
}
