/*
 * Builds UserAgentHeaderInterceptor instances for Dagger from a held Provider of
 * LocalPackageDataSource. The constructor and create only store the provider. get resolves it at
 * call time and hands the result to newInstance, which calls the interceptor's constructor.
 */
package com.evtetec.hkdlcore.data.datasource.interceptor;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.datasource.LocalPackageDataSource;

import javax.inject.Provider;

public final class UserAgentHeaderInterceptor_Factory implements Factory<UserAgentHeaderInterceptor> {
  private final Provider<LocalPackageDataSource> localPackageDataSourceProvider;

  public UserAgentHeaderInterceptor_Factory(
      Provider<LocalPackageDataSource> localPackageDataSourceProvider) {
    this.localPackageDataSourceProvider = localPackageDataSourceProvider;
  }

  @Override
  public UserAgentHeaderInterceptor get() {
    // A new interceptor is built on every call and nothing is cached here, so any sharing depends
    // on how the caller scopes this factory.
    return newInstance(localPackageDataSourceProvider.get());
  }

  public static UserAgentHeaderInterceptor_Factory create(
      Provider<LocalPackageDataSource> localPackageDataSourceProvider) {
    return new UserAgentHeaderInterceptor_Factory(localPackageDataSourceProvider);
  }

  public static UserAgentHeaderInterceptor newInstance(
      LocalPackageDataSource localPackageDataSource) {
    return new UserAgentHeaderInterceptor(localPackageDataSource);
  }
}
