/*
 * Adapts DatabaseSyncManager to MagicAccessDocumentDatabase, forwarding each document lookup to
 * getDocument2 with the same arguments.
 */
package com.evtetec.wdpro.ma.support.couchbase

import app.ui.list2.ObservableList
import app.sync.DatabaseSyncManager
import app.sync.JsonDeserializer2

/**
 * Implementation of [MagicAccessDocumentDatabase] that delegates requests to [DatabaseSyncManager]
 */
class MagicAccessCouchbaseDatabase(private val database: DatabaseSyncManager) : MagicAccessDocumentDatabase {

    /**
     * Returns the list that getDocument2 produces as it is.
     */
    override fun <T> getDocument(id: String, clazz: Class<T>, deserializer: JsonDeserializer2<T>): ObservableList<T> = database.getDocument2(id, clazz, deserializer)

}
