package app.sync

import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Query
import com.couchbase.lite.ResultSet
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * The rows of a Couchbase query, run once when it is built, as a list. Each row goes to the
 * deserializer when one is given; else, with a class, the row's document (the one value of a
 * SelectResult.all() row, or the whole row of selected properties, also when it is one property that
 * the class has) is converted to it, fields read by their names; else the row map itself is the item. A query that fails leaves the list empty and [hasFailed] true.
 * [ttl] is kept for callers that pass it; rows are not aged here.
 */
open class DocumentQuery<E>(
    query: Query,
    private val clazz: Class<E>? = null,
    private val deserializer: JsonDeserializer2<E>? = null,
    private val ttl: Long? = null
) : ArrayList<E>() {

    private val objectMapper = ObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
        .registerModule(KotlinModule.Builder().build())

    @Volatile
    private var failed = false

    init {
        try {
            query.execute().use { addAll(rowsOf(it)) }
        } catch (e: CouchbaseLiteException) {
            failed = true
        }
    }

    /** Replaces the items with the rows of a new result set. */
    protected fun processResults(results: ResultSet) {
        try {
            onItemsReplaced(rowsOf(results))
            failed = false
        } catch (e: Exception) {
            failed = true
        }
    }

    protected open fun onItemsReplaced(elements: MutableList<E>) {
        super.clear()
        addAll(elements)
    }

    fun hasFailed(): Boolean = failed

    @Suppress("UNCHECKED_CAST")
    private fun rowsOf(results: ResultSet): MutableList<E> {
        val items = ArrayList<E>()
        for (result in results) {
            val row = rowMap(result.toMap())
            when {
                deserializer != null -> deserializer.deserialize(objectMapper, row)?.filterNotNullTo(items)
                clazz != null -> {
                    val key = row.keys.singleOrNull()
                    val document = if (key == null || hasProperty(clazz, key)) row else row[key] as? Map<*, *> ?: row
                    items.add(objectMapper.convertValue(document, clazz))
                }
                else -> items.add(row as E)
            }
        }
        return items
    }

    private fun hasProperty(type: Class<*>, name: String): Boolean =
        generateSequence(type) { it.superclass }.any { c ->
            c.declaredFields.any { it.name == name || it.getAnnotation(JsonProperty::class.java)?.value == name }
        }

    /** With [Settings.couchbaseToMapEnabled] the row map is used as Couchbase gives it, else it goes through JSON. */
    @Suppress("UNCHECKED_CAST")
    private fun rowMap(map: Map<String, Any?>): Map<String, Any> =
        if (Settings.couchbaseToMapEnabled) map as Map<String, Any>
        else objectMapper.readValue(objectMapper.writeValueAsString(map), Map::class.java) as Map<String, Any>

    object Settings {
        @Volatile
        var couchbaseToMapEnabled: Boolean = false
    }
}
