/*
 * Stores dashboard cards as Couchbase Lite documents keyed by their dynamic module id, and reads
 * them back scoped to one feature. upsert converts an item to a map with Jackson, compares it with
 * the stored document, and saves only when a field other than the timestamps changed, stamping
 * WRITE_TIMESTAMP on each save. Reads run select-all queries filtered by the lower-cased feature
 * name, optionally narrowed by moduleId or sourceGroupId, and the nested deserializer turns each
 * row back into a CardItem.
 */
package com.evtetec.wdpro.park.dashboard

import java.util.Locale
import androidx.lifecycle.LiveData
import com.couchbase.lite.DataSource
import com.couchbase.lite.Database
import com.couchbase.lite.Expression
import com.couchbase.lite.MutableDocument
import com.couchbase.lite.PropertyExpression
import com.couchbase.lite.Query
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.couchbase.lite.Where
import com.evtetec.wdpro.dash.couchbase.CBResultList
import com.evtetec.wdpro.dash.couchbase.DocumentDeserializer
import com.evtetec.wdpro.support.dashboard.CardItem
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.common.collect.Lists

class CBDashboardCache(private val database: Database, private val feature: CardItem.Feature) : DashboardCache {

    private val objectMapper: ObjectMapper = ObjectMapper().registerModule(KotlinModule.Builder().build())
    private val mapReference: TypeReference<Map<String, Any>> = object : TypeReference<Map<String, Any>>() {}

    /**
     * Every query is ANDed with this condition, so documents whose feature property differs from
     * the lower-cased feature name are never returned.
     */
    private val featureFieldCondition = featureFieldExpression.equalTo(Expression.string(feature.name.lowercase(Locale.getDefault())))

    /**
     * A null old map or a different key count means changed. Otherwise every key of new except
     * updatedAt must have an equal value in old. Example: old {a=1, updatedAt=5} and new {a=1,
     * updatedAt=9} give false.
     */
    fun hasDocumentChanged(old: Map<String, Any>?, new: Map<String, Any>): Boolean {
        if (old == null || old.size != new.size) {
            return true
        }

        new.forEach {
            if (it.key == "updatedAt") {
                return@forEach
            }

            if (old[it.key] != it.value) {
                return true
            }
        }

        return false
    }

    override fun upsert(item: CardItem) {
        // Items without a dynamic module id are skipped, because that id becomes the document id.
        if (item.dynamicModuleId.isEmpty()) return

        //map passed item to Document and check when to re-create document (if a field changed except WRITE_TIMESTAMP)
        val mappedItem: MutableMap<String, Any> = mutableMapOf()
        mappedItem.putAll(objectMapper.convertValue(item, mapReference))
        //check if existing doc is changed.
        database.getDocument(item.dynamicModuleId)?.let {
            // The stored timestamp is removed so the size check compares the same key set as the
            // freshly mapped item, which has no timestamp yet.
            val existingMap = it.toMap().filter { it.key != DashboardProvider.WRITE_TIMESTAMP }
            if (!hasDocumentChanged(existingMap, mappedItem)) return
        }

        with(MutableDocument(item.dynamicModuleId)) {
            // setData sets the document's properties to exactly the mapped item, so stored fields
            // missing from the item are not carried over.
            setData(mappedItem)
            setLong(DashboardProvider.WRITE_TIMESTAMP, System.currentTimeMillis())
            database.save(this)
        }
    }

    override fun remove(id: CardItem.Module) {
        remove(id.id)
    }

    override fun remove(id: String) {
        // Ids with no stored document are ignored.
        database.getDocument(id)?.let { cachedCard ->
            database.delete(cachedCard)
        }
    }

    override fun getAll(): LiveData<List<CardItem>> {
        return CBResultList(selectAllQuery(), deserializer = CardItemDocumentDeserializer<CardItem>(objectMapper)).asLiveData()
    }

    override fun get(moduleId: String): CardItem? {
        val cardItems = CBResultList(selectByIdQuery(moduleId), deserializer = CardItemDocumentDeserializer<CardItem>(objectMapper))
        // This matches the moduleId property, not the document id that upsert and remove use. It
        // returns null when no document of this feature matches.
        return cardItems.firstOrNull()
    }

    override fun getByGroupId(groupId: String): List<CardItem> {
        val cardItems = CBResultList(selectByGroupIdQuery(groupId), deserializer = CardItemDocumentDeserializer<CardItem>(objectMapper))
        return cardItems
    }

    private fun selectAllQuery(): Query {
        return buildQuery(featureFieldCondition)
    }

    private fun selectByIdQuery(moduleId: String): Query {
        val statement = featureFieldCondition.and(Expression.property("moduleId").equalTo(Expression.string(moduleId)))
        return buildQuery(statement)
    }

    private fun selectByGroupIdQuery(groupId: String): Query {
        val statement = featureFieldCondition.and(Expression.property("sourceGroupId").equalTo(Expression.string(groupId)))
        return buildQuery(statement)
    }

    private fun buildQuery(whereStatement: Expression): Where {
        return QueryBuilder.select(SelectResult.all())
                .from(DataSource.database(database))
                .where(whereStatement)
    }

    class CardReference : TypeReference<CardItem>()

    class CardItemDocumentDeserializer<T : CardItem>(private val mapper: ObjectMapper) : DocumentDeserializer<T> {
        override fun deserialize(objectMapper: ObjectMapper, map: Map<String, Any>): List<T> {
            // SelectResult.all puts each document's properties under a single key in the row, so
            // the first value is the document's property map. The mapper given to the constructor
            // is used, not the objectMapper argument.
            val map1 = map.values.first()
            val items = Lists.newArrayList<T>()
            val item = mapper.convertValue<CardItem>(map1, CardReference())
            if (item != null) {
                items.add(item as T)
            }
            return items
        }

    }

    companion object {
        private val featureFieldExpression: PropertyExpression = Expression.property("feature")
    }
}
