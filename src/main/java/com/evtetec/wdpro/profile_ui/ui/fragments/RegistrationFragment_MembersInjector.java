/*
 * Fills a RegistrationFragment's injected members: injectMembers first runs the
 * ProfileBaseFragment injector, then sets the time field from its Provider, calling get on each
 * injection.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final MembersInjector<ProfileBaseFragment> supertypeInjector;
  private final Provider<Time> timeProvider;

  public RegistrationFragment_MembersInjector(
      MembersInjector<ProfileBaseFragment> supertypeInjector, Provider<Time> timeProvider) {  
    // These checks run only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;  
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {  
    // A null target is rejected before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.time = timeProvider.get();
  }

  /**
   * Factory that builds the injector from the two dependencies.
   */
  public static MembersInjector<RegistrationFragment> create(
      MembersInjector<ProfileBaseFragment> supertypeInjector, Provider<Time> timeProvider) {  
    return new RegistrationFragment_MembersInjector(supertypeInjector, timeProvider);
  }
}
