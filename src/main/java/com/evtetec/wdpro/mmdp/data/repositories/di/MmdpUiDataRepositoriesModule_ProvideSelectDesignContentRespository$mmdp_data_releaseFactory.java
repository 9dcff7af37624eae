/*
 * Supplies MmdpSelectYourDesignContentRespository by passing a
 * MmdpSelectYourDesignContentCachedRepository into the module's
 * provideSelectDesignContentRespository$mmdp_data_release method and null-checking the result. The
 * cached repository is fetched from its provider on each get. Construction and create only store
 * references, so all work happens in get.
 */
package com.evtetec.wdpro.mmdp.data.repositories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentCachedRepository;
import com.evtetec.wdpro.mmdp.data.repositories.content.selectdesign.MmdpSelectYourDesignContentRespository;

import javax.inject.Provider;

public final class MmdpUiDataRepositoriesModule_ProvideSelectDesignContentRespository$mmdp_data_releaseFactory implements Factory<MmdpSelectYourDesignContentRespository> {
  private final MmdpUiDataRepositoriesModule module;

  /**
   * Provider for the cached content repository; its get runs each time this factory's get does.
   */
  private final Provider<MmdpSelectYourDesignContentCachedRepository> contentRepositoryProvider;

  public MmdpUiDataRepositoriesModule_ProvideSelectDesignContentRespository$mmdp_data_releaseFactory(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpSelectYourDesignContentCachedRepository> contentRepositoryProvider) {
    this.module = module;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public MmdpSelectYourDesignContentRespository get() {
    // The provider is resolved before the module method is called, so a provider failure stops the
    // call before the module runs.
    return provideSelectDesignContentRespository$mmdp_data_release(module, contentRepositoryProvider.get());
  }

  public static MmdpUiDataRepositoriesModule_ProvideSelectDesignContentRespository$mmdp_data_releaseFactory create(
      MmdpUiDataRepositoriesModule module,
      Provider<MmdpSelectYourDesignContentCachedRepository> contentRepositoryProvider) {
    return new MmdpUiDataRepositoriesModule_ProvideSelectDesignContentRespository$mmdp_data_releaseFactory(module, contentRepositoryProvider);
  }

  public static MmdpSelectYourDesignContentRespository provideSelectDesignContentRespository$mmdp_data_release(
      MmdpUiDataRepositoriesModule instance,
      MmdpSelectYourDesignContentCachedRepository contentRepository) {
    // Raises NullPointerException when the module returns null, which keeps the provided binding
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectDesignContentRespository$mmdp_data_release(contentRepository));
  }
}
