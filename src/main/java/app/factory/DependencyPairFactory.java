/*
 * Dagger-style factory for OrderListUseCase, built from a session repository and an order list
 * repository. create only wraps the providers. get() resolves both providers at call time and
 * hands them to newInstance, so every get() returns a fresh use case, while the repository
 * instances are whatever the providers return. newInstance can also be called directly with ready
 * repositories.
 */
package app.factory;

import javax.inject.Provider;

import app.di.factories.OrderListRepository;
import app.di.factories.SessionRepository;

public final class DependencyPairFactory implements dagger.internal.Factory<OrderListUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;
  private final Provider<OrderListRepository> orderListRepositoryProvider;

  public DependencyPairFactory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OrderListRepository> orderListRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.orderListRepositoryProvider = orderListRepositoryProvider;
  }

  public static DependencyPairFactory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OrderListRepository> orderListRepositoryProvider) {
    return new DependencyPairFactory(sessionRepositoryProvider, orderListRepositoryProvider);
  }

  public static OrderListUseCase newInstance(SessionRepository sessionRepository,
      OrderListRepository orderListRepository) {
    return new OrderListUseCase(sessionRepository, orderListRepository);
  }

  @Override
  public OrderListUseCase get() {
    return newInstance(sessionRepositoryProvider.get(), orderListRepositoryProvider.get());
  }
}
