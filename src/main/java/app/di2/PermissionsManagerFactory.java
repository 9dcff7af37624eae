/*
 * Factory for BluetoothPermissionPrompt. get() pulls a Context, a LocationPermissionHelper and an
 * AnalyticsHelper from three providers and passes them through provideInstance to
 * AppModule.providePermissionsManager, where checkNotNullFromProvides turns a null return into a
 * NullPointerException. No instance is kept between calls.
 */
package app.di2;

import android.content.Context;

import javax.inject.Provider;

import app.permissions2.BluetoothPermissionPrompt;
import app.permissions2.LocationPermissionHelper;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionsManagerFactory implements Factory<BluetoothPermissionPrompt> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LocationPermissionHelper> permissionsUtilProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Only the providers are stored here; nothing is resolved until get() runs.
   */
  public PermissionsManagerFactory(AppModule module, Provider<Context> contextProvider,
      Provider<LocationPermissionHelper> permissionsUtilProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.permissionsUtilProvider = permissionsUtilProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static PermissionsManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<LocationPermissionHelper> permissionsUtilProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PermissionsManagerFactory(module, contextProvider, permissionsUtilProvider, analyticsHelperProvider);
  }

  /**
   * The arguments go to the module in the same order as they are declared here: context, then the
   * helper, then analytics.
   */
  public static BluetoothPermissionPrompt provideInstance(AppModule module, Context context,
      LocationPermissionHelper permissionsUtil, AnalyticsHelper analyticsHelper) {
    return Preconditions.checkNotNullFromProvides(module.providePermissionsManager(context, permissionsUtil, analyticsHelper));
  }

  /**
   * Java evaluates arguments left to right, so the context provider is queried first and the
   * analytics provider last.
   */
  @Override
  public BluetoothPermissionPrompt get() {
    return provideInstance(module, contextProvider.get(), permissionsUtilProvider.get(), analyticsHelperProvider.get());
  }
}
