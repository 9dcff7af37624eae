/*
 * Static setters that write each injected dependency of BlockoutCalendarFragment straight into its
 * field. viewModelFactory has package access, so this class must stay in the fragment's package.
 */
package com.evtetec.wdpro.facilityui.fragments.brivania;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

public final class BlockoutCalendarFragment_MembersInjector {
    public static void injectViewModelFactory(BlockoutCalendarFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectTime(BlockoutCalendarFragment instance, Time time) {
        instance.time = time;
    }

    public static void injectFacilityConfig(BlockoutCalendarFragment instance, FacilityConfig facilityConfig) {
        instance.facilityConfig = facilityConfig;
    }
}
