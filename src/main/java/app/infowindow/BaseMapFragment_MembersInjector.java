/*
 * Static setters that assign BaseMapFragment's two injected fields directly. The named qualifier
 * matches the one on the delegate field.
 */
package app.infowindow;

import app.registry.ResultRegistryControllerFactory;
import map.view.MapProvider;

import javax.inject.Named;

public final class BaseMapFragment_MembersInjector {
  @Named("legacyDisneyMapProviderDelegate")
  public static void injectMapProviderDelegate(BaseMapFragment instance,
      MapProvider mapProviderDelegate) {
    // Writes the protected field directly with no checks.
    instance.mapProviderDelegate = mapProviderDelegate;
  }

  public static void injectMapPermissionLifecycleObserverFactory(BaseMapFragment instance,
      ResultRegistryControllerFactory mapPermissionLifecycleObserverFactory) {
    instance.mapPermissionLifecycleObserverFactory = mapPermissionLifecycleObserverFactory;
  }
}
