/*
 * Fills the dependency fields of an IncrementalRegistrationFragment: it first runs the injector
 * for ProfileBaseFragment, then sets compareTime from a provider. The asserts reject null
 * collaborators only when assertions are enabled.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.commons.Time;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncrementalRegistrationFragment_MembersInjector
    implements MembersInjector<IncrementalRegistrationFragment> {
  private final MembersInjector<ProfileBaseFragment> supertypeInjector;
  private final Provider<Time> compareTimeProvider;

  public IncrementalRegistrationFragment_MembersInjector(
      MembersInjector<ProfileBaseFragment> supertypeInjector, Provider<Time> compareTimeProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert compareTimeProvider != null;
    this.compareTimeProvider = compareTimeProvider;
  }

  @Override
  public void injectMembers(IncrementalRegistrationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Inherited members are injected before the subclass field.
      supertypeInjector.injectMembers(instance);
      // get() is called once per injected instance; whether it returns a shared Time depends on
      // the provider.
      instance.compareTime = compareTimeProvider.get();
    }
  }

  public static MembersInjector<IncrementalRegistrationFragment> create(
      MembersInjector<ProfileBaseFragment> supertypeInjector,
      Provider<Time> compareTimeProvider) {
    return new IncrementalRegistrationFragment_MembersInjector(supertypeInjector, compareTimeProvider);
  }
}
