/*
 * Dagger-style factory producing a new UiConfigUseCase2 from a UiConfigRepository2 on every get().
 * Its output type is the input ModelFactory's provider expects, so the two can be chained.
 */
package app.factory;

import app.di.factories.UiConfigRepository2;

import javax.inject.Provider;

public final class RepositoryFactory implements dagger.internal.Factory<UiConfigUseCase2> {
  private final Provider<UiConfigRepository2> repositoryProvider;
 
  public RepositoryFactory(Provider<UiConfigRepository2> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryFactory create(Provider<UiConfigRepository2> repositoryProvider) {
    return new RepositoryFactory(repositoryProvider);
  }

  public static UiConfigUseCase2 newInstance(UiConfigRepository2 repository) {
    return new UiConfigUseCase2(repository);
  }

  @Override
  public UiConfigUseCase2 get() {
    return newInstance(repositoryProvider.get());
  }
}
