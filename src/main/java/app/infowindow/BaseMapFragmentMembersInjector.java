/*
 * Writes BaseMapFragment2's two injected fields directly, with one static method each. The named
 * method carries the same qualifier as its field, so only the genericDisneyMapProviderDelegate
 * binding belongs there.
 */
package app.infowindow;

import javax.inject.Named;

import app.registry.ResultRegistryControllerFactory;

import map.view.MapProvider;

public final class BaseMapFragmentMembersInjector {
    public static void injectMapPermissionLifecycleObserverFactory(BaseMapFragment2 baseMapFragment2, ResultRegistryControllerFactory mapPermissionLifecycleObserverFactory) {
        baseMapFragment2.mapPermissionLifecycleObserverFactory = mapPermissionLifecycleObserverFactory;
    }

    @Named("genericDisneyMapProviderDelegate")
    public static void injectMapProviderDelegate(BaseMapFragment2 baseMapFragment2, MapProvider mapProviderDelegate) {
        baseMapFragment2.mapProviderDelegate = mapProviderDelegate;
    }
}
