/*
 * Dagger factory that gets a CardLabelProvider from ServiceModule's providePushNotificationDialog.
 * It needs only the module, and a null result throws NullPointerException.
 */
package app.di4;

import app.dashboard.CardLabelProvider;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class ModuleServiceFactory implements Factory<CardLabelProvider> {
  private final ServiceModule module;

  public ModuleServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CardLabelProvider get() {
  	// Calls the module again on each get().
  	return provideService(module);
    }

  public static ModuleServiceFactory create(ServiceModule module) {
    return new ModuleServiceFactory(module);
  }

  public static CardLabelProvider provideService(ServiceModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePushNotificationDialog());
  }
}
