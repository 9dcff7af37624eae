package com.evtetec.wdpro.facilityui.fragments.brivania;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.BrivaNiaAdapter;

/**
 * Writes each injected field of BrivaNiaFragment directly. onCreate calls setViewModel on
 * brivaNiaAdapter right after injection, so the adapter must be set by then.
 */
public final class BrivaNiaFragment_MembersInjector {
    public static void injectViewModelFactory(BrivaNiaFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectTime(BrivaNiaFragment instance, Time time) {
        instance.time = time;
    }

    public static void injectFacilityConfig(BrivaNiaFragment instance, FacilityConfig facilityConfig) {
        instance.facilityConfig = facilityConfig;
    }

    public static void injectBrivaNiaAdapter(BrivaNiaFragment instance, BrivaNiaAdapter brivaNiaAdapter) {
        instance.brivaNiaAdapter = brivaNiaAdapter;
    }
}
