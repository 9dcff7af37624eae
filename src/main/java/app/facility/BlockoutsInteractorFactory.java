/*
 * Dagger factory that builds a BlockoutsInteractor from a lookup provider and a live-configuration
 * provider, asking each provider for a value only when get() runs.
 */
package app.facility;

import app.facility.data.BlockoutLookup;
import app.facility4.LiveConfigurations;

import javax.inject.Provider;

public final class BlockoutsInteractorFactory implements dagger.internal.Factory<BlockoutsInteractor> {
  private final Provider<BlockoutLookup> blockoutsRepositoryProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  public BlockoutsInteractorFactory(Provider<BlockoutLookup> blockoutsRepositoryProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.blockoutsRepositoryProvider = blockoutsRepositoryProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public BlockoutsInteractor get() {
    // Nothing is cached: every call returns a new interactor, and whether two interactors share
    // one lookup depends on how that provider is bound.
    return newInstance(blockoutsRepositoryProvider.get(), liveConfigurationsProvider.get());
  }

  public static BlockoutsInteractorFactory create(
      Provider<BlockoutLookup> blockoutsRepositoryProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new BlockoutsInteractorFactory(blockoutsRepositoryProvider, liveConfigurationsProvider);
  }

  public static BlockoutsInteractor newInstance(BlockoutLookup blockoutsRepository,
      LiveConfigurations liveConfigurations) {
    // Builds directly from ready values, bypassing the providers.
    return new BlockoutsInteractor(blockoutsRepository, liveConfigurations);
  }
}
