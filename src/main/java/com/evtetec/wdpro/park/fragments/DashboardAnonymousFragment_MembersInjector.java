/*
 * Fills the injectable fields of a DashboardAnonymousFragment as a Dagger MembersInjector. The
 * base-class injector runs first, and then the one field this class adds,
 * affiliationsAnalyticsManager, is taken from its Provider.
 */
package com.evtetec.wdpro.park.fragments;

import com.evtetec.wdpro.profile_ui.manager.AffiliationsAnalyticsManager;
import com.evtetec.wdpro.profile_ui.ui.fragments.ProfileBaseFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardAnonymousFragment_MembersInjector implements MembersInjector<DashboardAnonymousFragment> {
  private final MembersInjector<ProfileBaseFragment> supertypeInjector;
  private final Provider<AffiliationsAnalyticsManager> affiliationsAnalyticsManagerProvider;
  
  public DashboardAnonymousFragment_MembersInjector(MembersInjector<ProfileBaseFragment> supertypeInjector, Provider<AffiliationsAnalyticsManager> affiliationsAnalyticsManagerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert affiliationsAnalyticsManagerProvider != null;
    this.affiliationsAnalyticsManagerProvider = affiliationsAnalyticsManagerProvider;  
  }
  
  @Override
  public void injectMembers(DashboardAnonymousFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    // Base-class fields are filled before this class's own field. Provider.get() is called on
    // every injection, so each fragment gets whatever instance the provider returns at that
    // moment.
    supertypeInjector.injectMembers(instance);  
    instance.affiliationsAnalyticsManager = affiliationsAnalyticsManagerProvider.get();  
  }

  public static MembersInjector<DashboardAnonymousFragment> create(MembersInjector<ProfileBaseFragment> supertypeInjector, Provider<AffiliationsAnalyticsManager> affiliationsAnalyticsManagerProvider) {  
    return new DashboardAnonymousFragment_MembersInjector(supertypeInjector, affiliationsAnalyticsManagerProvider);
  }
}
