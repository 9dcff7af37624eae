package com.evtetec.wdpro.ma.support.couchbase.dynamicdata

/**
 * A class that allows independent document of changes listeners to be notified when the document
 * has been refreshed.
 */
abstract class MagicAccessDynamicDataChangeNotifier<T>(
    private val documentChangeListeners: Set<MagicAccessDynamicDataChangeListener<T>>
) {
    fun onRefresh(
        document: T
    ) {
        // Listeners run in set order; one that throws stops the remaining ones.
        documentChangeListeners.forEach { listener ->
            listener.onRefresh(document)
        }
    }
}
