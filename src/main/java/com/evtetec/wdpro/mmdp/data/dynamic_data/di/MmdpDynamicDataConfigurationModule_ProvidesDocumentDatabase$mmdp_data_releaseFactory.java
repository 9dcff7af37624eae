/*
 * Turns a DatabaseSyncManager into an MmdpDocumentDatabase through
 * MmdpDynamicDataConfigurationModule.providesDocumentDatabase$mmdp_data_release. The module and a
 * provider of the sync manager are stored at construction. Each get() resolves the manager and
 * hands it to the static method, which guards against a null database.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase;

import dagger.internal.Provider;

import app.sync.DatabaseSyncManager;

public final class MmdpDynamicDataConfigurationModule_ProvidesDocumentDatabase$mmdp_data_releaseFactory implements Factory<MmdpDocumentDatabase> {
  private final MmdpDynamicDataConfigurationModule module;

  private final Provider<DatabaseSyncManager> databaseProvider;

  public MmdpDynamicDataConfigurationModule_ProvidesDocumentDatabase$mmdp_data_releaseFactory(
      MmdpDynamicDataConfigurationModule module,
      Provider<DatabaseSyncManager> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MmdpDocumentDatabase get() {
    // The sync manager is requested on every call, and the module builds or returns a database
    // value each time.
    return providesDocumentDatabase$mmdp_data_release(module, databaseProvider.get());
  }

  public static MmdpDynamicDataConfigurationModule_ProvidesDocumentDatabase$mmdp_data_releaseFactory create(
      MmdpDynamicDataConfigurationModule module,
      Provider<DatabaseSyncManager> databaseProvider) {
    return new MmdpDynamicDataConfigurationModule_ProvidesDocumentDatabase$mmdp_data_releaseFactory(module, databaseProvider);
  }

  /**
   * Despite its name, the parameter databaseProvider here holds an already resolved
   * DatabaseSyncManager, not a Dagger provider.
   */
  public static MmdpDocumentDatabase providesDocumentDatabase$mmdp_data_release(
      MmdpDynamicDataConfigurationModule instance, DatabaseSyncManager databaseProvider) {
    // A null database from the module raises a NullPointerException rather than reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesDocumentDatabase$mmdp_data_release(databaseProvider));
  }
}
