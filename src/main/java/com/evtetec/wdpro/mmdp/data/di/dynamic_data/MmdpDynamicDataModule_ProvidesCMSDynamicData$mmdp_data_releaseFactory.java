/*
 * Builds the MmdpDynamicData bound to MmdpCMSDocument by gathering a document database, crash
 * helper, Gson instance, document id string and change notifier from providers and passing them to
 * the module's provide method. The factory stores the module and five providers; get() resolves
 * every provider and forwards the values through the static method, which calls the module and
 * rejects a null result. How these pieces combine into the dynamic data object is decided by the
 * module, not here.
 */
package com.evtetec.wdpro.mmdp.data.di.dynamic_data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData;
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier;
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument;
import com.google.gson.Gson;

import javax.inject.Provider;

import app.tracking.CrashHelper;

public final class MmdpDynamicDataModule_ProvidesCMSDynamicData$mmdp_data_releaseFactory implements Factory<MmdpDynamicData<MmdpCMSDocument>> {
  private final MmdpDynamicDataModule module;

  /**
   * Source of the document database that the module method receives along with the document id.
   */
  private final Provider<MmdpDocumentDatabase> documentDatabaseProvider;

  private final Provider<CrashHelper> crashHelperProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Unqualified String provider for the document id; the value is forwarded as is, with no check
   * or change made here.
   */
  private final Provider<String> documentIdProvider;

  /**
   * Notifier typed to MmdpCMSDocument, matching the type parameter of the MmdpDynamicData this
   * factory returns.
   */
  private final Provider<MmdpDynamicDataChangeNotifier<MmdpCMSDocument>> dynamicDataChangeNotifierProvider;

  public MmdpDynamicDataModule_ProvidesCMSDynamicData$mmdp_data_releaseFactory(MmdpDynamicDataModule module,
      Provider<MmdpDocumentDatabase> documentDatabaseProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Gson> gsonProvider,
      Provider<String> documentIdProvider,
      Provider<MmdpDynamicDataChangeNotifier<MmdpCMSDocument>> dynamicDataChangeNotifierProvider) {
    this.module = module;
    this.documentDatabaseProvider = documentDatabaseProvider;
    this.crashHelperProvider = crashHelperProvider;
    this.gsonProvider = gsonProvider;
    this.documentIdProvider = documentIdProvider;
    this.dynamicDataChangeNotifierProvider = dynamicDataChangeNotifierProvider;
  }

  @Override
  public MmdpDynamicData<MmdpCMSDocument> get() {
    // Arguments resolve left to right, so the database comes first and the notifier last; each
    // provider is asked again on every get() call, and this factory caches nothing.
    return providesCMSDynamicData$mmdp_data_release(module, documentDatabaseProvider.get(), crashHelperProvider.get(), gsonProvider.get(), documentIdProvider.get(), dynamicDataChangeNotifierProvider.get());
  }

  public static MmdpDynamicDataModule_ProvidesCMSDynamicData$mmdp_data_releaseFactory create(MmdpDynamicDataModule module,
      Provider<MmdpDocumentDatabase> documentDatabaseProvider,
      Provider<CrashHelper> crashHelperProvider, Provider<Gson> gsonProvider,
      Provider<String> documentIdProvider,
      Provider<MmdpDynamicDataChangeNotifier<MmdpCMSDocument>> dynamicDataChangeNotifierProvider) {
    return new MmdpDynamicDataModule_ProvidesCMSDynamicData$mmdp_data_releaseFactory(module, documentDatabaseProvider, crashHelperProvider, gsonProvider, documentIdProvider, dynamicDataChangeNotifierProvider);
  }

  public static MmdpDynamicData<MmdpCMSDocument> providesCMSDynamicData$mmdp_data_release(MmdpDynamicDataModule instance,
      MmdpDocumentDatabase documentDatabase, CrashHelper crashHelper, Gson gson, String documentId,
      MmdpDynamicDataChangeNotifier<MmdpCMSDocument> dynamicDataChangeNotifier) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // failed setup shows up when this binding is injected.
    return Preconditions.checkNotNullFromProvides(instance.providesCMSDynamicData$mmdp_data_release(documentDatabase, crashHelper, gson, documentId, dynamicDataChangeNotifier));
  }
}
