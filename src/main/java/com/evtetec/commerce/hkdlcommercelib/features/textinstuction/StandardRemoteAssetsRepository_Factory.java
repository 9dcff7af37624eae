/*
 * Lets Dagger build StandardRemoteAssetsRepository from a Provider of
 * RemoteStaticAssetsDataSource. The Provider is kept unresolved until get(), which reads it once
 * per call and passes the data source through newInstance() to the repository constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteStaticAssetsDataSource;

import javax.inject.Provider;

public final class StandardRemoteAssetsRepository_Factory implements Factory<StandardRemoteAssetsRepository> {
  private final Provider<RemoteStaticAssetsDataSource> standardRemoteStaticAssetsDataSourceProvider;

  public StandardRemoteAssetsRepository_Factory(
      Provider<RemoteStaticAssetsDataSource> standardRemoteStaticAssetsDataSourceProvider) {
    this.standardRemoteStaticAssetsDataSourceProvider = standardRemoteStaticAssetsDataSourceProvider;
  }

  @Override
  public StandardRemoteAssetsRepository get() {
    // A new repository is made on each call. Whether repositories share a data source depends on
    // what the supplied Provider returns.
    return newInstance(standardRemoteStaticAssetsDataSourceProvider.get());
  }

  public static StandardRemoteAssetsRepository_Factory create(
      Provider<RemoteStaticAssetsDataSource> standardRemoteStaticAssetsDataSourceProvider) {
    return new StandardRemoteAssetsRepository_Factory(standardRemoteStaticAssetsDataSourceProvider);
  }

  public static StandardRemoteAssetsRepository newInstance(
      RemoteStaticAssetsDataSource standardRemoteStaticAssetsDataSource) {
    return new StandardRemoteAssetsRepository(standardRemoteStaticAssetsDataSource);
  }
}
