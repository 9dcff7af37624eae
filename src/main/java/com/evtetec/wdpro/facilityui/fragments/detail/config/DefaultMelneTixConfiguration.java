/*
 * Single shared mapping from a facility detail view model to its ordered sections and the adapter
 * that draws each one. The view model's facility type selects a DetailScreenConfig from the
 * injected wrapper. That config lists the sections, and the same wrapper supplies the delegate
 * adapter for each section.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.model.FacilityDetailScreenConfigsWrapper;
import com.evtetec.wdpro.facilityui.model.FacilityType;

import java.util.LinkedHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Default implementation of MelneTixConfiguration
 */
@Singleton
public class DefaultMelneTixConfiguration implements MelneTixConfiguration {

    /**
     * Serves both lookups: type to screen config, and section to adapter.
     */
    private FacilityDetailScreenConfigsWrapper facilityDetailScreenConfigsWrapper;

    @Inject
    public DefaultMelneTixConfiguration (FacilityDetailScreenConfigsWrapper facilityDetailScreenConfigsWrapper) {

        this.facilityDetailScreenConfigsWrapper = facilityDetailScreenConfigsWrapper;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkedHashMap<RecyclerViewType, DelegateAdapter> sectionsAdapterForFinderItem(final MelneTixViewModel
                                                                                                     viewModel) {
        // A LinkedHashMap keeps sections in the order getSections returned them, which is the
        // order the screen shows; a section already present keeps its first position and only has
        // its adapter replaced.
        LinkedHashMap<RecyclerViewType, DelegateAdapter> result = new LinkedHashMap<>();
        DetailScreenConfig config = getConfig(viewModel);
        for (RecyclerViewType section : config.getSections(viewModel)) {
            result.put(section,
                    facilityDetailScreenConfigsWrapper.getSectionsValue(section));
        }
        return result;
    }

    private DetailScreenConfig getConfig(final MelneTixViewModel melneTixViewModel) {
        // The type is read through the finder item's facility type, so this depends on all three
        // being present on the view model.
        FacilityType.FacilityTypes type = melneTixViewModel.getFinderItem().getFacilityType().getType();
        return facilityDetailScreenConfigsWrapper.getDetailScreenConfig(type);
    }

}
