/*
 * Runs the BaseFragment injector first, then writes the manager and the location list, each taken
 * from its provider, onto the fragment's fields. create is a static factory that calls the same
 * constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.finders;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.beldelin.LocationFilterItem;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Sets BeldeLinFragment's two injected fields. One instance can serve any number of fragments.
 */
public final class BeldeLinFragment_MembersInjector implements MembersInjector<BeldeLinFragment> {

	private final MembersInjector<BaseFragment> supertypeInjector;
	private final Provider<FacilityUIManager> facilityUIManagerProvider;
	private final Provider<List<LocationFilterItem>> locationFilterItemListProvider;

	public BeldeLinFragment_MembersInjector(final MembersInjector<BaseFragment> supertypeInjector,
			final Provider<FacilityUIManager> facilityUIManagerProvider,
			final Provider<List<LocationFilterItem>> locationFilterItemListProvider) {
		// These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
		// stored and fails later in injectMembers.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert facilityUIManagerProvider != null;
		this.facilityUIManagerProvider = facilityUIManagerProvider;
		assert locationFilterItemListProvider != null;
		this.locationFilterItemListProvider = locationFilterItemListProvider;
	}

	@Override
	public void injectMembers(final BeldeLinFragment instance) {
		// Rejects null before the base injector runs, so the fragment is never left partly
		// injected.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class fields are filled before this subclass's two fields.
		supertypeInjector.injectMembers(instance);
		instance.facilityUIManager = facilityUIManagerProvider.get();
		instance.locationFilterItemList = locationFilterItemListProvider.get();
	}

	public static MembersInjector<BeldeLinFragment> create(final MembersInjector<BaseFragment> supertypeInjector,
			final Provider<FacilityUIManager> facilityUIManagerProvider,
			final Provider<List<LocationFilterItem>> locationFilterItemListProvider) {
		return new BeldeLinFragment_MembersInjector(supertypeInjector, facilityUIManagerProvider,
				locationFilterItemListProvider);
	}

}
