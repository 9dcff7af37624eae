/*
 * Gives a copy of the map without its null-valued entries, typed with non-null values.
 */
package app.media

fun <K, V : Any> Map<K, V?>.filterNonNullValues(): Map<K, V> {
    // The result keeps the source order: {a=1, b=null, c=3} gives {a=1, c=3}.
    return mapNotNull { (key, value) ->
        value?.let { key to it }
    }.toMap()
}
