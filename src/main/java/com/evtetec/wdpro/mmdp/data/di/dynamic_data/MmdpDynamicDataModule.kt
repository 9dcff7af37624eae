/*
 * Builds the dynamic data accessor for the CMS document as an MmdpCMSDynamicDataDAO. The DAO is
 * handed the document database, the crash helper, Gson, the string named CMS_DOCUMENT_ID and a
 * change notifier typed to MmdpCMSDocument.
 */
package com.evtetec.wdpro.mmdp.data.di.dynamic_data

import app.tracking.CrashHelper
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicData
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDocument
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpCMSDynamicDataDAO
import com.evtetec.wdpro.mmdp.data.dynamic_data.di.MmdpDynamicDataScope
import com.google.gson.Gson
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
internal class MmdpDynamicDataModule {

    /**
     * Scoped to MmdpDynamicDataScope, so one DAO is shared within each component of that scope,
     * and a new component gets a fresh DAO. The configuration DAO, by contrast, is a singleton.
     */
    @MmdpDynamicDataScope
    @Provides
    @JvmName("providesCMSDynamicData\$mmdp_data_release")
    internal fun providesCMSDynamicData(
        documentDatabase: MmdpDocumentDatabase,
        crashHelper: CrashHelper,
        gson: Gson,
        @Named("CMS_DOCUMENT_ID") documentId: String,
        dynamicDataChangeNotifier: MmdpDynamicDataChangeNotifier<MmdpCMSDocument>
    ): MmdpDynamicData<MmdpCMSDocument> {
        return MmdpCMSDynamicDataDAO(documentDatabase, crashHelper, gson, documentId, dynamicDataChangeNotifier)
    }

}
