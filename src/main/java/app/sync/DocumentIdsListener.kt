package app.sync

/**
 * Listener that is notified with the IDs of documents that have changed.
 */
fun interface DocumentIdsListener {

    /**
     * Invoked whenever documents of the observed collection are updated, added or removed
     */
    fun onDocumentsChanged(documentIds: MutableList<String>)
}
