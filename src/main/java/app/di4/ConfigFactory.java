/*
 * Yields a PermissionSupport from ServiceModule's provideStorage on every get() and throws if the
 * module returns null; only the constructor creates instances.
 */
package app.di4;

import app.permissions3.PermissionSupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<PermissionSupport> {
  private final ServiceModule module;

  public ConfigFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PermissionSupport get() {
    return provideConfig(module);
  }

  public static PermissionSupport provideConfig(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStorage());
  }
}
