/*
 * Builds the MmdpDynamicData bound to MmdpConfigDocument. It resolves a document database, crash
 * helper, Gson instance, document id string and change notifier from providers, then hands them
 * with the MmdpGlobalDynamicDataConfiguration module to that module's provide method. The inputs
 * are the same kinds as those used for the CMS document binding; what differs is the document
 * type, the module holding the method and the Dagger internal Provider type used here. The static
 * method checks the module's result for null before returning it.
 */
package com.evtetec.wdpro.mmdp.data.di.dynamic_data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier;
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument;
import com.google.gson.Gson;

import dagger.internal.Provider;

import app.tracking.CrashHelper;

public final class MmdpGlobalDynamicDataConfiguration_ProvidesConfigDynamicData$mmdp_data_releaseFactory implements Factory<MmdpDynamicData<MmdpConfigDocument>> {
  /**
   * Module object on which the provide method is called; kept so the same module serves every
   * get() call.
   */
  private final MmdpGlobalDynamicDataConfiguration module;

  private final Provider<MmdpDocumentDatabase> documentDatabaseProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Document id as a plain String; it is forwarded unchanged, so which document is loaded is
   * decided by this binding and the module method.
   */
  private final Provider<String> documentIdProvider;

  /**
   * Notifier typed to MmdpConfigDocument, matching the type parameter of the returned
   * MmdpDynamicData.
   */
  private final Provider<MmdpDynamicDataChangeNotifier<MmdpConfigDocument>> dynamicDataChangeNotifierProvider;

  public MmdpGlobalDynamicDataConfiguration_ProvidesConfigDynamicData$mmdp_data_releaseFactory(
      MmdpGlobalDynamicDataConfiguration module,
      Provider<MmdpDocumentDatabase> documentDatabaseProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Gson> gsonProvider,
      Provider<String> documentIdProvider,
      Provider<MmdpDynamicDataChangeNotifier<MmdpConfigDocument>> dynamicDataChangeNotifierProvider) {
    this.module = module;
    this.documentDatabaseProvider = documentDatabaseProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.gsonProvider = gsonProvider;
    this.documentIdProvider = documentIdProvider;
    this.dynamicDataChangeNotifierProvider = dynamicDataChangeNotifierProvider;
  }

  @Override
  public MmdpDynamicData<MmdpConfigDocument> get() {
    // Resolves the providers left to right, from the database through to the notifier, on every
    // call; no result is stored, so reuse depends on how the providers are scoped.
    return providesConfigDynamicData$mmdp_data_release(module, documentDatabaseProvider.get(), crashHelperProvider.get(), gsonProvider.get(), documentIdProvider.get(), dynamicDataChangeNotifierProvider.get());
  }

  public static MmdpGlobalDynamicDataConfiguration_ProvidesConfigDynamicData$mmdp_data_releaseFactory create(
      MmdpGlobalDynamicDataConfiguration module,
      Provider<MmdpDocumentDatabase> documentDatabaseProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Gson> gsonProvider,
      Provider<String> documentIdProvider,
      Provider<MmdpDynamicDataChangeNotifier<MmdpConfigDocument>> dynamicDataChangeNotifierProvider) {
    // Static entry point that wraps the module and providers in a new factory without resolving
    // any of them yet.
    return new MmdpGlobalDynamicDataConfiguration_ProvidesConfigDynamicData$mmdp_data_releaseFactory(module, documentDatabaseProvider, crashHelperProvider, gsonProvider, documentIdProvider, dynamicDataChangeNotifierProvider);
  }

  public static MmdpDynamicData<MmdpConfigDocument> providesConfigDynamicData$mmdp_data_release(
      MmdpGlobalDynamicDataConfiguration instance, MmdpDocumentDatabase documentDatabase,
      CrashHelper crashHelper, Gson gson, String documentId,
      MmdpDynamicDataChangeNotifier<MmdpConfigDocument> dynamicDataChangeNotifier) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting a null config dynamic data reach its consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesConfigDynamicData$mmdp_data_release(documentDatabase, crashHelper, gson, documentId, dynamicDataChangeNotifier));
  }
}
