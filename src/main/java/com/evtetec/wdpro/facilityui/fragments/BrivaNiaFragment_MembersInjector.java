/*
 * Holds one provider per injected fragment field plus the base-class injector, and on each
 * injectMembers call pulls a value from every provider and writes it straight into the fragment's
 * fields.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;
import com.evtetec.wdpro.facilityui.views.BrivaNiaHeader;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger members injector for BrivaNiaFragment: it fills the BaseFragment members first, then the
 * five fields declared on the fragment itself.
 */
public final class BrivaNiaFragment_MembersInjector implements MembersInjector<BrivaNiaFragment> {
    private final MembersInjector<BaseFragment> supertypeInjector;
    private final Provider<BrivaNiaManager> brivaNiaManagerProvider;
    private final Provider<Time> timeProvider;
    private final Provider<List<BrivaNiaHeader.Filter>> blockoutItemsProvider;
    private final Provider<FacilityUIManager> facilityManagerProvider;
    private final Provider<FacilityConfig> facilityConfigProvider;

    public BrivaNiaFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<BrivaNiaManager> brivaNiaManagerProvider, Provider<Time> timeProvider, Provider<List<BrivaNiaHeader.Filter>> blockoutItemsProvider, Provider<FacilityUIManager> facilityManagerProvider, Provider<FacilityConfig> facilityConfigProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored as is and only fails when injectMembers calls get() on it.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert brivaNiaManagerProvider != null;
        this.brivaNiaManagerProvider = brivaNiaManagerProvider;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert blockoutItemsProvider != null;
        this.blockoutItemsProvider = blockoutItemsProvider;
        assert facilityManagerProvider != null;
        this.facilityManagerProvider = facilityManagerProvider;
        assert facilityConfigProvider != null;
        this.facilityConfigProvider = facilityConfigProvider;
    }

    @Override
    public void injectMembers(BrivaNiaFragment instance) {
        // Rejects null up front, so the error names the cause instead of surfacing inside the
        // base-class injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled before the subclass fields, so any BaseFragment state is
        // already set when the fragment's own fields are assigned.
        this.supertypeInjector.injectMembers(instance);
        // get() is called once per field on every injection; whether each call returns a new or a
        // shared object depends on how the provider is bound.
        instance.brivaNiaManager = this.brivaNiaManagerProvider.get();
        instance.time = this.timeProvider.get();
        instance.blockoutItems = this.blockoutItemsProvider.get();
        instance.facilityManager = this.facilityManagerProvider.get();
        instance.facilityConfig = this.facilityConfigProvider.get();
    }

    /**
     * Static factory that builds the injector with the same arguments, in the same order, as the
     * constructor.
     */
    public static MembersInjector<BrivaNiaFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<BrivaNiaManager> brivaNiaManagerProvider, Provider<Time> timeProvider, Provider<List<BrivaNiaHeader.Filter>> blockoutItemsProvider, Provider<FacilityUIManager> facilityManagerProvider, Provider<FacilityConfig> facilityConfigProvider) {
        return new BrivaNiaFragment_MembersInjector(supertypeInjector, brivaNiaManagerProvider, timeProvider, blockoutItemsProvider, facilityManagerProvider, facilityConfigProvider);
    }
}
