/*
 * Binds the generic cached DAO to MmdpCMSDocument. The base class loads, caches, reports and
 * broadcasts the document, and this subclass only supplies the type.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import app.tracking.CrashHelper
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataDAO
import com.google.gson.Gson

class MmdpCMSDynamicDataDAO(database: MmdpDocumentDatabase,
                            crashHelper: CrashHelper,
                            gson: Gson,
                            documentId: String,
                            documentChangeNotifier: MmdpDynamicDataChangeNotifier<MmdpCMSDocument>)
    : MmdpDynamicDataDAO<MmdpCMSDocument>(database, crashHelper, gson, documentId, documentChangeNotifier) {

    /**
     * This class sets both the lookup type and the target type of the deserializer built on each
     * refresh.
     */
    override fun getClazz(): Class<MmdpCMSDocument> = MmdpCMSDocument::class.java
}
