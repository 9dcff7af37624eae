package com.evtetec.hkdlcore.viewmodels;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.hkdlcore.domain.StandardRemoteAssetsUseCase;

public final class TextInstructionViewModel_Factory implements e_2<TextInstructionViewModel> {
  private final j_2<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider;

  private TextInstructionViewModel_Factory(
      j_2<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    this.standardRemoteAssetsUseCaseProvider = standardRemoteAssetsUseCaseProvider;
  }

  /**
   * Each call asks the provider for a use case and wraps it in a new view model; no instance is
   * kept here.
   */
  @Override
  public TextInstructionViewModel get() {
    return newInstance(standardRemoteAssetsUseCaseProvider.get());
  }

  public static TextInstructionViewModel_Factory create(
      j_2<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider) {
    return new TextInstructionViewModel_Factory(standardRemoteAssetsUseCaseProvider);
  }

  public static TextInstructionViewModel newInstance(
      StandardRemoteAssetsUseCase standardRemoteAssetsUseCase) {
    return new TextInstructionViewModel(standardRemoteAssetsUseCase);
  }
}
