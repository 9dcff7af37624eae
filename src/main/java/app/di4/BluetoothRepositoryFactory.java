/*
 * Dagger factory producing a ClientCardSourceWrapper. get() pulls a BluetoothEnrollmentSource from
 * its provider and passes it to the module's provideBluetoothClientCardSource through the static
 * helper, which throws NullPointerException if the module returns null.
 */
package app.di4;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.device.BluetoothEnrollmentSource;
import onboarding2.ClientCardSourceWrapper;

/**
 * Supplies ClientCardSourceWrapper from FinderModule.provideBluetoothClientCardSource, built around the
 * BluetoothEnrollmentSource.
 */
@SuppressWarnings("ALL")
public final class BluetoothRepositoryFactory implements Factory<ClientCardSourceWrapper> {
  private final FinderModule module;

  private final Provider<BluetoothEnrollmentSource> bluetoothSourceProvider;

  public BluetoothRepositoryFactory(FinderModule module,
      Provider<BluetoothEnrollmentSource> bluetoothSourceProvider) {
    this.module = module;
    this.bluetoothSourceProvider = bluetoothSourceProvider;
  }

  @Override
  public ClientCardSourceWrapper get() {
  	// A source is requested from the provider on each get(); whether it is shared depends on that
  	// provider's scope.
  	return provideBluetoothRepository(module, bluetoothSourceProvider.get());
    }

  public static BluetoothRepositoryFactory create(FinderModule module,
      Provider<BluetoothEnrollmentSource> bluetoothSourceProvider) {
    return new BluetoothRepositoryFactory(module, bluetoothSourceProvider);
  }

  /**
   * The static form lets callers reach the module without a factory instance.
   */
  public static ClientCardSourceWrapper provideBluetoothRepository(FinderModule instance,
      BluetoothEnrollmentSource bluetoothSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBluetoothClientCardSource(bluetoothSource));
  }
}
