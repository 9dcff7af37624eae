/*
 * Builds a Flow of typed objects from a stored top-level document found by channel name and id,
 * and rebuilds it when that document or a linked sub document changes. getDocumentMap queries the
 * top-level document. jsonNodeMap and inspectNode replace each linked module entry with the first
 * document of its own query. deserializeJsonInto then pushes analytics data down, flattens the
 * modules and converts the map with Jackson. loadTrigger restarts the top-level query,
 * isDeserializing tells a sub-document listener whether the object was already emitted, and
 * childrenObserver holds those listeners so the next load can cancel them.
 */
package branerel

import app.dashboard.store.PublicDocumentStore
import app.tracking.CrashHelper
import app.ui.list2.ObservableArrayList
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.couchbase.lite.Query
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import javax.inject.Inject
import javax.inject.Named
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

/**
 * Flows, launched coroutines and withContext blocks here run on the injected io dispatcher.
 */
class ArcDocumentProviderFlow @Inject constructor(
        private val arcRepository: PublicDocumentStore,
        private val crashHelper: CrashHelper,
        @Named("ioDispatcher") private val coroutineDispatcher: CoroutineDispatcher,
        @Named("mainDispatcher") private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Created on demand and replaced once cancelled, so work started after cancel() runs in a
     * fresh scope.
     */
    private var scope: CoroutineScope? = null

    private fun getOrCreateScope(): CoroutineScope {
        // The SupervisorJob keeps one failed child, such as a single module lookup, from
        // cancelling its siblings.
        return scope?.takeIf { it.isActive } ?: CoroutineScope(coroutineDispatcher + SupervisorJob(coroutineDispatcher[Job])).also { scope = it }
    }


    /**
     * Its value has no meaning of its own; each new value restarts the query in getDocumentMap.
     */
    private val loadTrigger = MutableStateFlow(0)
    /**
     * Listeners on sub-document queries from the latest load. Copy-on-write because coroutines add
     * to it while getDocumentMap iterates it.
     */
    private val childrenObserver = CopyOnWriteArrayList<Job>()
    private val supervisorJob: Job = SupervisorJob(coroutineDispatcher[Job])
    /**
     * True while an object is being built and false once it is emitted; observeChild reads it to
     * tell a first result from a later change. It starts true so the first load counts as a build.
     */
    private val isDeserializing = AtomicBoolean(true)
    /**
     * Unknown properties are ignored and a single value is accepted where a list is expected, so
     * loosely shaped documents still convert; KotlinModule lets Jackson construct Kotlin classes.
     */
    private val objectMapper: ObjectMapper by lazy {
        ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .enable(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY).registerModule(KotlinModule.Builder().build())
    }
    /**
     * Key of the module list; after inspectNode it holds an AtomicReferenceArray, and after
     * updateJsonMapInto a flat list.
     */
    var jsonArrayKey = "modules"
        private set
    /**
     * Key of a map of tabs, each of which is inspected and flattened on its own.
     */
    var jsonObjectKey = "tabs"
        private set

    /**
     * Ends the current scope and every listener in it; if none is active one is created and
     * cancelled at once, and the next call builds a new one.
     */
    fun cancel() {
        getOrCreateScope().cancel()
    }

    private fun reportError(exception: Throwable) {
        crashHelper.recordHandledException(Exception("ARC Data error", exception))
    }

    /**
     * Emits the list each time its change listener fires, sending from a new coroutine so the
     * callback never suspends; closing the flow removes the listener.
     */
    private fun <T> ObservableList<T>.asFlow(): Flow<ObservableList<T>> = callbackFlow {
        val listener = ResultCallback<ObservableList<T>> {
            launch {
                send(it)
            }
        }
        addChangeListener(listener)
        awaitClose { removeChangeListener(listener) }
    }.catch {
        emit(ObservableArrayList())
        reportError(it)
    }.flowOn(coroutineDispatcher)

    private fun Any?.asArrayList(): ArrayList<Any?>? {
        return this as? ArrayList<Any?>
    }

    private fun Any?.asAtomicArray(): AtomicReferenceArray<Any?>? {
        return this as? AtomicReferenceArray<Any?>
    }

    /**
     * These casts check only the outer class; type arguments are not checked at runtime.
     */
    private fun Any?.asNestedMap(): MutableMap<String, MutableMap<String, Any?>>? {
        return this as? MutableMap<String, MutableMap<String, Any?>>
    }

    private fun Any?.asMap(): MutableMap<String, Any?>? {
        return this as? MutableMap<String, Any?>
    }


    /**
     * Suspends until a module entry is resolved, then returns jsonNode, or null if the child query
     * fails. A map with all four link keys and a non-blank channel and id is looked up as a sub
     * document, and observeChild fills subList at index. A map missing any key is stored
     * unchanged. A non-map, or a blank channel or id, resumes without writing, so that slot stays
     * null.
     */
    private suspend fun checkSubDocument(element: Any?, subList: AtomicReferenceArray<Any?>, index: Int, jsonNode: MutableMap<String, Any?>): MutableMap<String, Any?>? {
        return suspendCancellableCoroutine { emitter ->
            element.asMap()?.let {
                if (it[channelKey] != null && it[componentKey] != null && it[componentTypeKey] != null && it[idKey] != null) {
                    (it[channelKey] as? String ?: "").let { channelName ->
                        (it[idKey] as? String ?: "").let { componentId ->
                            if (channelName.isNotBlank() && componentId.isNotBlank()) {
                                // The listener stays open after the first result and is kept in
                                // childrenObserver, so a later change to the sub document reaches
                                // observeChild.
                                arcRepository.queryChannelDocuments(channelName, componentId)
                                        .asFlow()
                                        .catch {
                                            emitter.resume(null)
                                            reportError(it)
                                        }
                                        .onEach { docs -> observeChild(docs, subList, index, jsonNode, emitter) }
                                        .launchIn(getOrCreateScope())
                                        .also { childrenObserver.add(it) }
                            } else {
                                emitter.resume(jsonNode)
                            }
                        }
                    }
                } else {
                    subList.set(index, element)
                    emitter.resume(jsonNode)
                }
            } ?: emitter.resume(jsonNode)
        }
    }

    /**
     * Handles every emission of a sub-document query; the first document is inspected in turn, so
     * its own modules are resolved recursively.
     */
    private fun observeChild(
            docs: ObservableList<MutableMap<String, Any?>?>?,
            subList: AtomicReferenceArray<Any?>,
            index: Int,
            jsonNode: MutableMap<String, Any?>,
            emitter: CancellableContinuation<MutableMap<String, Any?>?>
    ): Job {
        return getOrCreateScope().launch {
            docs?.firstOrNull().asMap().inspectNode().let { childObj ->
                if (isDeserializing.get()) {
                    subList.set(index, childObj)
                    jsonNode[jsonArrayKey] = subList
                } else {
                    // A sub document changed after the document was emitted: load it again
                    isDeserializing.set(true)
                    // Bumping the trigger makes the flatMapLatest in getDocumentMap query the
                    // top-level document again. An increment is used because a StateFlow ignores a
                    // value equal to the current one.
                    loadTrigger.value = loadTrigger.value + 1
                    emitter.cancel()
                }
                // The query can emit many times but the continuation resumes only once; after that
                // it is inactive, so later emissions only update or reload.
                if (emitter.isActive) {
                    emitter.resume(jsonNode)
                }
            }
        }
    }

    /**
     * Reads analytics.data from the root, pushes it into the modules while flattening them, then
     * converts the prepared map to clazz.
     */
    private suspend fun <T : Any> deserializeJsonInto(clazz: KClass<T>, jSonNode: MutableMap<String, Any?>?): T? = withContext(getOrCreateScope().coroutineContext) {
            val filteredData = mutableListOf<Any?>()
            val analytics = jSonNode?.asNestedMap()?.get("analytics")
            val dataMap = analytics?.get("data")?.asMap()
            updateJsonMapInto(filteredData, jSonNode, dataMap)
            objectMapper.convertValue(jSonNode, clazz.java)
    }


    /**
     * With a tabs map every tab is inspected in parallel and joined; otherwise the node itself is
     * inspected. Returns the same map, or null if the receiver is not a map.
     */
    private suspend fun Any?.jsonNodeMap(): MutableMap<String, Any?>? = withContext(getOrCreateScope().coroutineContext) {
        this@jsonNodeMap.asMap()?.apply {
            this[jsonObjectKey]?.asNestedMap()?.also {
                it.values.map {
                    getOrCreateScope().launch {
                        it.inspectNode()
                    }
                }.joinAll()
            } ?: inspectNode()
        }
    }

    /**
     * Swaps the module list for an AtomicReferenceArray of equal size before launching one lookup
     * per entry, so parallel lookups each write only their own index. joinAll waits until every
     * entry has resumed; a failing lookup is reported and leaves its slot unset.
     */
    private suspend fun MutableMap<String, Any?>?.inspectNode(): MutableMap<String, Any?>? = withContext(getOrCreateScope().coroutineContext) {
        return@withContext this@inspectNode?.let {
            (it[jsonArrayKey].asArrayList())?.let { listFiltered ->
                val jsonArray: AtomicReferenceArray<Any?> = AtomicReferenceArray(listFiltered.size)
                it[jsonArrayKey] = jsonArray
                listFiltered.mapIndexed { index, element ->
                    getOrCreateScope().launch {
                        try {
                            checkSubDocument(element, jsonArray, index, it)
                        } catch (t: Throwable) {
                            reportError(t)
                        }
                    }
                }.joinAll()
            }
            return@withContext it
        }
    }

    /**
     * Flattens modules into leaf nodes. A node with a modules array walks its entries in order,
     * pushing dataMap into each and recursing with the same filteredData, then replaces the array
     * with that list; any other node is appended as a leaf. Example: modules [A, B] where B has
     * modules [C, D] become [A, C, D]. Null entries are skipped.
     */
    private suspend fun updateJsonMapInto(filteredData: MutableList<Any?>, jSonNode: MutableMap<String, Any?>?, dataMap: MutableMap<String, Any?>?) {
        if (jSonNode == null) {
            return
        }
        // A tabs node flattens each tab into its own new list and returns here, so its own modules
        // are not walked.
        if (jSonNode[jsonObjectKey].asNestedMap()?.also {
            it.entries.map {
                getOrCreateScope().launch {
                    updateJsonMapInto(mutableListOf(), it.value, dataMap)
                }
            }.joinAll()
        } != null) {
            return
        }
        jSonNode[jsonArrayKey].asAtomicArray()?.also {
            for (i in 0..<it.length()) {
                it[i].asMap().also { anyJson ->
                    analyzeChildAnalytic(dataMap, anyJson)
                    updateJsonMapInto(filteredData, anyJson, dataMap)
                }
            }
            jSonNode[jsonArrayKey] = filteredData
            return
        }
        filteredData.add(jSonNode)
    }

    /**
     * Copies root data into the node's own analytics and into the analytics of each direct map
     * value; lists of maps are walked recursively.
     */
    private suspend fun analyzeChildAnalytic(dataMap: MutableMap<String, Any?>?, jSonNode: MutableMap<String, Any?>?) {
        if (dataMap == null || jSonNode == null) {
            return
        }
        jSonNode["analytics"]?.let {
            checkDataAndUpdate(it, dataMap)
        }
        jSonNode.values.map {
            getOrCreateScope().launch {
                if (it is ArrayList<*>) {
                    it.forEach {
                        launch { analyzeChildAnalytic(dataMap, it.asMap()) }
                    }
                } else {
                    it.asMap()?.get("analytics")?.let { checkDataAndUpdate(it, dataMap) }
                }
            }
        }.joinAll()
    }

    /**
     * Adds each root key only where the target data lacks it, so child values win. Example: root
     * {screen: home, section: top} and child {section: promo} give the child {section: promo,
     * screen: home}. Locking the target map serializes the parallel writes.
     */
    private suspend fun checkDataAndUpdate(value: Any?, dataToUpdate: MutableMap<String, Any?>) {
        value.asNestedMap()?.get("data")?.also {
            dataToUpdate.map { (key, value) ->
                getOrCreateScope().launch {
                    synchronized(it) {
                        if (!it.containsKey(key)) {
                            it[key] = value
                        }
                    }
                }
            }.joinAll()
        }
    }

    /**
     * Returns an empty flow unless completeName and documentID are both non-blank. Each top-level
     * emission cancels the previous sub-document listeners, rebuilds the object from the first
     * document and emits it; any failure emits null once and ends the flow.
     */
    fun <T : Any> getDocumentMap(
            clazz: KClass<T>,
            completeName: String?,
            documentID: String?,
            query: Query? = null,
    ): Flow<T?> {
        return if (!completeName.isNullOrBlank() && !documentID.isNullOrBlank()) {
            // Each trigger value starts a new query flow. The previous flow is cancelled, so only
            // the latest one keeps emitting.
            loadTrigger.flatMapLatest {
                val objectsFlow = arcRepository.queryChannelDocuments(completeName, documentID, query).asFlow()
                objectsFlow
            }.onEach {
                // Without this, listeners from a replaced version would see sub-document changes
                // and trigger extra reloads.
                childrenObserver.forEach { it.cancel() }
                childrenObserver.removeIf { it.isCancelled }
            }.transform {
                // While true, sub-document results fill slots instead of reloading; it is cleared
                // after emit so later child changes trigger a reload.
                isDeserializing.set(true)
                // An empty result makes first() throw, which the catch below turns into null.
                val objectDeserialized = deserializeJsonInto(clazz, it.first().jsonNodeMap())
                emit(objectDeserialized)
                isDeserializing.set(false)
            }.catch {
                emit(null)
                reportError(it)
            }.flowOn(coroutineDispatcher)
        } else {
            emptyFlow()
        }
    }

    /**
     * A module entry must carry all four keys to be treated as a link to a sub document.
     */
    companion object {
        private const val channelKey = "channel"
        private const val componentKey = "componentName"
        private const val componentTypeKey = "contentType"
        private const val idKey = "id"
    }
}
