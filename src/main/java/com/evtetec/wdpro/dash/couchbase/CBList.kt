package com.evtetec.wdpro.dash.couchbase

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Query
import com.couchbase.lite.Result
import com.couchbase.lite.ResultSet
import com.evtetec.wdpro.dlog.DLog
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.AbstractList

/**
 * A list backed by a couchbase query which reads documents on demand. A JSON schema of the documents
 * to be expected is required for deserialization.
 *
 * @param query a couchbase Query obtained by calling QueryBuilder.select(...)
 * @param clazz the POJO class for the JSON schema
 * @param deserializer optional Jackson deserializer if POJO and schema do not map 1:1
 * @param ttl optional time in milliseconds that CouchBase docs can live
 * @param <E> the POJO class for each result used in the internal list representation.
 */
open class CBList<E>(
        private val query: Query,
        private val clazz: Class<E>? = null,
        private val deserializer: DocumentDeserializer<E>? = null,
        private val ttl: Long? = null
): AbstractList<E>() {

    /**
     * A single mapper is shared by all CBList instances and created on first use.
     */
    object MapperProvider {
        val mapper: ObjectMapper by lazy { provideMapper() }
    }

    private var elements: List<E>? = null
    var isDataExpired: Boolean = false
        private set

    override val size: Int
        get() {
            load()
            return elements?.count() ?: 0
        }

    /**
     * The query runs only while elements is null. On CouchbaseLiteException, elements stays null,
     * size reports 0, iteration is empty, and the next access retries.
     */
    @Synchronized
    fun load() {
        if (elements == null) {
            try {
                val startTime = System.nanoTime()
                val resultSet = query.execute()
                val endTime = System.nanoTime()
                val duration = (endTime - startTime)
                // Nanoseconds divided by 1,000,000 give milliseconds, so 25,000,000 ns logs 25.
                DLog.d("CB query "+query.explain()+", time: "+duration/1000000)
                setResultSet(resultSet)
            } catch (e: CouchbaseLiteException) {
                DLog.e("Error executing couchbase query", e)
            }
        }
    }

    private fun parse(rows: Iterable<Result>): Iterable<E> {

        // The sequence is lazy, so rows are converted only as they are consumed. One row may yield
        // zero, one or several elements.
        return rows.asSequence().flatMap { res ->
            try {
                // This marker row yields no element. It flags expiry when ttl > 0 and at least ttl
                // ms have passed since lastOfflineTransition, so a ttl of 3,600,000 with a
                // transition two hours ago counts as expired.
                if ("doc_expiration" == res.getString("_id")) {
                    val lastOfflineTransition = res.getDate("lastOfflineTransition")
                    if (ttl != null && lastOfflineTransition != null &&
                        ttl > 0 && System.currentTimeMillis() - lastOfflineTransition.time >= ttl) {
                        isDataExpired = true
                    }
                    emptySequence<E>()
                } else {
                    val map = res.toMap()
                    // The deserializer takes priority, and clazz is used only when it is absent.
                    val list = deserializer?.deserialize(MapperProvider.mapper, map) ?: listOf(MapperProvider.mapper.convertValue(map, clazz))
                    list.asSequence()
                }
            } catch (e: IllegalArgumentException) {
                DLog.e(e, "Failed to deserialize object")
                emptySequence<E>()
            }
        }.asIterable()

    }

    @Synchronized
    protected fun setResultSet(resultSet: ResultSet) {
        // The flag is reset so it reflects only the newest result set.
        isDataExpired = false
        setElements(LazyList(parse(resultSet)))
    }

    /**
     * This is an open hook so subclasses can react to every replacement of the results.
     */
    protected open fun setElements(elements: List<E>) {
        this.elements = elements
    }

    override fun iterator(): MutableIterator<E> {
        load()
        return (elements as? MutableList<E>)?.iterator() ?: ArrayList<E>().iterator()
    }

    override fun listIterator(): MutableListIterator<E> {
        load()
        return super.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        load()
        return super.listIterator(index)
    }

    override fun get(index: Int): E {
        load()
        return elements!![index]
    }
}
