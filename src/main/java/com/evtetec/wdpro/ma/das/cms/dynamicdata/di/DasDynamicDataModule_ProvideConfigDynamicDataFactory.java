/*
 * Builds the MagicAccessDynamicData<FdsConfigDocument> binding by collecting a
 * DatabaseSyncManager, a CrashHelper, a document id String and a change notifier from providers
 * and passing them to DasDynamicDataModule.provideConfigDynamicData. The get method resolves the
 * providers and forwards to the static provideConfigDynamicData, which can also be called directly
 * with values already in hand. No result is kept, so every get call resolves the four providers
 * again and invokes the module method again.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDocument;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData;
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier;

import javax.inject.Provider;

import app.sync.DatabaseSyncManager;

import app.tracking.CrashHelper;

public final class DasDynamicDataModule_ProvideConfigDynamicDataFactory implements Factory<MagicAccessDynamicData<FdsConfigDocument>> {
    private final DasDynamicDataModule module;
    private final Provider<DatabaseSyncManager> databaseProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * The String from this provider goes unchanged to the module as its documentId argument.
     */
    private final Provider<String> documentIdProvider;
    private final Provider<MagicAccessDynamicDataChangeNotifier<FdsConfigDocument>> dynamicDataChangeNotifierProvider;

    /**
     * Only stores the module and the four providers; none of the providers is called here, so the
     * dependencies are not resolved until get runs.
     */
    public DasDynamicDataModule_ProvideConfigDynamicDataFactory(DasDynamicDataModule module,
            Provider<DatabaseSyncManager> databaseProvider, Provider<CrashHelper> crashHelperProvider,
            Provider<String> documentIdProvider,
            Provider<MagicAccessDynamicDataChangeNotifier<FdsConfigDocument>> dynamicDataChangeNotifierProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.documentIdProvider = documentIdProvider;
        this.dynamicDataChangeNotifierProvider = dynamicDataChangeNotifierProvider;
    }

    public static DasDynamicDataModule_ProvideConfigDynamicDataFactory create(DasDynamicDataModule module,
            Provider<DatabaseSyncManager> databaseProvider, Provider<CrashHelper> crashHelperProvider,
            Provider<String> documentIdProvider,
            Provider<MagicAccessDynamicDataChangeNotifier<FdsConfigDocument>> dynamicDataChangeNotifierProvider) {
        return new DasDynamicDataModule_ProvideConfigDynamicDataFactory(
                module, databaseProvider, crashHelperProvider,
                documentIdProvider, dynamicDataChangeNotifierProvider);
    }

    /**
     * Static form of the provision: the module method's result passes through checkNotNull, so a
     * null return surfaces as a NullPointerException at this point instead of reaching the caller.
     */
    public static MagicAccessDynamicData<FdsConfigDocument> provideConfigDynamicData(
            DasDynamicDataModule instance, DatabaseSyncManager database, CrashHelper crashHelper,
            String documentId,
            MagicAccessDynamicDataChangeNotifier<FdsConfigDocument> dynamicDataChangeNotifier) {
        return Preconditions.checkNotNull(instance.provideConfigDynamicData(database, crashHelper, documentId,
                dynamicDataChangeNotifier));
    }

    @Override
    public MagicAccessDynamicData<FdsConfigDocument> get() {
        // Java evaluates these arguments left to right, so the providers are asked in the order
        // database, crash helper, document id, notifier, and an exception from any of them stops
        // the call before the module method runs.
        return provideConfigDynamicData(module, databaseProvider.get(),
                crashHelperProvider.get(), documentIdProvider.get(), dynamicDataChangeNotifierProvider.get());
    }
}
