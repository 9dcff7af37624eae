/*
 * Exposes an EventDetailConfig as the DetailConfig interface by passing it through
 * AdapterModule.provideListConfig. Consumers depend only on DetailConfig, and the module method
 * decides what is returned.
 */
package app.di.adapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDetailProviderFactory implements Factory<DetailConfig> {
  private final AdapterModule module;
  private final javax.inject.Provider<EventDetailConfig> eventDetailConfigProvider;

  public EventDetailProviderFactory(final AdapterModule module,
      final javax.inject.Provider<EventDetailConfig> eventDetailConfigProvider) {
    this.module = module;
    this.eventDetailConfigProvider = eventDetailConfigProvider;
  }

  public static EventDetailProviderFactory create(final AdapterModule module,
      final javax.inject.Provider<EventDetailConfig> eventDetailConfigProvider) {
    return new EventDetailProviderFactory(module, eventDetailConfigProvider);
  }

  @Override
  public DetailConfig get() {
    return provide(module, eventDetailConfigProvider.get());
  }

  /**
   * Throws NullPointerException when provideListConfig returns null, so a DetailConfig obtained
   * here is never null.
   */
  public static DetailConfig provide(final AdapterModule module,
      final EventDetailConfig eventDetailConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideListConfig(eventDetailConfig));
  }
}
