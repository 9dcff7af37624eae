/*
 * Loads one typed document by id from the document database and caches it. Reads of document and
 * calls to refreshDocument lock the same instance. After each non-null load, the cached document
 * goes to the change notifier. Failures go to crashHelper rather than to the caller.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data

import app.tracking.CrashHelper
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDatabase
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentDeserializer
import com.google.gson.Gson

abstract class MmdpDynamicDataDAO<T>(private val database: MmdpDocumentDatabase,
                                     private val crashHelper: CrashHelper,
                                     private val gson: Gson,
                                     override val documentId: String,
                                     private val documentChangeNotifier: MmdpDynamicDataChangeNotifier<T>)
    : MmdpDynamicData<T> {

    /**
     * Null means not loaded yet, not found, or a failed first load. The getter retries the load in
     * each of these cases.
     */
    @Volatile
    private var cachedDocument: T? = null

    abstract fun getClazz(): Class<T>

    override val document: T?
        @Synchronized get() {
            // While the document stays missing, every read goes back to the database.
            if (null == cachedDocument) {
                refreshDocument()
            }
            return cachedDocument
        }

    @Synchronized
    override fun refreshDocument() {
        try {
            val clazz = getClazz()
            // A new deserializer is built on each refresh from the class the subclass supplies. A
            // null result replaces an earlier cached document with null.
            cachedDocument = database.getDocument(documentId,
                                                  clazz,
                                                  MmdpDocumentDeserializer(gson,
                                                                           clazz))?.first()

            // The not-found case is recorded, not thrown. notifyListeners then does nothing, so
            // listeners never see null.
            if (null == cachedDocument) {
                crashHelper.recordHandledException(MmdpDocumentNotFoundException(documentId))
            }
            notifyListeners(cachedDocument)
        } catch (e: Exception) {
            crashHelper.recordHandledException(e)
        }
    }

    private fun notifyListeners(document: T?) = document?.let { documentChangeNotifier.onRefresh(it) }
}
