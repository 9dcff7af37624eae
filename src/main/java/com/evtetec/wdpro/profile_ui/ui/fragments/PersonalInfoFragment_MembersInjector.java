/*
 * Dagger members injector for PersonalInfoFragment: it first runs the ProfileBaseFragment injector
 * for inherited fields, then sets the fragment's time field from its provider.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link dagger.MembersInjector} implementation for
 * {@link PersonalInfoFragment}.
 *
 */
public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final MembersInjector<ProfileBaseFragment> supertypeInjector;
  private final Provider<Time> timeProvider;

  public PersonalInfoFragment_MembersInjector(
      MembersInjector<ProfileBaseFragment> supertypeInjector,
      Provider<Time> timeProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    // A null instance is rejected before any field, inherited or own, is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.time = timeProvider.get();
  }

  /**
   * Static factory that simply forwards both injectors to the constructor.
   */
  public static MembersInjector<PersonalInfoFragment> create(
      MembersInjector<ProfileBaseFragment> supertypeInjector,
      Provider<Time> timeProvider) {
    return new PersonalInfoFragment_MembersInjector(supertypeInjector, timeProvider);
  }
}
