/*
 * Fills CommunicationPrefsFragment's injected fields for Dagger. injectMembers first runs the
 * ProfileBaseFragment injector for the inherited fields, then sets time from its provider. create
 * builds an injector from the two collaborators. The constructor's null checks only run when
 * assertions are enabled.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunicationPrefsFragment_MembersInjector implements MembersInjector<CommunicationPrefsFragment> {
  private final MembersInjector<ProfileBaseFragment> supertypeInjector;
  private final Provider<Time> timeProvider;

  public CommunicationPrefsFragment_MembersInjector(
      MembersInjector<ProfileBaseFragment> supertypeInjector,
      Provider<Time> timeProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public void injectMembers(CommunicationPrefsFragment instance) {  
    // An explicit check, so a null instance fails with a clear message whether or not assertions
    // are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.time = timeProvider.get();
  }

  public static MembersInjector<CommunicationPrefsFragment> create(
      MembersInjector<ProfileBaseFragment> supertypeInjector,
      Provider<Time> timeProvider) {  
    return new CommunicationPrefsFragment_MembersInjector(supertypeInjector, timeProvider);
  }
}
