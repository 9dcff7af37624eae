/*
 * Supplies the AppService from AppModule.provideLogger. The factory keeps only the module, so each
 * get() asks the module again.
 */
package app.di;

import appservice.AppService;

public final class AppServiceFactory implements dagger.internal.Factory<AppService> {
  private final AppModule module;

  public AppServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppService get() {
    return provideLogger(module);
  }

  public static AppServiceFactory create(AppModule module) {
    return new AppServiceFactory(module);
  }

  public static AppService provideLogger(AppModule module) {
    // A null from provideLogger becomes a NullPointerException here rather than a null binding.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLogger());
  }
}
