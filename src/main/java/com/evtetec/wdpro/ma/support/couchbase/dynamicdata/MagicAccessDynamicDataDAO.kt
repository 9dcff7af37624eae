/*
 * Lazily loads one document by id, caches it and hands each successful load to the change
 * notifier; failures are recorded, not thrown.
 */
package com.evtetec.wdpro.ma.support.couchbase.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentDatabase
import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentDeserializer

import com.google.gson.Gson

import app.tracking.CrashHelper

/**
 * Inheritable class to be used for access data that are stored in a document. To better understand
 * which the properties are, you can look at the [MagicAccessDynamicData] docs.
 */
abstract class MagicAccessDynamicDataDAO<T>(
    private val database: MagicAccessDocumentDatabase,
    private val crashHelper: CrashHelper,
    private val gson: Gson,
    override val documentId: String,
    private val documentChangeNotifier: MagicAccessDynamicDataChangeNotifier<T>
) : MagicAccessDynamicData<T> {

    @Volatile
    private var cachedDocument: T? = null

    /**
     * Getter and refresh share the instance lock, so a lazy load never overlaps an explicit
     * refresh.
     */
    @get:Synchronized
    override val document: T
        get() {
            if (cachedDocument == null) {
                refreshDocument()
            }

            // If loading left the cache empty, null passes through this erased cast, and the next
            // access retries the load.
            @Suppress("UNCHECKED_CAST")
            return cachedDocument as T
        }
    @Synchronized
    override fun refreshDocument() {
        try {
            val documentClass = clazz
            // A null or empty result list yields null, which also replaces any earlier cached
            // document.
            cachedDocument = database.getDocument(
                documentId,
                documentClass,
                MagicAccessDocumentDeserializer(gson, documentClass)
            )?.firstOrNull()

            if (cachedDocument == null) {
                crashHelper.recordHandledException(MagicAccessDocumentNotFoundException(documentId))
            }

            cachedDocument?.let {
                notifyListeners(it)
            }
        } catch (e: Exception) {
            // A database exception keeps the previous cached value; a listener exception arrives
            // after the cache was set.
            crashHelper.recordHandledException(e)
        }
    }

    abstract val clazz: Class<T>

    private fun notifyListeners(
        document: T
    ) {
        documentChangeNotifier.onRefresh(
            document
        )
    }
}
