/*
 * Supplies GlueTextLocalizer objects for dependency injection. Each get() call pulls a
 * LiveConfigurations and a CrashHelper from the two stored providers and passes them to the static
 * proxyProvideGlueLocalizer, which builds a new localizer from them. The factory holds no
 * instance, so every get() returns a fresh object.
 */
package app.glue;

import javax.inject.Provider;

import app.facility4.LiveConfigurations;

import app.tracking.CrashHelper;

import dagger.internal.Factory;

public final class LiveConfigFactory implements Factory<GlueTextLocalizer> {
  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  public LiveConfigFactory(
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<CrashHelper> crashHelperProvider) {
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.crashHelperProvider = crashHelperProvider;
  }

  @Override
  public GlueTextLocalizer get() {
    // The providers are read at call time, not at construction, so each call uses whatever they
    // return at that moment.
    return proxyProvideGlueLocalizer(liveConfigurationsProvider.get(), crashHelperProvider.get());
  }

  public static LiveConfigFactory create(
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<CrashHelper> crashHelperProvider) {
    return new LiveConfigFactory(liveConfigurationsProvider, crashHelperProvider);
  }

  public static GlueTextLocalizer proxyProvideGlueLocalizer(
      LiveConfigurations liveConfigurations, CrashHelper crashHelper) {
    return new GlueTextLocalizer(liveConfigurations, crashHelper);
  }
}
