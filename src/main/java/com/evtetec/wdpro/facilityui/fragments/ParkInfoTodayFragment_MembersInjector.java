/*
 * Fills the four injected fields of a ParkInfoTodayFragment from providers. injectMembers first
 * runs the injector passed in for BaseFragment, then takes one value from each provider and writes
 * it onto the fragment's fields. The providers are fixed at construction, so one injector can
 * serve many fragments, and each provider decides whether its value is shared or new.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.manager.BrivaNiaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkInfoTodayFragment_MembersInjector implements MembersInjector<ParkInfoTodayFragment> {

	private final MembersInjector<BaseFragment> supertypeInjector;
	private final Provider<Time> timeProvider;
	private final Provider<FacilityUIManager> facilityManagerProvider;
	private final Provider<BrivaNiaManager> brivaNiaManagerProvider;
	private final Provider<FacilityConfig> facilityConfigProvider;

	public ParkInfoTodayFragment_MembersInjector(final MembersInjector<BaseFragment> supertypeInjector,
			final Provider<Time> timeProvider, final Provider<FacilityUIManager> facilityManagerProvider,
			final Provider<BrivaNiaManager> brivaNiaManagerProvider,
			final Provider<FacilityConfig> facilityConfigProvider) {
		// These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
		// stored, and the failure surfaces later in injectMembers as a NullPointerException.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert timeProvider != null;
		this.timeProvider = timeProvider;
		assert facilityManagerProvider != null;
		this.facilityManagerProvider = facilityManagerProvider;
		assert brivaNiaManagerProvider != null;
		this.brivaNiaManagerProvider = brivaNiaManagerProvider;
		assert facilityConfigProvider != null;
		this.facilityConfigProvider = facilityConfigProvider;
	}

	@Override
	public void injectMembers(final ParkInfoTodayFragment instance) {
		// Rejecting null before any work means a fragment is never left partly injected.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class fields are set before this class's own fields.
		supertypeInjector.injectMembers(instance);
		instance.time = timeProvider.get();
		instance.facilityManager = facilityManagerProvider.get();
		instance.brivaNiaManager = brivaNiaManagerProvider.get();
		instance.facilityConfig = facilityConfigProvider.get();
	}

	/**
	 * Static factory that builds the injector with the same constructor and returns it as the
	 * MembersInjector interface.
	 */
	public static MembersInjector<ParkInfoTodayFragment> create(final MembersInjector<BaseFragment> supertypeInjector,
			final Provider<Time> timeProvider, final Provider<FacilityUIManager> facilityManagerProvider,
			final Provider<BrivaNiaManager> brivaNiaManagerProvider,
			final Provider<FacilityConfig> facilityConfigProvider) {
		return new ParkInfoTodayFragment_MembersInjector(supertypeInjector, timeProvider, facilityManagerProvider,
				brivaNiaManagerProvider, facilityConfigProvider);
	}

}
