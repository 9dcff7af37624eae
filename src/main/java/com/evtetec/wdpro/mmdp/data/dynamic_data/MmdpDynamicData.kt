/*
 * A reloadable, nullable document read by its id.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data

interface MmdpDynamicData<out T> {

    val documentId: String
    val document: T?

    fun refreshDocument()
}
