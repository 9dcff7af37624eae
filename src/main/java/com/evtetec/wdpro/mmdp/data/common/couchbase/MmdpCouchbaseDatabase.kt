/*
 * Adapts DatabaseSyncManager to MmdpDocumentDatabase by passing document requests straight to
 * getDocument2, so callers depend on the interface rather than on the sync manager.
 */
package com.evtetec.wdpro.mmdp.data.common.couchbase

import app.sync.DatabaseSyncManager
import app.sync.JsonDeserializer2
import app.ui.list2.ObservableList

class MmdpCouchbaseDatabase(
    private val database: DatabaseSyncManager
) : MmdpDocumentDatabase {

    override fun <T : Any?> getDocument(
        id: String,
        clazz: Class<T>,
        deserializer: JsonDeserializer2<T>
    ): ObservableList<T?> {
        return database.getDocument2<T>(id, clazz, deserializer)
    }
}
