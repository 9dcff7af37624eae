/*
 * Builds a WebLoginUseCase for Dagger from a login token repository, a profile use case and an
 * auth token generation repository. create keeps the three providers, and get reads each once per
 * call and hands the results to newInstance, so every call makes a new use case.
 */
package com.evtetec.hkdlprofile.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlprofile.data.repository.AuthTokenGenerationRepository;
import com.evtetec.hkdlprofile.data.repository.LoginTokenRepository;

public final class WebLoginUseCase_Factory implements Factory<WebLoginUseCase> {
  private final Provider<LoginTokenRepository> loginTokenRepositoryProvider;

  /**
   * ProfileUseCase is also fed into HKDLUseCaseManager_Factory, so one manager may hold two
   * references to it; they are the same object only if its provider returns a shared instance.
   */
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<AuthTokenGenerationRepository> authTokenGenerationRepositoryProvider;

  private WebLoginUseCase_Factory(Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<AuthTokenGenerationRepository> authTokenGenerationRepositoryProvider) {
    this.loginTokenRepositoryProvider = loginTokenRepositoryProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.authTokenGenerationRepositoryProvider = authTokenGenerationRepositoryProvider;
  }

  @Override
  public WebLoginUseCase get() {
    // Arguments go in constructor order: token repository, profile use case, then auth token
    // generation repository.
    return newInstance(loginTokenRepositoryProvider.get(), profileUseCaseProvider.get(), authTokenGenerationRepositoryProvider.get());
  }

  public static WebLoginUseCase_Factory create(
      Provider<LoginTokenRepository> loginTokenRepositoryProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<AuthTokenGenerationRepository> authTokenGenerationRepositoryProvider) {
    return new WebLoginUseCase_Factory(loginTokenRepositoryProvider, profileUseCaseProvider, authTokenGenerationRepositoryProvider);
  }

  /**
   * Allows building the use case from existing instances, bypassing providers.
   */
  public static WebLoginUseCase newInstance(LoginTokenRepository loginTokenRepository,
      ProfileUseCase profileUseCase, AuthTokenGenerationRepository authTokenGenerationRepository) {
    return new WebLoginUseCase(loginTokenRepository, profileUseCase, authTokenGenerationRepository);
  }
}
