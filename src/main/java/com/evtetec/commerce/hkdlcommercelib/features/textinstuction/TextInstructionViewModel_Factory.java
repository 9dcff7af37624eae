/*
 * Final link of the text instruction chain. TextInstructionViewModel takes a
 * StandardRemoteAssetsUseCase, which wraps the repository and, through it, the remote static
 * assets data source. The constructor or create() stores the Provider, and get() reads it and
 * passes the use case to newInstance().
 */
package com.evtetec.commerce.hkdlcommercelib.features.textinstuction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextInstructionViewModel_Factory implements Factory<TextInstructionViewModel> {
  private final Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider;

  public TextInstructionViewModel_Factory(
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    this.standardRemoteAssetsUseCaseProvider = standardRemoteAssetsUseCaseProvider;
  }

  @Override
  public TextInstructionViewModel get() {
    // A new view model is built per call.
    return newInstance(standardRemoteAssetsUseCaseProvider.get());
  }

  public static TextInstructionViewModel_Factory create(
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    return new TextInstructionViewModel_Factory(standardRemoteAssetsUseCaseProvider);
  }

  public static TextInstructionViewModel newInstance(
      StandardRemoteAssetsUseCase standardRemoteAssetsUseCase) {
    return new TextInstructionViewModel(standardRemoteAssetsUseCase);
  }
}
