/*
 * Builds MmdpErrorBannerMessagesDataSource objects for Dagger from a provider of the
 * error-messages content repository. The provider is stored at construction and only asked for a
 * repository when get() runs, which then hands it to newInstance.
 */
package com.evtetec.wdpro.mmdp.errors.banner;

import dagger.internal.Factory;

import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpErrorMessagesContentRepository;

import javax.inject.Provider;

public final class MmdpErrorBannerMessagesDataSource_Factory
    implements Factory<MmdpErrorBannerMessagesDataSource> {
  private final Provider<MmdpErrorMessagesContentRepository>
      errorMessagesContentRepositoryProvider;

  public MmdpErrorBannerMessagesDataSource_Factory(
      Provider<MmdpErrorMessagesContentRepository> errorMessagesContentRepositoryProvider) {
    this.errorMessagesContentRepositoryProvider = errorMessagesContentRepositoryProvider;
  }

  @Override
  public MmdpErrorBannerMessagesDataSource get() {
    // Each call asks the provider for a repository once and constructs a new data source around
    // it, so callers holding this factory get a fresh data source per get().
    return newInstance(errorMessagesContentRepositoryProvider.get());
  }

  public static MmdpErrorBannerMessagesDataSource_Factory create(
      Provider<MmdpErrorMessagesContentRepository> errorMessagesContentRepositoryProvider) {
    return new MmdpErrorBannerMessagesDataSource_Factory(errorMessagesContentRepositoryProvider);
  }

  /**
   * Static so code holding a repository directly can build the data source without a provider.
   */
  public static MmdpErrorBannerMessagesDataSource newInstance(
      MmdpErrorMessagesContentRepository errorMessagesContentRepository) {
    return new MmdpErrorBannerMessagesDataSource(errorMessagesContentRepository);
  }
}
