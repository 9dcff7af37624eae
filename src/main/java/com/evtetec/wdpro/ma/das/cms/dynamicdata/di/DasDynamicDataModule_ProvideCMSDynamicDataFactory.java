/*
 * Builds the MagicAccessDynamicData accessor for CMS documents, the type the content repository
 * factory takes as its data source. It gathers four inputs: a DatabaseSyncManager, a crash helper,
 * a document id string and the CMS change notifier. These go to DasDynamicDataModule's
 * provideCMSDynamicData method, and the result is null-checked. Every get call re-reads all four
 * providers, so any reuse of one accessor is left to the component's scoping.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

import app.tracking.CrashHelper;

public final class DasDynamicDataModule_ProvideCMSDynamicDataFactory
    implements Factory<MagicAccessDynamicData<DasCMSDocument>> {
  private final DasDynamicDataModule module;

  private final Provider<DatabaseSyncManager> databaseProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  /**
   * A plain String binding. Which id it resolves to is decided by how the graph binds String here,
   * not by this factory.
   */
  private final Provider<String> documentIdProvider;

  private final Provider<MagicAccessDynamicDataChangeNotifier<DasCMSDocument>> dynamicDataChangeNotifierProvider;

  public DasDynamicDataModule_ProvideCMSDynamicDataFactory(DasDynamicDataModule module,
      Provider<DatabaseSyncManager> databaseProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<String> documentIdProvider,
      Provider<MagicAccessDynamicDataChangeNotifier<DasCMSDocument>> dynamicDataChangeNotifierProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.documentIdProvider = documentIdProvider;
    this.dynamicDataChangeNotifierProvider = dynamicDataChangeNotifierProvider;
  }

  @Override
  public MagicAccessDynamicData<DasCMSDocument> get() {
    // Arguments follow the module method's order: sync manager, crash helper, document id,
    // notifier.
    return provideCMSDynamicData(module, databaseProvider.get(), crashHelperProvider.get(), documentIdProvider.get(), dynamicDataChangeNotifierProvider.get());
  }

  public static DasDynamicDataModule_ProvideCMSDynamicDataFactory create(DasDynamicDataModule module,
      Provider<DatabaseSyncManager> databaseProvider, Provider<CrashHelper> crashHelperProvider,
      Provider<String> documentIdProvider,
      Provider<MagicAccessDynamicDataChangeNotifier<DasCMSDocument>> dynamicDataChangeNotifierProvider) {
    return new DasDynamicDataModule_ProvideCMSDynamicDataFactory(module, databaseProvider, crashHelperProvider, documentIdProvider, dynamicDataChangeNotifierProvider);
  }

  public static MagicAccessDynamicData<DasCMSDocument> provideCMSDynamicData(
      DasDynamicDataModule instance, DatabaseSyncManager databaseSyncManager,
      CrashHelper crashHelper, String documentId,
      MagicAccessDynamicDataChangeNotifier<DasCMSDocument> dynamicDataChangeNotifier) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so the
    // repository never receives a null data accessor.
    return Preconditions.checkNotNullFromProvides(instance.provideCMSDynamicData(databaseSyncManager, crashHelper, documentId, dynamicDataChangeNotifier));
  }
}
