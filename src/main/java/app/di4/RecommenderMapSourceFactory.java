/*
 * Dagger factory that supplies a MapDataSource by handing a RecommenderMapRepository from its
 * provider to FinderModule.bindAdapter. Each get call resolves the repository again and calls
 * bindAdapter again; the factory keeps no instance.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.map2.MapDataSource;

import recommender.RecommenderMapRepository;

public final class RecommenderMapSourceFactory implements Factory<MapDataSource> {
  private final FinderModule module;

  private final Provider<RecommenderMapRepository> recommenderMapDataSourceProvider;

  public RecommenderMapSourceFactory(FinderModule module,
      Provider<RecommenderMapRepository> recommenderMapDataSourceProvider) {
    this.module = module;
    this.recommenderMapDataSourceProvider = recommenderMapDataSourceProvider;
  }

  @Override
  public MapDataSource get() {
    // get goes through the static method, so both paths share the same null check.
    return provideRecommenderMapSource(module, recommenderMapDataSourceProvider.get());
  }

  public static RecommenderMapSourceFactory create(FinderModule module,
      Provider<RecommenderMapRepository> recommenderMapDataSourceProvider) {
    return new RecommenderMapSourceFactory(module, recommenderMapDataSourceProvider);
  }

  /**
   * A null from bindAdapter is turned into a NullPointerException by checkNotNullFromProvides.
   */
  public static MapDataSource provideRecommenderMapSource(FinderModule instance,
      RecommenderMapRepository recommenderMapRepository) {
    return Preconditions.checkNotNullFromProvides(instance.bindAdapter(recommenderMapRepository));
  }
}
