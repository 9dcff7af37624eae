/*
 * Provides the configuration document's dynamic data as one app-wide MmdpConfigDynamicDataDAO. It
 * is wired the same way as the CMS accessor, but uses the CONFIG_DOCUMENT_ID string and a notifier
 * typed to MmdpConfigDocument.
 */
package com.evtetec.wdpro.mmdp.data.di.dynamic_data

import app.tracking.CrashHelper
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.config.MmdpConfigDynamicDataDAO
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
internal class MmdpGlobalDynamicDataConfiguration {

    @Singleton
    @Provides
    @JvmName("providesConfigDynamicData\$mmdp_data_release")
    internal fun providesConfigDynamicData(
        documentDatabase: MmdpDocumentDatabase,
        crashHelper: CrashHelper,
        gson: Gson,
        @Named("CONFIG_DOCUMENT_ID") documentId: String,
        dynamicDataChangeNotifier: MmdpDynamicDataChangeNotifier<MmdpConfigDocument>
    ): MmdpDynamicData<MmdpConfigDocument> {
        return MmdpConfigDynamicDataDAO(documentDatabase, crashHelper, gson, documentId, dynamicDataChangeNotifier)
    }

}
