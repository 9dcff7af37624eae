/*
 * Dagger-style factory that builds a ProfileSessionUseCase2 from a session repository and a
 * profile environment. The second constructor and create argument is stored as the environment
 * provider. Neither provider is consulted until get(), which resolves both and passes them to
 * newInstance, so a new use case is constructed on every call. Whether the repository and
 * environment are shared depends on the providers.
 */
package app.factory;

import com.evtetec.hkdlprofile.model.HKDLProfileEnvironment;

import javax.inject.Provider;

import app.di.factories.SessionRepository;

public final class EnvironmentFactory implements dagger.internal.Factory<ProfileSessionUseCase2> {
  private final Provider<SessionRepository> sessionRepositoryProvider;
  private final Provider<HKDLProfileEnvironment> hKDLProfileEnvironmentProvider;
 
  public EnvironmentFactory(Provider<SessionRepository> sessionRepositoryProvider,
                           Provider<HKDLProfileEnvironment> akamaiRequestClientProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.hKDLProfileEnvironmentProvider = akamaiRequestClientProvider;
  }

  public static EnvironmentFactory create(Provider<SessionRepository> sessionRepositoryProvider,
                                         Provider<HKDLProfileEnvironment> akamaiRequestClientProvider) {
    return new EnvironmentFactory(sessionRepositoryProvider, akamaiRequestClientProvider);
  }

  public static ProfileSessionUseCase2 newInstance(SessionRepository sessionRepository,
                                                 HKDLProfileEnvironment hkdlProfileEnvironment) {
    return new ProfileSessionUseCase2(sessionRepository, hkdlProfileEnvironment);
  }  

  @Override
  public ProfileSessionUseCase2 get() {
    return newInstance(sessionRepositoryProvider.get(), hKDLProfileEnvironmentProvider.get());
  }
}
