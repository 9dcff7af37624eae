/*
 * Supplies StandardRemoteAssetsRepository instances to Dagger from a provider of
 * RemoteStaticAssetsDataSource. create stores the provider. Each get() asks the provider for a
 * data source and wraps it in a new repository through newInstance, which callers can also use
 * directly.
 */
package com.evtetec.hkdlcore.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.datasource.RemoteStaticAssetsDataSource;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StandardRemoteAssetsRepository_Factory implements Factory<StandardRemoteAssetsRepository> {
  private final Provider<RemoteStaticAssetsDataSource> standardRemoteStaticAssetsDataSourceProvider;

  private StandardRemoteAssetsRepository_Factory(
      Provider<RemoteStaticAssetsDataSource> standardRemoteStaticAssetsDataSourceProvider) {
    this.standardRemoteStaticAssetsDataSourceProvider = standardRemoteStaticAssetsDataSourceProvider;
  }

  @Override
  public StandardRemoteAssetsRepository get() {
    // The provider is resolved anew on every call, so no repository or data source is held inside
    // this factory.
    return newInstance(standardRemoteStaticAssetsDataSourceProvider.get());
  }

  public static StandardRemoteAssetsRepository_Factory create(
      Provider<RemoteStaticAssetsDataSource> standardRemoteStaticAssetsDataSourceProvider) {
    return new StandardRemoteAssetsRepository_Factory(standardRemoteStaticAssetsDataSourceProvider);
  }

  public static StandardRemoteAssetsRepository newInstance(
      RemoteStaticAssetsDataSource standardRemoteStaticAssetsDataSource) {
    // The repository's only dependency is the RemoteStaticAssetsDataSource passed in here.
    return new StandardRemoteAssetsRepository(standardRemoteStaticAssetsDataSource);
  }
}
