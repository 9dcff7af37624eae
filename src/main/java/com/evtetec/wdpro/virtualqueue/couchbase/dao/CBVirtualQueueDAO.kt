/*
 * Reads a virtual queue document from the synced database by id, decoding it with
 * QueueDocumentDeserializer and returning the first match or null.
 */
package com.evtetec.wdpro.virtualqueue.couchbase.dao

import com.evtetec.wdpro.virtualqueue.couchbase.VirtualQueueRepository
import com.evtetec.wdpro.virtualqueue.couchbase.dto.QueueDocumentDeserializer
import com.evtetec.wdpro.virtualqueue.couchbase.dto.VirtualQueueDocument
import app.sync.DatabaseSyncManager

class CBVirtualQueueDAO(private val database: DatabaseSyncManager) : VirtualQueueRepository {
    override fun getQueueInfo(id : String): VirtualQueueDocument? {
        val queueList =  database.getDocument(
            id, VirtualQueueDocument::class.java, QueueDocumentDeserializer()
        )

        // An empty result gives null; any matches after the first are ignored.
        if(queueList.size > 0) {
            return queueList[0]
        }

        return null
    }
}
