/*
 * Dagger factory that produces a BluetoothEnrollmentSource from a BluetoothPermissionPrompt
 * supplied by an injected provider. create only wraps the provider. Each get call pulls a prompt
 * from it and passes it to newInstance, so every call yields a new enrollment source.
 */
package app.device;

import app.permissions2.BluetoothPermissionPrompt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothSettingsFactory implements Factory<BluetoothEnrollmentSource> {
  private final Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider;

  public BluetoothSettingsFactory(Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider) {
    this.bluetoothSettingsHelperProvider = bluetoothSettingsHelperProvider;
  }

  public static BluetoothSettingsFactory create(
      Provider<BluetoothPermissionPrompt> bluetoothSettingsHelperProvider) {
    return new BluetoothSettingsFactory(bluetoothSettingsHelperProvider);
  }

  public static BluetoothEnrollmentSource newInstance(
      BluetoothPermissionPrompt bluetoothSettingsHelper) {
    return new BluetoothEnrollmentSource(bluetoothSettingsHelper);
  }

  @Override
  public BluetoothEnrollmentSource get() {
    // The provider is queried on every call, not once at construction.
    return newInstance(bluetoothSettingsHelperProvider.get());
  }
}
