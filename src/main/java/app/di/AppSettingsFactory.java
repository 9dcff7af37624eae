/*
 * Supplies AppSettings by calling AppModule.provideAccountConfig each time get() runs. Nothing is
 * cached here, so every call returns whatever that module method returns, and a null return throws
 * NullPointerException.
 */
package app.di;

import app.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppSettingsFactory implements Factory<AppSettings> {
  private final AppModule module;

  public AppSettingsFactory(AppModule module) {
    this.module = module;
  }

  public static AppSettingsFactory create(AppModule module) {
    return new AppSettingsFactory(module);
  }

  public static AppSettings provideAppSettings(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountConfig());
  }

  @Override
  public AppSettings get() {
    return provideAppSettings(module);
  }
}
