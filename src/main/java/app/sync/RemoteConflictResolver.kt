package app.sync

import com.couchbase.lite.Conflict
import com.couchbase.lite.ConflictResolver
import com.couchbase.lite.Document

/** A conflict resolver where the remote document wins.  */
class RemoteConflictResolver : ConflictResolver {

    /**
     * Resolves the conflict between the passed local (mine) and remote (theirs)
     * documents, giving priority to the remote document.
     *
     * @param conflict The conflict between two documents
     * @return The resolved document
     */
    override fun resolve(conflict: Conflict): Document? {
        // Local changes are discarded. When the remote side deleted the document, this returns
        // null and the deletion wins.
        return conflict.getRemoteDocument()
    }
}
