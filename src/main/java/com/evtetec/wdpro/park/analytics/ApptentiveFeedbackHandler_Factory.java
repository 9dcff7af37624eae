/*
 * Dagger factory that builds a new `ApptentiveFeedbackHandler` from a `Context` provider on every
 * `get` call. The static `create` builds the factory from that provider, and `provideInstance`
 * does the construction.
 */
package com.evtetec.wdpro.park.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApptentiveFeedbackHandler_Factory implements Factory<ApptentiveFeedbackHandler> {
  private final Provider<Context> contextProvider;

  public ApptentiveFeedbackHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApptentiveFeedbackHandler get() {
    return provideInstance(contextProvider);
  }

  public static ApptentiveFeedbackHandler provideInstance(Provider<Context> contextProvider) {
    // The provider is queried on every call, so each handler gets whatever `Context` the provider
    // returns at that moment.
    return new ApptentiveFeedbackHandler(contextProvider.get());
  }

  public static ApptentiveFeedbackHandler_Factory create(Provider<Context> contextProvider) {
    return new ApptentiveFeedbackHandler_Factory(contextProvider);
  }
}
