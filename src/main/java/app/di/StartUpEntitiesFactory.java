/*
 * Supplies an ApplicationConfigurer by passing a StartUpEntities instance to
 * AppModule.provideAuthEnvironment. get resolves that instance on every call and forwards it to
 * the static provide, which throws a NullPointerException when the module returns null.
 */
package app.di;

import app.di4.ApplicationConfigurer;
import app.injection2.StartUpEntities;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartUpEntitiesFactory implements Factory<ApplicationConfigurer> {
  private final AppModule module;

  private final Provider<StartUpEntities> hkdlStartUpEntitiesProvider;

  public StartUpEntitiesFactory(AppModule module,
      Provider<StartUpEntities> hkdlStartUpEntitiesProvider) {
    this.module = module;
    this.hkdlStartUpEntitiesProvider = hkdlStartUpEntitiesProvider;
  }

  public static StartUpEntitiesFactory create(AppModule module,
      Provider<StartUpEntities> hkdlStartUpEntitiesProvider) {
    return new StartUpEntitiesFactory(module, hkdlStartUpEntitiesProvider);
  }

  /**
   * Callers that already hold a StartUpEntities can call this directly and skip the provider.
   */
  public static ApplicationConfigurer provide(AppModule module,
      StartUpEntities hkdlStartUpEntities) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthEnvironment(hkdlStartUpEntities));
  }

  @Override
  public ApplicationConfigurer get() {
    return provide(module, hkdlStartUpEntitiesProvider.get());
  }
}
