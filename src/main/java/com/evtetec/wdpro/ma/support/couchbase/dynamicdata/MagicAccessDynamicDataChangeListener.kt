package com.evtetec.wdpro.ma.support.couchbase.dynamicdata

/**
 * Told by [MagicAccessDynamicDataChangeNotifier] each time a document has been loaded again.
 */
interface MagicAccessDynamicDataChangeListener<T> {
    fun onRefresh(document: T)
}
