/*
 * Supplies CharacterAppearanceDelegateAdapter instances through Dagger's Factory interface by
 * taking a Context and a Time from two providers and passing them to the adapter's injected
 * constructor.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharacterAppearanceDelegateAdapter_Factory
	implements Factory<CharacterAppearanceDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  public CharacterAppearanceDelegateAdapter_Factory(
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public CharacterAppearanceDelegateAdapter get() {
    // Each call queries both providers again and builds a new adapter, so no instance is cached
    // here.
    return provideInstance(contextProvider, timeProvider);
  }

  public static CharacterAppearanceDelegateAdapter provideInstance(
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    return new CharacterAppearanceDelegateAdapter(contextProvider.get(), timeProvider.get());
  }

  /**
   * Only stores the providers; neither is queried until get or provideInstance runs.
   */
  public static CharacterAppearanceDelegateAdapter_Factory create(
      Provider<Context> contextProvider, Provider<Time> timeProvider) {
    return new CharacterAppearanceDelegateAdapter_Factory(contextProvider, timeProvider);
  }
}
