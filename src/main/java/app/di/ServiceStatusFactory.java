/*
 * Supplies the PushConfig returned by AppModule.provideFinderRouteConfig, which takes no
 * arguments; each get calls the module again, and a null result raises a NullPointerException.
 */
package app.di;

import app.push.PushConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceStatusFactory implements Factory<PushConfig> {
  private final AppModule module;

  public ServiceStatusFactory(AppModule module) {
    this.module = module;
  }

  public static ServiceStatusFactory create(AppModule module) {
    return new ServiceStatusFactory(module);
  }

  public static PushConfig provide(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideFinderRouteConfig());
  }

  @Override
  public PushConfig get() {
    return provide(module);
  }
}
