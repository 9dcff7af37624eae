/*
 * Wraps a Pair as a read-only Map.Entry, first as key.
 */
package com.evtetec.wdpro.profile_ui.utils

fun <K, V> Pair<K, V>.toMapEntry(): Map.Entry<K, V> = object : Map.Entry<K, V> {
    override val key: K = first
    override val value: V = second
}
