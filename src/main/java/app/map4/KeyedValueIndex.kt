package app.map4

import com.google.common.base.Function
import com.google.common.collect.ImmutableMultimap

/**
 * Helper to conveniently index a list into a Guava multimap ([k0_2]).
 */

object KeyedValueIndex {

    /**
     * This simply transforms list of V into key/value form, where returned use can simply access values by
     * key provided through [keyFunction].
     *
     * @param values Iterable to index
     * @param keyFunction [Function] with key function from [V] to [K].
     */
    fun <K : Any, V : Any> indexBy(values: Iterable<V>, keyFunction: Function<in V, K>):
            ImmutableMultimap<K, V> {
        return buildIndex(values.iterator(), keyFunction)
    }

    private fun <K : Any, V : Any> buildIndex(values: Iterator<V>, keyFunction: Function<in V, K>)
            : ImmutableMultimap<K, V> {
        val builder = ImmutableMultimap.builder<K, V>()

        while (values.hasNext()) {
            val value = values.next()
            val key = keyFunction.apply(value)
            // Values whose key function returns null are skipped silently instead of reaching the
            // builder.
            if (key != null && value != null) {
                builder.put(key, value)
            }
        }

        return builder.build()
    }
}
