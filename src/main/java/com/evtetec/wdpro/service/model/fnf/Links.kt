/*
 * Maps each key to a string map; getKeyLinks throws NullPointerException when the key has no
 * entry.
 */
package com.evtetec.wdpro.service.model.fnf

class Links : HashMap<String, Map<String, String>>() {
    fun getKeyLinks(key: String) = get(key)!!
}
