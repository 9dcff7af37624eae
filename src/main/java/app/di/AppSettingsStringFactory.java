/*
 * Turns the current EnvironmentSelector into a String through AppModule.provideAppSettingsString.
 * get() pulls the selector from its provider at call time and hands it to the static method, which
 * rejects a null result.
 */
package app.di;

import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import javax.inject.Provider;

public final class AppSettingsStringFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  /**
   * This is a Provider rather than the selector itself, so the selector is resolved on each get()
   * instead of at construction.
   */
  private final Provider<EnvironmentSelector> appSettingsProvider;

  public AppSettingsStringFactory(AppModule module,
      Provider<EnvironmentSelector> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public String get() {
    return provideAppSettingsString(module, appSettingsProvider.get());
  }

  public static AppSettingsStringFactory create(AppModule module,
      Provider<EnvironmentSelector> appSettingsProvider) {
    return new AppSettingsStringFactory(module, appSettingsProvider);
  }

  public static String provideAppSettingsString(AppModule module,
      EnvironmentSelector appSettings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppSettingsString(appSettings));
  }
}
