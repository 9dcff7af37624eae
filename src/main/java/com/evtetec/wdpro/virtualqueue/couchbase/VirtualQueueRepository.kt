/*
 * Looks up a virtual queue document by id, giving null when not found.
 */
package com.evtetec.wdpro.virtualqueue.couchbase

import com.evtetec.wdpro.virtualqueue.couchbase.dto.VirtualQueueDocument

interface VirtualQueueRepository {
    fun getQueueInfo(id: String) : VirtualQueueDocument?
}
