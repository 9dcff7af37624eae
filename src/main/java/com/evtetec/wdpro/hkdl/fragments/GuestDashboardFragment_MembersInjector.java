/*
 * Injects GuestDashboardFragment. injectMembers rejects a null fragment, fills the BaseFragment
 * fields through the supertype injector, and then sets facilityManager from its provider. The
 * fragment triggers this in onAttach, so facilityManager is set before onResume uses it to request
 * the special engagement.
 */
package com.evtetec.wdpro.hkdl.fragments;

import com.evtetec.wdpro.commons.BaseFragment;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class GuestDashboardFragment_MembersInjector implements MembersInjector<GuestDashboardFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<FacilityUIManager> facilityManagerProvider;

  public GuestDashboardFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FacilityUIManager> facilityManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert facilityManagerProvider != null;
    this.facilityManagerProvider = facilityManagerProvider;
  }

  @Override
  public void injectMembers(GuestDashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on every injection, so a fragment attached again receives whatever the provider
    // returns at that moment.
    instance.facilityManager = facilityManagerProvider.get();
  }

  public static MembersInjector<GuestDashboardFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<FacilityUIManager> facilityManagerProvider) {
    return new GuestDashboardFragment_MembersInjector(supertypeInjector, facilityManagerProvider);
  }
}
