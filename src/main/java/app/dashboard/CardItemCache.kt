/*
 * Keeps dashboard card items for one feature in the Couchbase Lite default collection, one
 * document per card keyed by its dynamicModuleId, and reads them back through LiveQuery. Every
 * read query comes from selectWhere with featureFieldCondition, optionally narrowed by
 * sourceGroupId or moduleId, and is paired with a CardItemDeserializer that turns each result row
 * into at most one CardItem. Writes go through upsert, which flattens the card to a map with the
 * shared Jackson mapper, compares it with the stored document via hasChanged and saves only when
 * something differs, stamping WRITE_TIMESTAMP. Both remove and upsert touch the database only
 * while database.hasPath is true.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import app.tracking.CrashHelper
import app.sync.JsonDeserializer2
import app.sync.LiveQuery
import auth2.hasPath
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.MutableDocument
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.couchbase.lite.Where
import com.evtetec.wdpro.support.dashboard.CardItem
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.common.collect.Lists

class CardItemCache(private val database: Database, private val feature: CardItem.Feature, private val crashHelper: CrashHelper) : CardCache {

    companion object {
        /**
         * Shared by all instances; each instance narrows it with its own feature value in
         * featureFieldCondition.
         */
        private val featureFieldExpression = Expression.property("feature")
    }

    /**
     * The Kotlin module lets Jackson build and read Kotlin classes; this one mapper flattens cards
     * in upsert and is handed to every CardItemDeserializer to rebuild them.
     */
    private val objectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build())

    private val mapReference = object : TypeReference<Map<String, Any?>>() {}
    /**
     * Matches documents whose feature property equals the lowercased feature name, so a feature
     * named DINING matches the string dining.
     */
    private val featureFieldCondition = featureFieldExpression.equalTo(Expression.string(feature.name.lowercase()))

    private fun selectWhere(whereStatement: Expression?): Where {
        return QueryBuilder.select(SelectResult.all())
                .from(DataSource.database(database))
                .where(whereStatement)
    }

    /**
     * A getter, so every access builds a new query.
     */
    private val allQuery: Query
        get() = selectWhere(featureFieldCondition)

    private fun queryByGroup(groupId: String?): Query {
        val sourceGroupIdExpression = Expression.property("sourceGroupId").equalTo(Expression.string(groupId))
        val where = featureFieldCondition.and(sourceGroupIdExpression)
        return selectWhere(where)
    }

    private fun queryByModule(moduleId: String?): Query {
        val moduleIdExpression = Expression.property("moduleId").equalTo(Expression.string(moduleId))
        val where = featureFieldCondition.and(moduleIdExpression)
        return selectWhere(where)
    }

    override fun removeModule(id: CardItem.Module) {
        remove(id.id)
    }

    override fun getByGroup(groupId: String): List<CardItem> {
        val query = queryByGroup(groupId)
        val deserializer = CardItemDeserializer<CardItem>(objectMapper)
        return LiveQuery(query, deserializer = deserializer)
    }

    /**
     * A null old map or a different key count counts as a change. With equal sizes only the keys
     * of new are checked: old {title=A, updatedAt=1} against new {title=A, updatedAt=2} gives
     * false, while a different title gives true.
     */
    fun hasChanged(old: Map<String, Any?>?, new: Map<String, Any?>): Boolean {
        return when {
            old == null -> true
            old.size != new.size -> true
            else -> {
                // updatedAt is left out of the comparison
                new.filter { (key, _) -> key != "updatedAt" }.any { old[it.key] != it.value }
            }
        }
    }

    override fun get(moduleId: String): CardItem? {
        val query = queryByModule(moduleId)
        val deserializer = CardItemDeserializer<CardItem>(objectMapper)

        // Only the first matching document is returned, or null when none match.
        val liveList = LiveQuery(query, deserializer = deserializer)
        return liveList.firstOrNull()
    }

    override fun getAll(): LiveData<List<CardItem>> {
        val query = allQuery
        val deserializer = CardItemDeserializer<CardItem>(objectMapper)
        return LiveQuery(query, deserializer = deserializer).toLiveData()
    }

    override fun remove(id: String) {
        // Does nothing when hasPath is false or no document has this id.
        if (database.hasPath) {
            val doc = database.defaultCollection?.getDocument(id)
            doc?.let {
                database.defaultCollection?.delete(it)
            }
        }
    }

    override fun upsert(item: CardItem) {
        try {

            // The module id is the document id, so a card without one is skipped and not stored.
            if (item.dynamicModuleId.isEmpty()) {
                return
            }
            if (database.hasPath) {
                // Convert the card into a map representation
                val map = mutableMapOf<String, Any?>()
                val convertedMap = objectMapper.convertValue(item, mapReference)
                map.putAll(convertedMap)

                // Check if there is already a document matching the current card item
                val doc = database.defaultCollection?.getDocument(item.dynamicModuleId)
                if (doc != null) {
                    // Check if there are differences between the documents
                    val oldMap = doc.toMap()
                    // WRITE_TIMESTAMP is dropped because upsert adds it only after the comparison;
                    // keeping it would make the key counts differ in hasChanged and every upsert
                    // count as a change.
                    val filteredOldMap = mutableMapOf<String, Any?>()
                    oldMap.forEach {
                        if (it.key != "WRITE_TIMESTAMP") {
                            filteredOldMap[it.key] = it.value
                        }
                    }
                    if (!hasChanged(filteredOldMap, map)) {
                        return
                    }
                }
                // Reuse the existing document or create a new one with the module id
                val mutableDoc = doc?.toMutable() ?: MutableDocument(item.dynamicModuleId)
                // Save the changed document
                mutableDoc.setData(map)
                // setData replaces all document content, so the timestamp must be set after it or
                // it would be wiped.
                mutableDoc.setLong("WRITE_TIMESTAMP", System.currentTimeMillis())
                val result = database.defaultCollection?.save(mutableDoc)
                // Through the safe calls, result is null when defaultCollection is null; that case
                // is recorded as a handled exception, not thrown.
                result ?: run {
                    crashHelper.recordHandledException(IllegalStateException("CBDashboardCache : Error saving doc = ${mutableDoc.getId()}"))
                }
            }

        } catch (e: Exception) {
            // Any exception from conversion, lookup or save is recorded and swallowed, so upsert
            // never throws to its caller.
            crashHelper.recordHandledException(IllegalStateException("CBDashboardCache : Error making upsert", e))
        }
    }

    class CardItemDeserializer<T : CardItem>(private val mapper: ObjectMapper) : JsonDeserializer2<T> {
        override fun deserialize(objectMapper: ObjectMapper, map: Map<String?, Any?>): MutableList<T> {
            // With SelectResult.all() a row holds a single entry whose value is the document's
            // properties; an empty map would make first() throw.
            val value = map.values.first()
            val list = Lists.newArrayList<T>()
            // Converts with the mapper from the constructor, not the objectMapper argument; a null
            // result leaves the list empty, so each row yields zero or one card.
            @Suppress("UNCHECKED_CAST")
            val item: T? = mapper.convertValue(value, CardItemTypeReference()) as T?
            item?.let {
                list.add(item)
            }
            return list
        }
    }

    class CardItemTypeReference : TypeReference<CardItem>()
}
