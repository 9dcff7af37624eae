/*
 * Supplies an Optional set of DocumentIdsListener from AppModule.provideOptionalDiscoveryPlugins,
 * which takes no inputs.
 */
package app.di;

import app.sync.DocumentIdsListener;

import java.util.Optional;
import java.util.Set;

public final class OptionalSetFactory implements dagger.internal.Factory<Optional<Set<DocumentIdsListener>>> {
  private final AppModule module;

  public OptionalSetFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Optional<Set<DocumentIdsListener>> get() {
    return provideOptionalDiscoveryPlugins(module);
  }

  public static OptionalSetFactory create(AppModule module) {
    return new OptionalSetFactory(module);
  }

  public static Optional<Set<DocumentIdsListener>> provideOptionalDiscoveryPlugins(
      AppModule module) {
    // The check rejects only a null Optional. An empty Optional passes, so consumers must handle
    // the absent case themselves.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOptionalDiscoveryPlugins());
  }
}
