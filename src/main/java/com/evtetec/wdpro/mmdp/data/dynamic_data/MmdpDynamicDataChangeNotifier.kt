/*
 * Passes each refreshed document to every registered listener in the set's order. If one listener
 * throws, the listeners after it are skipped.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data

import com.evtetec.wdpro.ma.support.couchbase.dynamicdata.MagicAccessDynamicDataChangeListener as MmdpDynamicDataChangeListener

abstract class MmdpDynamicDataChangeNotifier<T>(private val documentChangeListeners: Set<out MmdpDynamicDataChangeListener<T>>) {

    fun onRefresh(document: T) {
        documentChangeListeners.forEach { it.onRefresh(document) }
    }
}
