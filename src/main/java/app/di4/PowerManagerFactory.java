package app.di4;

import android.content.Context;
import android.os.PowerManager;

import c30.e_2;
import c30.i_2;

import javax.inject.Provider;

/**
 * Supplies a PowerManager through the module's provideMobileNetworkRepositoryPowerManager.
 */
public final class PowerManagerFactory implements e_2<PowerManager> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  public PowerManagerFactory(FinderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    // The Context is fetched from its provider on each call.
    return providePowerManager(module, contextProvider.get());
  }

  public static PowerManagerFactory create(FinderModule module,
      Provider<Context> contextProvider) {
    return new PowerManagerFactory(module, contextProvider);
  }

  public static PowerManager providePowerManager(FinderModule instance, Context context) {
    return i_2.e(instance.provideMobileNetworkRepositoryPowerManager(context));
  }
}
