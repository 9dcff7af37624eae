/*
 * Dagger factory that resolves a Context from its provider on each get call and passes it to the
 * module, so every call repeats the module call instead of reusing an earlier PowerManager.
 */
package app.di4;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PowerManager through the module's providePowerManager.
 */
public final class PowerManagerFactory implements Factory<PowerManager> {
  private final FinderModule module;

  private final Provider<Context> contextProvider;

  public PowerManagerFactory(FinderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    return providePowerManager(module, contextProvider.get());
  }

  public static PowerManagerFactory create(FinderModule module,
      Provider<Context> contextProvider) {
    return new PowerManagerFactory(module, contextProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
   * passing null on.
   */
  public static PowerManager providePowerManager(FinderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePowerManager(context));
  }
}
