/*
 * Supplies PoiLocationConfigRepository instances to Dagger. Each one is built from a remote and a
 * local PoiLocationConfig data source. create stores a provider for each source. Each get()
 * resolves both providers and passes the results, remote first, to newInstance. newInstance calls
 * the repository constructor with that same argument order.
 */
package com.evtetec.hkdlcore.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.datasource.LocalPoiLocationConfigDataSource;
import com.evtetec.hkdlcore.data.datasource.RemotePoiLocationConfigDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PoiLocationConfigRepository_Factory implements Factory<PoiLocationConfigRepository> {
  // Each get() call asks this provider for a remote data source; whether that yields a new or a
  // shared instance depends on how the provider is bound.
  private final Provider<RemotePoiLocationConfigDataSource> remotePoiLocationConfigDataSourceProvider;

  private final Provider<LocalPoiLocationConfigDataSource> localPoiLocationConfigDataSourceProvider;

  private PoiLocationConfigRepository_Factory(
      Provider<RemotePoiLocationConfigDataSource> remotePoiLocationConfigDataSourceProvider,
      Provider<LocalPoiLocationConfigDataSource> localPoiLocationConfigDataSourceProvider) {
    this.remotePoiLocationConfigDataSourceProvider = remotePoiLocationConfigDataSourceProvider;
    this.localPoiLocationConfigDataSourceProvider = localPoiLocationConfigDataSourceProvider;
  }

  @Override
  public PoiLocationConfigRepository get() {
    // The remote provider is called before the local one because Java evaluates arguments left to
    // right; swapping them here would break the match with the repository constructor's parameter
    // order.
    return newInstance(remotePoiLocationConfigDataSourceProvider.get(), localPoiLocationConfigDataSourceProvider.get());
  }

  public static PoiLocationConfigRepository_Factory create(
      Provider<RemotePoiLocationConfigDataSource> remotePoiLocationConfigDataSourceProvider,
      Provider<LocalPoiLocationConfigDataSource> localPoiLocationConfigDataSourceProvider) {
    return new PoiLocationConfigRepository_Factory(remotePoiLocationConfigDataSourceProvider, localPoiLocationConfigDataSourceProvider);
  }

  public static PoiLocationConfigRepository newInstance(
      RemotePoiLocationConfigDataSource remotePoiLocationConfigDataSource,
      LocalPoiLocationConfigDataSource localPoiLocationConfigDataSource) {
    // The remote source must be the first argument and the local source the second, matching how
    // get() orders them.
    return new PoiLocationConfigRepository(remotePoiLocationConfigDataSource, localPoiLocationConfigDataSource);
  }
}
