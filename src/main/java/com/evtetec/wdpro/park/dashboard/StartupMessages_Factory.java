/*
 * Builds StartupMessages from a map of Sequence objects keyed by Long and a StartupMessagesUtil,
 * both taken from providers. The constructor and create only store the providers. Nothing is
 * resolved until get() or provideInstance runs, and each such call makes a new StartupMessages.
 */
package com.evtetec.wdpro.park.dashboard;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class StartupMessages_Factory implements Factory<StartupMessages> {
  private final Provider<Map<Long, Sequence>> sequencesProvider;

  private final Provider<StartupMessagesUtil> startupMessagesUtilProvider;

  public StartupMessages_Factory(Provider<Map<Long, Sequence>> sequencesProvider,
      Provider<StartupMessagesUtil> startupMessagesUtilProvider) {
    this.sequencesProvider = sequencesProvider;
    this.startupMessagesUtilProvider = startupMessagesUtilProvider;
  }

  @Override
  public StartupMessages get() {
    return provideInstance(sequencesProvider, startupMessagesUtilProvider);
  }

  public static StartupMessages provideInstance(
      Provider<Map<Long, Sequence>> sequencesProvider,
      Provider<StartupMessagesUtil> startupMessagesUtilProvider) {
    // The map goes to the constructor exactly as its provider returns it, and it is fetched before
    // the util.
    return new StartupMessages(sequencesProvider.get(), startupMessagesUtilProvider.get());
  }

  public static StartupMessages_Factory create(Provider<Map<Long, Sequence>> sequencesProvider,
      Provider<StartupMessagesUtil> startupMessagesUtilProvider) {
    return new StartupMessages_Factory(sequencesProvider, startupMessagesUtilProvider);
  }
}
