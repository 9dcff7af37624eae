/*
 * Resolves Couchbase Lite conflicts by keeping the remote document; a null conflict yields null.
 */
package com.evtetec.wdpro.dash.couchbase

import com.couchbase.lite.Conflict
import com.couchbase.lite.ConflictResolver
import com.couchbase.lite.Document

class RemoteWinConflictResolver : ConflictResolver {

    override fun resolve(conflict: Conflict?): Document? {
        return conflict?.remoteDocument
    }
}
