/*
 * Loads the dynamic action sheet items for a channel from the synced Couchbase Lite database.
 * getItems builds a live query on the default collection that selects only the items property of
 * the one document whose id is the channel-scoped action-sheet id. parseItems then converts each
 * row's items array into DynamicActionSheetItem objects with Jackson. A corrupted or pathless
 * database, a missing default collection or any exception yields an empty list, and exceptions are
 * also reported through the crash helper.
 */
package app.dashboard.store

import app.facility.data.DynamicActionSheetSource
import app.sync.DatabaseSyncManager
import app.sync.Channel
import app.sync.LiveQuery
import app.tracking.CrashHelper
import com.couchbase.lite.DataSource
import com.couchbase.lite.Expression
import com.couchbase.lite.Meta
import com.couchbase.lite.QueryBuilder
import com.couchbase.lite.SelectResult
import com.evtetec.wdpro.facility.model.DynamicActionSheetItem
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import auth2.hasPath

class DynamicActionSheetRepository(
    private val database: DatabaseSyncManager,
    private val dynamicActionSheetChannel: Channel,
    private val crashHelper: CrashHelper,
) : DynamicActionSheetSource {

    /**
     * Keeps the full generic List type at runtime so Jackson can bind the element type despite
     * erasure.
     */
    private class DynamicActionSheetItemsTypeReference : TypeReference<List<DynamicActionSheetItem>>()

    private fun parseItems(mapper: ObjectMapper, row: Map<String, Any?>): List<DynamicActionSheetItem> {
        /**
         * An empty row or a null items value gives an empty list without calling convertValue.
         */
        return if (row.isNotEmpty() && row["items"] != null) {
            mapper.convertValue(
                row["items"],
                DynamicActionSheetItemsTypeReference(),
            )
        } else {
            emptyList()
        }
    }

    override fun getItems(): List<DynamicActionSheetItem> {
        if (!database.isDbCorrupted && database.database.hasPath) {
            try {
                return database.database.defaultCollection?.let { defaultCollection ->
                    val id = database.scopeToChannel("action-sheet-items", dynamicActionSheetChannel)
                    LiveQuery(
                        QueryBuilder.select(
                            SelectResult.property("items"),
                        ).from(
                            DataSource.collection(defaultCollection),
                        ).where(
                            Meta.id.equalTo(Expression.string(id)),
                        ),
                        deserializer = { mapper, row ->
                            parseItems(mapper, row)
                        },
                    )
                } ?: mutableListOf()
            } catch (e: Exception) {
                // Reports a new exception with a fixed message, then falls through to the empty
                // list below.
                crashHelper.recordHandledException(
                    Exception(
                        "DASH - Error trying to CBDynamicActionSheetDAO::getItems, DB is corrupted or null",
                    ),
                )
            }
        }
        return mutableListOf()
    }
}
