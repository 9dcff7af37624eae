/*
 * Exposes a DoubleCardOrderingSource as a CardSource through
 * DashboardModule.provideDoubleCardOrderingSource. get() reads the ordering source from its
 * provider and passes it on, and the static method rejects a null result.
 */
package app.di;

import app.dashboard2.DoubleCardOrderingSource;
import com.evtetec.wdpro.support.dashboard.CardSource;

import javax.inject.Provider;

public final class DoubleCardSourceFactory implements dagger.internal.Factory<CardSource> {
  private final DashboardModule module;

  private final Provider<DoubleCardOrderingSource> doubleCardSourceProvider;

  public DoubleCardSourceFactory(DashboardModule module,
      Provider<DoubleCardOrderingSource> doubleCardSourceProvider) {
    this.module = module;
    this.doubleCardSourceProvider = doubleCardSourceProvider;
  }

  @Override
  public CardSource get() {
    return provideDoubleCardSource(module, doubleCardSourceProvider.get());
  }

  public static DoubleCardSourceFactory create(DashboardModule module,
      Provider<DoubleCardOrderingSource> doubleCardSourceProvider) {
    return new DoubleCardSourceFactory(module, doubleCardSourceProvider);
  }

  public static CardSource provideDoubleCardSource(DashboardModule module,
      DoubleCardOrderingSource doubleCardSource) {
    // The result has the same CardSource type as the one from CardSourceFactory; here, only the
    // module method used tells the two bindings apart.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDoubleCardOrderingSource(doubleCardSource));
  }
}
