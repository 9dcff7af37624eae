/*
 * Builds TranslationUseCase objects through Dagger's Factory interface. The constructor stores a
 * Provider of DataFileRepository, and each get() takes one repository from it and passes it to
 * newInstance.
 */
package com.evtetec.hkdlcore.domain;

import dagger.internal.Factory;

import com.evtetec.hkdlcore.data.repository.DataFileRepository;

import javax.inject.Provider;

public final class TranslationUseCase_Factory implements Factory<TranslationUseCase> {
  private final Provider<DataFileRepository> dataFileRepositoryProvider;

  public TranslationUseCase_Factory(Provider<DataFileRepository> dataFileRepositoryProvider) {
    this.dataFileRepositoryProvider = dataFileRepositoryProvider;
  }

  @Override
  public TranslationUseCase get() {
    return newInstance(dataFileRepositoryProvider.get());
  }

  public static TranslationUseCase_Factory create(
      Provider<DataFileRepository> dataFileRepositoryProvider) {
    return new TranslationUseCase_Factory(dataFileRepositoryProvider);
  }

  /**
   * Takes the repository directly, so a caller that already holds one can build a
   * TranslationUseCase without any Provider.
   */
  public static TranslationUseCase newInstance(DataFileRepository dataFileRepository) {
    return new TranslationUseCase(dataFileRepository);
  }
}
