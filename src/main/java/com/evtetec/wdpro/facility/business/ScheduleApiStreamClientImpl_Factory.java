/*
 * Supplies ScheduleApiStreamClientImpl instances to Dagger, taking the OAuth client, the parser
 * handler, the facility environment and the time helper from four providers.
 */
package com.evtetec.wdpro.facility.business;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.model.FacilityEnvironment;
import com.evtetec.wdpro.httpclient.OAuthApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleApiStreamClientImpl_Factory implements Factory<ScheduleApiStreamClientImpl> {
  private final Provider<OAuthApiClient> httpApiClientProvider;
  /**
   * The handler is typed as the nested interface, so whatever binding that interface has decides
   * which implementation receives the parsed schedules.
   */
  private final Provider<ScheduleApiStreamClientImpl.ScheduleParserHandler> handlerProvider;
  private final Provider<FacilityEnvironment> environmentProvider;
  private final Provider<Time> timeProvider;

  public ScheduleApiStreamClientImpl_Factory(final Provider<OAuthApiClient> httpApiClientProvider, final Provider<ScheduleApiStreamClientImpl.ScheduleParserHandler> handlerProvider, final Provider<FacilityEnvironment> environmentProvider, final Provider<Time> timeProvider) {
    // Checked only when assertions are enabled; the client's constructor repeats null checks on
    // three of the four values but accepts a null time.
    assert httpApiClientProvider != null;
    this.httpApiClientProvider = httpApiClientProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  @Override
  public ScheduleApiStreamClientImpl get() {
    // Every call creates a new client and asks each provider again.
    return new ScheduleApiStreamClientImpl(httpApiClientProvider.get(), handlerProvider.get(), environmentProvider.get(), timeProvider.get());
  }

  /**
   * Static entry point that returns the same factory as the constructor.
   */
  public static Factory<ScheduleApiStreamClientImpl> create(final Provider<OAuthApiClient> httpApiClientProvider, final Provider<ScheduleApiStreamClientImpl.ScheduleParserHandler> handlerProvider, final Provider<FacilityEnvironment> environmentProvider, final Provider<Time> timeProvider) {
    return new ScheduleApiStreamClientImpl_Factory(httpApiClientProvider, handlerProvider, environmentProvider, timeProvider);
  }
}
