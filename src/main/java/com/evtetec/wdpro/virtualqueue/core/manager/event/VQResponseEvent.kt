package com.evtetec.wdpro.virtualqueue.core.manager.event

import com.evtetec.wdpro.commons.ResponseEvent

open class VQResponseEvent<T> : ResponseEvent<T>(){
    var headers: Map<String, List<String>>? = null

    // First value of the header, or the text "null" when there is none
    fun getHeaderValue(headerKey: String): String {
        // A key that is present but maps to an empty list throws here rather than returning
        // "null".
        return headers?.get(headerKey)?.get(0).toString()
    }
}
