/*
 * Offers one static helper, not a Factory, that returns the module's MapProvider and throws a
 * NullPointerException if it is null.
 */
package app.di;

import app.dashboard3.AppConfig;
import app.map3.BaiduMapPresenter;
import app.map3.MonitoredBaiduMapPresenter;
import map.view.MapUnavailableFragment;
import map.view.MapProvider;
import map.view.Toggleable;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class  MapFeatureFactory {
  public static MapProvider provide(MapModule module, AppConfig appConfig,
      Provider<BaiduMapPresenter> namePresenterProvider,
      Provider<MonitoredBaiduMapPresenter> providerProvider, Provider<MapUnavailableFragment> providerProvider2,
      Toggleable setting) {
    // The three Provider arguments are passed on unresolved, so no presenter or fragment is
    // created here; the module decides which of them, if any, to get.
    return Preconditions.checkNotNullFromProvides(
        module.provideGenericDisneyMapProvider(appConfig, namePresenterProvider, providerProvider,
            providerProvider2, setting));
  }
}
