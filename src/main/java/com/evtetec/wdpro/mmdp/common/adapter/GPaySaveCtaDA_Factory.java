/*
 * Dagger Factory for GPaySaveCtaDA, which needs an ActionListener: get() pulls a listener from the
 * stored provider and passes it to newInstance(). create() makes a new factory for each provider
 * rather than sharing one instance.
 */
package com.evtetec.wdpro.mmdp.common.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GPaySaveCtaDA_Factory implements Factory<GPaySaveCtaDA> {
  private final Provider<GPaySaveCtaDA.ActionListener> actionListenerProvider;

  public GPaySaveCtaDA_Factory(Provider<GPaySaveCtaDA.ActionListener> actionListenerProvider) {
    this.actionListenerProvider = actionListenerProvider;
  }

  @Override
  public GPaySaveCtaDA get() {
    // The provider is queried on every get(), so whether adapters share a listener depends on the
    // provider's own scoping.
    return newInstance(actionListenerProvider.get());
  }

  public static GPaySaveCtaDA_Factory create(Provider<GPaySaveCtaDA.ActionListener> actionListenerProvider) {
    return new GPaySaveCtaDA_Factory(actionListenerProvider);
  }

  public static GPaySaveCtaDA newInstance(GPaySaveCtaDA.ActionListener actionListener) {
    return new GPaySaveCtaDA(actionListener);
  }
}
