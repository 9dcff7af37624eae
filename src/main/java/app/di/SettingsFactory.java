/*
 * Builds the CrashHelper from a Context and the EnvironmentSelector through
 * AppModule.provideSettings. get() reads both providers, Context first, and the static method
 * null-checks the module's result.
 */
package app.di;

import android.content.Context;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.settings.EnvironmentSelector;

import javax.inject.Provider;

public final class SettingsFactory implements dagger.internal.Factory<CrashHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * This is the same EnvironmentSelector binding that AppSettingsStringFactory reads, so both work
   * from whichever selector the graph supplies.
   */
  private final Provider<EnvironmentSelector> appSettingsProvider;

  public SettingsFactory(AppModule module, Provider<Context> contextProvider,
      Provider<EnvironmentSelector> appSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public CrashHelper get() {
    return provideSettings(module, contextProvider.get(), appSettingsProvider.get());
  }

  public static SettingsFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<EnvironmentSelector> appSettingsProvider) {
    return new SettingsFactory(module, contextProvider, appSettingsProvider);
  }

  /**
   * The method takes its name from the module method it calls, though the type it returns is
   * CrashHelper.
   */
  public static CrashHelper provideSettings(AppModule module, Context context,
      EnvironmentSelector appSettings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettings(context, appSettings));
  }
}
