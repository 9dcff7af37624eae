package com.evtetec.wdpro.dash.couchbase

import com.couchbase.lite.CouchbaseLite
import com.couchbase.lite.ListenerToken
import com.couchbase.lite.Query
import com.couchbase.lite.QueryChange
import com.couchbase.lite.QueryChangeListener
import com.evtetec.wdpro.dash.ChangeListener
import com.evtetec.wdpro.dash.Result
import com.evtetec.wdpro.dlog.DLog

/**
 * A Result-like implementation backed by a couchbase query which reads documents on demand and supports
 * always live queries can listen for result store changes, effectively propagating changes in the backing
 * couchbase db. A JSON schema of the documents to be expected is required for deserialization.
 *
 * @param query a couchbase Query obtained by calling QueryBuilder.select(...)
 * @param clazz the POJO class for the JSON schema
 * @param deserializer optional Jackson deserializer if POJO and schema do not map 1:1
 * @param <E> the POJO class for each result used in the internal list representation.
 */
class CBResultList<E>(private val query: Query,
                      clazz: Class<E>? = null,
                      deserializer: DocumentDeserializer<E>? = null,
                      ttl: Long? = null): CBList<E>(query, clazz, deserializer, ttl), Result<E> {

    private val listeners: MutableList<ChangeListener<Result<E>>> = mutableListOf()
    private var listenerToken: ListenerToken? = null

    /**
     * Live changes replace the elements on Couchbase's concurrent executor, so listeners are
     * called on that executor's threads.
     */
    private fun init() {
        val executionService = CouchbaseLite.getExecutionService()
        listenerToken = query.addChangeListener(executionService.concurrentExecutor, object: QueryChangeListener {
            override fun changed(change: QueryChange) {
                if (change.error != null) {
                    DLog.e("Error in query change", change.error)
                } else {
                    // On error, the previously loaded elements stay in place.
                    setResultSet(change.results)
                }
            }

        })

    }

    /**
     * Success means no expiry marker past its ttl has been parsed.
     */
    override fun isSuccess() = !isDataExpired

    @Synchronized
    override fun addChangeListener(listener: ChangeListener<Result<E>>) {
        listeners.add(listener)
        // The first listener starts the live query, and later ones share the same token.
        if (listenerToken == null) {
            init()
        }
    }

    @Synchronized
    override fun removeChangeListener(listener: ChangeListener<Result<E>>) {
        listeners.remove(listener)
        // Removing the last listener stops live updates. The last loaded elements remain.
        if (listeners.isEmpty()) {
            unsubscribe()
        }
    }

    @Synchronized
    override fun removeChangeListeners() {
        listeners.clear()
        unsubscribe()
    }

    /**
     * Listeners fire for every new result set, including the first load triggered by plain list
     * access. This runs under setResultSet's lock, the same monitor used by add and remove.
     */
    override fun setElements(elements: List<E>) {
        super.setElements(elements)
        listeners.forEach {
            it.onChange(this)
        }
    }

    private fun unsubscribe() {
        // Without a token there is nothing to remove, so repeated calls do nothing.
        listenerToken?.let {
            query.removeChangeListener(it)
            listenerToken = null
        }
    }


}
