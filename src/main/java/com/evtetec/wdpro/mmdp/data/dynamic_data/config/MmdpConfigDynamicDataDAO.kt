/*
 * Binds the generic dynamic-data DAO to the config document: every constructor argument passes
 * unchanged to MmdpDynamicDataDAO, and getClazz supplies the document type.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.config

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataChangeNotifier
import com.evtetec.wdpro.mmdp.data.dynamic_data.MmdpDynamicDataDAO
import com.google.gson.Gson

import app.tracking.CrashHelper

class MmdpConfigDynamicDataDAO(
    database: MmdpDocumentDatabase,
    crashHelper: CrashHelper,
    gson: Gson,
    documentId: String,
    documentChangeNotifier: MmdpDynamicDataChangeNotifier<MmdpConfigDocument>
) : MmdpDynamicDataDAO<MmdpConfigDocument>(database, crashHelper, gson, documentId, documentChangeNotifier) {
    /**
     * Gives the base type the class at runtime, since type erasure removes the generic argument.
     */
    override fun getClazz() = MmdpConfigDocument::class.java
}
