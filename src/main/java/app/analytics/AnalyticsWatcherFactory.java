/*
 * Builds EventWatcherHelper objects from two injected providers. get() pulls a ProviderSource and
 * a CoroutineDispatcher at call time and hands them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get() call yields a new helper.
 */
package app.analytics;

import app.facility.data.ProviderSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AnalyticsWatcherFactory implements Factory<EventWatcherHelper> {
  private final Provider<ProviderSource> analyticsWatcherRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AnalyticsWatcherFactory(Provider<ProviderSource> analyticsWatcherRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsWatcherRepositoryProvider = analyticsWatcherRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static AnalyticsWatcherFactory create(
      Provider<ProviderSource> analyticsWatcherRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AnalyticsWatcherFactory(analyticsWatcherRepositoryProvider, dispatcherProvider);
  }

  /**
   * Static path that skips the providers, so a caller already holding both objects can build a
   * helper directly.
   */
  public static EventWatcherHelper newInstance(
      ProviderSource analyticsWatcherRepository, CoroutineDispatcher dispatcher) {
    return new EventWatcherHelper(analyticsWatcherRepository, dispatcher);
  }

  @Override
  public EventWatcherHelper get() {
    return newInstance(analyticsWatcherRepositoryProvider.get(), dispatcherProvider.get());
  }
}
