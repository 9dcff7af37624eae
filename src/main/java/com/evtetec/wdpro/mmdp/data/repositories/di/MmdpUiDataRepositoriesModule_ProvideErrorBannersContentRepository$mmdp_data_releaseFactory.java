/*
 * Provides MmdpErrorMessagesContentRepository through Dagger's Factory by routing a
 * MmdpCouchbaseErrorMessageContentRepository into the module's
 * provideErrorBannersContentRepository$mmdp_data_release method. The constructor and create only
 * store the module and provider. get resolves the provider, calls the module, and rejects a null
 * result.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpCouchbaseErrorMessageContentRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.common.MmdpErrorMessagesContentRepository;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvideErrorBannersContentRepository$mmdp_data_releaseFactory implements Factory<MmdpErrorMessagesContentRepository> {
  private final MmdpUiDataRepositoriesModule module;

  /**
   * Provider of the content object passed to the module; it is not resolved until get.
   */
  private final Provider<MmdpCouchbaseErrorMessageContentRepository> errorMessagesContentProvider;

  public MmdpUiDataRepositoriesModule_ProvideErrorBannersContentRepository$mmdp_data_releaseFactory(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpCouchbaseErrorMessageContentRepository> errorMessagesContentProvider) {
    this.module = module;
    this.errorMessagesContentProvider = errorMessagesContentProvider;
  }

  @Override
  public MmdpErrorMessagesContentRepository get() {
    // The provider is queried first, so a failure there prevents the module method from running.
    return provideErrorBannersContentRepository$mmdp_data_release(module, errorMessagesContentProvider.get());
  }

  public static MmdpUiDataRepositoriesModule_ProvideErrorBannersContentRepository$mmdp_data_releaseFactory create(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpCouchbaseErrorMessageContentRepository> errorMessagesContentProvider) {
    return new MmdpUiDataRepositoriesModule_ProvideErrorBannersContentRepository$mmdp_data_releaseFactory(module, errorMessagesContentProvider);
  }

  /**
   * Static entry point for callers that already hold both arguments; it applies the same null
   * check as get.
   */
  public static MmdpErrorMessagesContentRepository provideErrorBannersContentRepository$mmdp_data_release(
      MmdpUiDataRepositoriesModule instance,
      MmdpCouchbaseErrorMessageContentRepository errorMessagesContent) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorBannersContentRepository$mmdp_data_release(errorMessagesContent));
  }
}
