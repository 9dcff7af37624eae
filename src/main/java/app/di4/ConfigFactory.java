package app.di4;

import app.permissions3.PermissionSupport;

import c30.e_2;
import c30.i_2;

/**
 * Draws from ServiceModule, not FinderModule. PermissionSupport comes from provideStorage, and
 * this factory has no create method.
 */
public final class ConfigFactory implements e_2<PermissionSupport> {
  private final ServiceModule module;

  public ConfigFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PermissionSupport get() {
    return provideConfig(module);
  }

  public static PermissionSupport provideConfig(ServiceModule instance) {
    return i_2.e(instance.provideStorage());
  }
}
