/*
 * Dagger factory for SpecialTicketsAdapter. Each get() builds a new adapter with its no-argument
 * constructor and then sets its analytics helper field through AnalyticsHelperInjector, using the
 * held provider. create() wraps a provider in a factory, and newInstance() builds a bare adapter
 * with no injection.
 */
package app.finder.detail;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsAdapterFactory implements Factory<SpecialTicketsAdapter> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AnalyticsAdapterFactory(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static AnalyticsAdapterFactory create(Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AnalyticsAdapterFactory(analyticsHelperProvider);
  }

  public static SpecialTicketsAdapter newInstance() {
    return new SpecialTicketsAdapter();
  }

  @Override
  public SpecialTicketsAdapter get() {
    SpecialTicketsAdapter instance = newInstance();
    // Injection runs only after construction, so the helper is still unset inside the adapter's
    // constructor.
    AnalyticsHelperInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    return instance;
  }
}
