package com.evtetec.wdpro.ma.das.cms.dynamicdata.di

import app.sync.DatabaseSyncManager
import app.tracking.CrashHelper
import com.evtetec.wdpro.ma.assets.adapter.MAAssetDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDynamicDataDAO
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.FdsConfigDynamicDataDAO
import com.evtetec.wdpro.ma.support.core.serialization.MASealedClassTypeAdapter
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessCouchbaseDatabase
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicData
import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeNotifier
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Builds the DAOs for the CMS and config documents. Each one is loaded once when its singleton is
 * first created.
 */
@Module
class DasDynamicDataModule {

    /**
     * Provides the way to retrieve the CMS document data and observe in-memory updates.
     *
     * @param database Couchbase access dependency. Qualified by [DasDatabase].
     * @param crashHelper CrashHelper dependency.
     * @param documentId The ID for the [DasCMSDocument].
     * @param dynamicDataChangeNotifier Notifies about document updates.
     */
    @Provides
    @Singleton
    fun provideCMSDynamicData(
        @DasDatabase database: DatabaseSyncManager,
        crashHelper: CrashHelper,
        @DasCMSDocumentId documentId: String,
        dynamicDataChangeNotifier: MagicAccessDynamicDataChangeNotifier<DasCMSDocument>
    ): MagicAccessDynamicData<DasCMSDocument> {
        // The Gson instance reads MACouchbaseAsset values through MASealedClassTypeAdapter, keyed
        // by "assetType". Without it, those sealed assets could not be deserialized.
        val gson = GsonBuilder().registerTypeAdapter(
            MAAssetDocument.MACouchbaseAsset::class.java,
            MASealedClassTypeAdapter("assetType", MAAssetDocument.MACouchbaseAsset::class)
        ).create()
        // The sync manager is wrapped in MagicAccessCouchbaseDatabase before it is handed to the
        // DAO.
        return DasCMSDynamicDataDAO(
            database = MagicAccessCouchbaseDatabase(database),
            crashHelper = crashHelper,
            gson = gson,
            documentId = documentId,
            documentChangeNotifier = dynamicDataChangeNotifier
        ).apply {
            // The document is refreshed once inside apply, before any consumer receives the
            // singleton.
            refreshDocument()
        }
    }

    /**
     * Provides the way to retrieve the file config data and observe in-memory updates.
     *
     * @param database Couchbase access dependency. Qualified by [DasDatabase].
     * @param crashHelper CrashHelper dependency.
     * @param documentId The ID for the [FdsConfigDocument].
     * @param dynamicDataChangeNotifier Notifies about document updates.
     */
    @Provides
    @Singleton
    fun provideConfigDynamicData(
        @DasDatabase database: DatabaseSyncManager,
        crashHelper: CrashHelper,
        @FdsConfigDocumentId documentId: String,
        dynamicDataChangeNotifier: MagicAccessDynamicDataChangeNotifier<FdsConfigDocument>
    ): MagicAccessDynamicData<FdsConfigDocument> {
        // Same asset adapter setup as the CMS document, so assets in the config document
        // deserialize the same way.
        val gson = GsonBuilder().registerTypeAdapter(
            MAAssetDocument.MACouchbaseAsset::class.java,
            MASealedClassTypeAdapter("assetType", MAAssetDocument.MACouchbaseAsset::class)
        ).create()
        return FdsConfigDynamicDataDAO(
            database = MagicAccessCouchbaseDatabase(database),
            crashHelper = crashHelper,
            gson = gson,
            documentId = documentId,
            documentChangeNotifier = dynamicDataChangeNotifier
        ).apply {
            // As with the CMS DAO, the first refresh runs before the instance is injected
            // anywhere.
            refreshDocument()
        }
    }
}
