/*
 * Dagger factory that builds a TourTimesDelegateAdapter from a context provider and a time
 * provider. Both providers are stored at construction and only resolved inside provideInstance, so
 * each get() call asks them again and constructs a new adapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.Time;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourTimesDelegateAdapter_Factory implements Factory<TourTimesDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Time> timeProvider;

  public TourTimesDelegateAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {  
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public TourTimesDelegateAdapter get() {  
    return provideInstance(contextProvider, timeProvider);
  }

  /**
   * Static so a caller holding the providers can build an instance without creating a factory.
   */
  public static TourTimesDelegateAdapter provideInstance(Provider<Context> contextProvider, Provider<Time> timeProvider) {  
    return new TourTimesDelegateAdapter(contextProvider.get(), timeProvider.get());
  }

  public static TourTimesDelegateAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<Time> timeProvider) {  
    return new TourTimesDelegateAdapter_Factory(contextProvider, timeProvider);
  }
}
