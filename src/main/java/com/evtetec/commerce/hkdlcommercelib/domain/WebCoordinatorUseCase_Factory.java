/*
 * Supplies WebCoordinatorUseCase instances through Dagger's Factory interface, with a profile
 * session use case as the only dependency. get pulls that dependency from the stored provider and
 * hands it to newInstance, which calls the constructor.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebCoordinatorUseCase_Factory implements Factory<WebCoordinatorUseCase> {
  private final Provider<ProfileSessionUseCase> profileSessionUseCaseProvider;

  public WebCoordinatorUseCase_Factory(
      Provider<ProfileSessionUseCase> profileSessionUseCaseProvider) {
    this.profileSessionUseCaseProvider = profileSessionUseCaseProvider;
  }

  @Override
  public WebCoordinatorUseCase get() {
    // The provider is queried on every call, so each result is a new use case.
    return newInstance(profileSessionUseCaseProvider.get());
  }

  public static WebCoordinatorUseCase_Factory create(
      Provider<ProfileSessionUseCase> profileSessionUseCaseProvider) {
    return new WebCoordinatorUseCase_Factory(profileSessionUseCaseProvider);
  }

  public static WebCoordinatorUseCase newInstance(ProfileSessionUseCase profileSessionUseCase) {
    return new WebCoordinatorUseCase(profileSessionUseCase);
  }
}
