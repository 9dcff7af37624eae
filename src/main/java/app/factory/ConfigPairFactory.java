/*
 * Dagger-style factory that builds an OrderDetailUseCase from a session repository and an order
 * detail repository. The two providers are stored at construction and not resolved then. Each
 * get() call asks both providers for an instance and passes them to newInstance, which constructs
 * a new use case every time; whether the repositories are shared between calls depends on what the
 * providers return.
 */
package app.factory;

import javax.inject.Provider;

import app.di.factories.OrderDetailRepository;
import app.di.factories.SessionRepository;

public final class ConfigPairFactory implements dagger.internal.Factory<OrderDetailUseCase> {
  private final Provider<SessionRepository> sessionRepositoryProvider;
  private final Provider<OrderDetailRepository> orderDetailRepositoryProvider;

  public ConfigPairFactory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OrderDetailRepository> orderDetailRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.orderDetailRepositoryProvider = orderDetailRepositoryProvider;
  }

  public static ConfigPairFactory create(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<OrderDetailRepository> orderDetailRepositoryProvider) {
    return new ConfigPairFactory(sessionRepositoryProvider, orderDetailRepositoryProvider);
  }

  public static OrderDetailUseCase newInstance(SessionRepository sessionRepository,
      OrderDetailRepository orderDetailRepository) {
    return new OrderDetailUseCase(sessionRepository, orderDetailRepository);
  }

  @Override
  public OrderDetailUseCase get() {
    return newInstance(sessionRepositoryProvider.get(), orderDetailRepositoryProvider.get());
  }
}
