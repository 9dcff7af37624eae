/*
 * Keeps the query's results up to date while at least one ResultCallback is registered. The first
 * callback added subscribes to the Couchbase Lite query. Removing the last callback, or clearing
 * all of them, unsubscribes and empties the list. Each change without an error goes to
 * processResults, and the callbacks are told from onItemsReplaced.
 */
package app.sync

import com.couchbase.lite.ListenerToken
import com.couchbase.lite.Query
import com.couchbase.lite.QueryChangeListener
import com.couchbase.lite.internal.CouchbaseLiteInternal
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback

/** A live Couchbase query that is also an [ObservableList].  */
class LiveQuery<E>(
    query: Query,
    clazz: Class<E>? = null,
    deserializer: JsonDeserializer2<E>? = null,
    ttl: Long? = null
) : DocumentQuery<E>(query, clazz, deserializer, ttl), ObservableList<E> {

    private val query: Query = query
    /**
     * Non-null only while subscribed; addChangeListener checks it so the query is never subscribed
     * twice.
     */
    private var listenerToken: ListenerToken? = null
    private val listeners: MutableList<ResultCallback<ObservableList<E>>> = ArrayList()

    private fun startListening() {
        // Changes arrive on Couchbase Lite's concurrent executor rather than the caller's thread,
        // which is why onItemsReplaced copies the callback list under the lock.
        listenerToken = query.addChangeListener(
            CouchbaseLiteInternal.getExecutionService().concurrentExecutor,
            QueryChangeListener { change ->
                if (change.getError() != null) {
                    // A failed query leaves the current results unchanged.
                } else change.getResults()?.let { processResults(it) }
            })
    }

    private fun stopListening() {
        // Does nothing when not subscribed; otherwise it unsubscribes and drops the held results,
        // so a later subscription starts from an empty list.
        listenerToken?.let {
            it!!.remove()
            super.clear()
            listenerToken = null
        }
    }


    @Synchronized
    override fun removeChangeListener(listener: ResultCallback<ObservableList<E>>) {
        // Removing a callback that was never added changes nothing in the list, but if the list is
        // empty afterwards the subscription still stops.
        listeners.remove(listener)
        if (listeners.isEmpty()) {
            stopListening()
        }
    }

    @Synchronized
    override fun addChangeListener(listener: ResultCallback<ObservableList<E>>) {
        listeners.add(listener)
        // A later callback shares the running subscription and is not sent the current results
        // here.
        if (listenerToken == null) {
            startListening()
        }
    }

    @Synchronized
    override fun clearChangeListeners() {
        listeners.clear()
        stopListening()
    }

    protected override fun onItemsReplaced(elements: MutableList<E>) {
        super.onItemsReplaced(elements)
        // Over a copy: a listener may leave the query while it is told (HKDLARUtils answers once).
        for (listener in synchronized(this) { listeners.toList() }) {
            listener.onResult(this)
        }
    }

    override fun isSuccess(): Boolean {
        return !hasFailed()
    }
}
