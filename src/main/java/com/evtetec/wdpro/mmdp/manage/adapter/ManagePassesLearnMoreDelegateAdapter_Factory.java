/*
 * Creates ManagePassesLearnMoreDelegateAdapter objects for Dagger. get asks the stored provider
 * for an MAAssetTypeRendererFactory and passes it to newInstance, which calls the adapter's
 * constructor; create and the public constructor are two ways to build the same factory.
 */
package com.evtetec.wdpro.mmdp.manage.adapter;

import dagger.internal.Factory;

import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory;

import javax.inject.Provider;

public final class ManagePassesLearnMoreDelegateAdapter_Factory
    implements Factory<ManagePassesLearnMoreDelegateAdapter> {
  private final Provider<MAAssetTypeRendererFactory> rendererFactoryProvider;

  public ManagePassesLearnMoreDelegateAdapter_Factory(
      Provider<MAAssetTypeRendererFactory> rendererFactoryProvider) {
    this.rendererFactoryProvider = rendererFactoryProvider;
  }

  @Override
  public ManagePassesLearnMoreDelegateAdapter get() {
    // A new adapter is built on each call and the renderer factory is fetched again each time, so
    // any sharing follows the provider's scope.
    return newInstance(rendererFactoryProvider.get());
  }

  public static ManagePassesLearnMoreDelegateAdapter_Factory create(
      Provider<MAAssetTypeRendererFactory> rendererFactoryProvider) {
    return new ManagePassesLearnMoreDelegateAdapter_Factory(rendererFactoryProvider);
  }

  public static ManagePassesLearnMoreDelegateAdapter newInstance(
      MAAssetTypeRendererFactory rendererFactory) {
    return new ManagePassesLearnMoreDelegateAdapter(rendererFactory);
  }
}
