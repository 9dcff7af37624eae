/*
 * Adapts an MAAssetDocumentChangeListener for CMS documents into the general
 * MagicAccessDynamicDataChangeListener type, using the module's
 * provideMAAssetCacheDocumentRefreshListener method. The listener being adapted comes from its
 * provider on each get call. Whether one listener object is reused therefore depends on that
 * provider's scope. The output type matches the element type of the listener set that the CMS
 * change notifier factory consumes.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocumentChangeListener;
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener;

import javax.inject.Provider;

public final class DasDynamicDataConfigurationModule_ProvideMAAssetCacheDocumentRefreshListenerFactory
    implements Factory<MagicAccessDynamicDataChangeListener<DasCMSDocument>> {
  private final DasDynamicDataConfigurationModule module;

  private final Provider<MAAssetDocumentChangeListener<DasCMSDocument>> documentChangeListenerProvider;

  public DasDynamicDataConfigurationModule_ProvideMAAssetCacheDocumentRefreshListenerFactory(
      DasDynamicDataConfigurationModule module,
      Provider<MAAssetDocumentChangeListener<DasCMSDocument>> documentChangeListenerProvider) {
    this.module = module;
    this.documentChangeListenerProvider = documentChangeListenerProvider;
  }

  @Override
  public MagicAccessDynamicDataChangeListener<DasCMSDocument> get() {
    // The source listener is resolved lazily, only when this binding is requested.
    return provideMAAssetCacheDocumentRefreshListener(module, documentChangeListenerProvider.get());
  }

  public static DasDynamicDataConfigurationModule_ProvideMAAssetCacheDocumentRefreshListenerFactory create(
      DasDynamicDataConfigurationModule module,
      Provider<MAAssetDocumentChangeListener<DasCMSDocument>> documentChangeListenerProvider) {
    return new DasDynamicDataConfigurationModule_ProvideMAAssetCacheDocumentRefreshListenerFactory(module, documentChangeListenerProvider);
  }

  public static MagicAccessDynamicDataChangeListener<DasCMSDocument> provideMAAssetCacheDocumentRefreshListener(
      DasDynamicDataConfigurationModule instance,
      MAAssetDocumentChangeListener<DasCMSDocument> documentChangeListener) {
    // A null result from the module is rejected with NullPointerException, so no null listener is
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideMAAssetCacheDocumentRefreshListener(documentChangeListener));
  }
}
