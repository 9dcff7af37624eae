/*
 * Produces TextInstructionViewModel objects. create stores a provider of
 * StandardRemoteAssetsUseCase, and each get pulls a use case from it and hands it to newInstance,
 * which calls the view model's constructor.
 */
package com.evtetec.hkdlcore.viewmodels;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase;

public final class TextInstructionViewModel_Factory implements Factory<TextInstructionViewModel> {
  /**
   * Read on every get rather than at construction, so each view model receives whatever the
   * provider returns at that moment.
   */
  private final Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider;

  private TextInstructionViewModel_Factory(
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    this.standardRemoteAssetsUseCaseProvider = standardRemoteAssetsUseCaseProvider;
  }

  @Override
  public TextInstructionViewModel get() {
    return newInstance(standardRemoteAssetsUseCaseProvider.get());
  }

  public static TextInstructionViewModel_Factory create(
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    return new TextInstructionViewModel_Factory(standardRemoteAssetsUseCaseProvider);
  }

  /**
   * Static entry for callers that already hold a use case and need no provider.
   */
  public static TextInstructionViewModel newInstance(
      StandardRemoteAssetsUseCase standardRemoteAssetsUseCase) {
    return new TextInstructionViewModel(standardRemoteAssetsUseCase);
  }
}
