/*
 * Dagger factory that produces BadgeCounterViewModel instances from a BadgeCounterRepository
 * provider and a CoroutineDispatcher provider. create stores the providers. get asks each provider
 * for a value on every call and passes both through newInstance to the constructor, so every call
 * creates a new view model, while whether the repository and dispatcher are shared depends on how
 * their providers are scoped.
 */
package app.badging;

import javax.inject.Provider;

import dagger.internal.Factory;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BadgeCounterUseCaseFactory implements Factory<BadgeCounterViewModel> {
  private final Provider<BadgeCounterRepository> badgeCounterRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BadgeCounterUseCaseFactory(
      Provider<BadgeCounterRepository> badgeCounterRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.badgeCounterRepositoryProvider = badgeCounterRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static BadgeCounterUseCaseFactory create(
      Provider<BadgeCounterRepository> badgeCounterRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BadgeCounterUseCaseFactory(badgeCounterRepositoryProvider, ioDispatcherProvider);
  }

  public static BadgeCounterViewModel newInstance(
      BadgeCounterRepository badgeCounterRepository, CoroutineDispatcher ioDispatcher) {
    return new BadgeCounterViewModel(badgeCounterRepository, ioDispatcher);
  }

  @Override
  public BadgeCounterViewModel get() {
    // The dispatcher is whatever the graph binds for CoroutineDispatcher; this factory does not
    // choose it.
    return newInstance(badgeCounterRepositoryProvider.get(), ioDispatcherProvider.get());
  }
}
