package app.di4;

import app.dashboard.CardLabelProvider;

import c30.e_2;

/**
 * The CardLabelProvider comes from ServiceModule.providePushNotificationDialog. No other
 * dependencies are injected.
 */
@SuppressWarnings("ALL")
public final class ModuleServiceFactory implements e_2<CardLabelProvider> {
  private final ServiceModule module;

  public ModuleServiceFactory(ServiceModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request and keeps no instance.
   */
  @Override
  public CardLabelProvider get() {
  	return provideService(module);
    }

  public static ModuleServiceFactory create(ServiceModule module) {
    return new ModuleServiceFactory(module);
  }

  public static CardLabelProvider provideService(ServiceModule instance) {
    return c30.i_2.e(instance.providePushNotificationDialog());
  }
}
