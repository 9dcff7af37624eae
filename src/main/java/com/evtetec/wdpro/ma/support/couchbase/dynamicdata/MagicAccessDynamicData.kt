package com.evtetec.wdpro.ma.support.couchbase.dynamicdata

/**
 * A generic declaration for dynamic data that are loaded from documents
 */
interface MagicAccessDynamicData<T> {

    /**
     * The cached document
     */
    val document: T

    /**
     * The identifier of the document queried from the database
     */
    val documentId: String

    /**
     * Refetches the document details from the database. Notifies the listeners.
     */
    fun refreshDocument()
}
