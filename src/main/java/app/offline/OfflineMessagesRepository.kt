/*
 * Reads and edits the local "messages" table for messages written while no live dialog exists, and
 * keeps a per-brand set of event ids in preferences under "OFFLINE_MESSAGES_EVENTS". getMessages
 * builds its SQL with getPendingMessagesQuery and its arguments with getPendingMessagesArgs, which
 * must agree on placeholder count and order. selectDialog moves rows from the "OFFLINE_DIALOG"
 * placeholder to a real dialog id, then closeDialog reports their timestamp range to the listener.
 */
package app.offline

import android.content.ContentValues
import android.text.TextUtils
import app.consumer.PreferenceStore
import app.logging.Logger
import chat.store.ChatEventStore
import com.newrelic.agent.android.instrumentation.Instrumented
import app.conversation.AmsMessageController
import app.conversation.ChatMessage.MessageState
import app.conversation.ChatMessage.MessageType
import app.conversation.Message2
import database.TableStore
import app.model.DialogStatus
import files.FileMessageProvider
import files.FileUploadProgressProvider

@Instrumented
class OfflineMessagesRepository(
    private val preferenceManager: PreferenceStore,
    private val fileMessageProvider: FileMessageProvider,
    private val fileUploadProgressProvider: FileUploadProgressProvider,
    private val offlineMessagesListener: OfflineMessagesListener
) : TableStore("messages"), ChatEventStore  {

    /**
     * Receives results from the repository: onEventDeleted after rows for an event id are removed,
     * and onTimeRangeFound with the oldest and newest timeStamp of a dialog's rows.
     */
    interface OfflineMessagesListener {
        fun onEventDeleted(eventId: String?)
        fun onTimeRangeFound(firstTimestamp: Long, lastTimestamp: Long)
    }

    companion object

    /**
     * Selects message _id values whose status is the OFFLINE ordinal and whose joined dialog row
     * matches a brand_id and state. The two ? placeholders for brand_id and state come first, then
     * one ? per comma-separated rowIds entry, matching the order from getPendingMessagesArgs.
     */
    private fun getPendingMessagesQuery(rowIds: String?): String {
        val whereBuilder = StringBuilder()
        whereBuilder.append("_id")
            .append(" in (select m.")
            .append("_id")
            .append(" from ")
            .append("messages")
            .append(" m , ")
            .append("dialogs")
            .append(" c ")
            .append("where (")
            .append("m.")
            .append("status")
            .append("=")
            .append(MessageState.OFFLINE.ordinal)
            .append(") and c.")
            .append("brand_id")
            .append("=?")
            .append(" and c.").append("state")
            .append("=?")
            .append(" and m.")
            .append("dialogId")
            .append("= c.")
            .append("dialog_id")
        // Rows with uploads still in progress are excluded, so rowIds "4,7" appends " and m._id
        // not in (?,?)". A null or empty rowIds adds no clause.
        if (!TextUtils.isEmpty(rowIds)) {
            Logger.debug("OfflineMessagesRepositoryImpl", "resendAllPendingMessages: There is upload images in progress, ignore these messages rowId: $rowIds")
            whereBuilder.append(" and m.")
                .append("_id")
                .append(" not in (")
                .append(rowIds.orEmpty().split(",").joinToString(",") { "?" })
                .append(")")
        }
        // Closes the outer "_id in (select ..." opened at the start.
        whereBuilder.append(")")
        val pendingMessagesQuery = whereBuilder.toString()
        Logger.debug("OfflineMessagesRepositoryImpl", "getPendingMessagesQuery: where clause: $pendingMessagesQuery")
        return pendingMessagesQuery
    }

    /**
     * Gives brandId, state, then each rowIds entry trimmed, e.g. ("b1", "1", "4", "7") for rowIds
     * "4, 7". The split must match getPendingMessagesQuery so values line up with placeholders.
     */
    private fun getPendingMessagesArgs(brandId: String, rowIds: String?, state: String): Array<String?> {
        return if (!TextUtils.isEmpty(rowIds)) arrayOf<String?>(brandId,
            state) + rowIds.orEmpty().split(",").map { it.trim() } else arrayOf(brandId,
            state)
    }

    /**
     * True if at least one OFFLINE-status message on dialogId "OFFLINE_DIALOG" belongs to a dialog
     * of this brand and has a serverSequence other than -4 and -5. The limit "1" stops at the
     * first match, and any query failure is logged and returned as false.
     */
    override fun isBrandRegistered(brandId: String): Boolean {
        val join = "JOIN dialogs ON " +
                "dialogs.dialog_id" +
                " = " + "messages.dialogId"
        val select = "messages.dialogId = ? " +
                "AND messages.serverSequence != ? " +
                "AND messages.serverSequence != ? " +
                "AND messages.status = ? " +
                "AND dialogs.brand_id = ?"
        val selectionArgs = arrayOf(
            "OFFLINE_DIALOG",
            "-4",
            "-5",
            MessageState.OFFLINE.ordinal.toString(),
            brandId
        )
        return try {
            table().query(join, null, select, selectionArgs, null, null, null, "1")
                .use { it.moveToFirst() }
        } catch (e: Exception) {
            Logger.error("OfflineMessagesRepositoryImpl",
                "areOfflineMessagesExists",
                e)
            false
        }
    }

    /**
     * Replaces the stored set rather than merging into it, which removeEvent and clearBrand rely
     * on to shrink it.
     */
    override fun markEventsRead(brandId: String, eventIds: Set<String?>) {
        preferenceManager.setStringSet("OFFLINE_MESSAGES_EVENTS",
            brandId,
            eventIds)
    }

    /**
     * Returns an empty set when nothing is stored for the brand.
     */
    override fun getEventIds(brandId: String): Set<String> = preferenceManager.getStringSet(
        "OFFLINE_MESSAGES_EVENTS", brandId, HashSet())

    override fun clearAll() {
        // Deletes the offline welcome message
        val selection = StringBuilder()
        // A row is deleted only when timeStamp, serverSequence and eventId all equal the fixed
        // values below.
        selection.append("timeStamp")
            .append(" = ?")
            .append(" AND ")
            .append("serverSequence")
            .append(" = ?")
            .append(" AND ")
            .append("eventId")
            .append(" = ?")
        val selectionArgs = arrayOf(
            "9223372036854775805",
            "-4",
            "KEY_WELCOME_DIALOG_ID-wm"
        )
        val count = table().delete(selection.toString(), selectionArgs)
        // The listener hears of the deletion only when a row was actually removed.
        if (count > 0) {
            offlineMessagesListener.onEventDeleted("KEY_WELCOME_DIALOG_ID-wm")
        }
    }

    /**
     * True if any row has dialogId "KEY_WELCOME_DIALOG_ID" or the given dialogId, together with
     * serverSequence -4 or -5. Errors are logged and give false.
     */
    override fun isDialogOpen(dialogId: String): Boolean {
        val select = "(dialogId = ? OR dialogId = ? )" +
                " AND " +
                "(serverSequence = ? OR serverSequence = ? )"
        val selectionArgs = arrayOf(
            "KEY_WELCOME_DIALOG_ID",
            dialogId,
            "-4",
            "-5"
        )
        return try {
            table().query(null, select, selectionArgs, null, null, null, "1")
                .use { it.moveToFirst() }
        } catch (e: Exception) {
            Logger.error("OfflineMessagesRepositoryImpl",
                "isOfflineWelcomeMessageExists",
                e)
            false
        }
    }

    /**
     * Deletes every message row whose eventId is in the brand's stored set, then empties that set.
     * With an empty set the delete is skipped, but the set is still rewritten as empty.
     */
    override fun clearBrand(brandId: String) {
        val eventIds = getEventIds(brandId)
        if (!eventIds.isEmpty()) {
            // One placeholder per event id
            val placeholders = eventIds.joinToString(",") { "?" }
            table().delete("eventId" + " in ($placeholders)", eventIds.toTypedArray())
        }
        markEventsRead(brandId, HashSet())
    }

    /**
     * Returns consumer messages pending in the brand's open dialogs, skipping those whose eventId
     * is already in eventIds. File messages get their file info looked up by fileId, and the rest
     * get null. A query error is logged and returns whatever was collected before it.
     */
    override fun getMessages(brandId: String, eventIds: Set<String?>): List<Message2?> {
        // Read once so the query text and its arguments use the same row ids.
        val ids = fileUploadProgressProvider.rowIds
        val args = getPendingMessagesArgs(brandId, ids, DialogStatus.OPEN.ordinal.toString())
        val where = getPendingMessagesQuery(ids)
        val list = ArrayList<Message2>()
        try {
            table().query(null, where, args, null, null, null).use {
                if (it != null && it.moveToFirst()) {
                    do {
                        val message = AmsMessageController.fromCursor(it)
                        if (MessageType.isConsumer(message.type) &&
                            !eventIds.contains(message.eventId)
                        ) {
                            val messageFile =
                                if (MessageType.isConsumerFile(message.type))
                                    fileMessageProvider.getFileMessage(message.fileId) else null
                            list.add(Message2(message, null, messageFile))
                        }
                    } while (it.moveToNext())
                }
            }
        } catch (e: Exception) {
            Logger.error("OfflineMessagesRepositoryImpl",
                "Failed to query offline messages",
                e)
        }
        return list
    }

    /**
     * Checks only the stored preference set, not the messages table.
     */
    override fun hasEvent(brandId: String, eventId: String): Boolean {
        return getEventIds(brandId).contains(eventId)
    }

    /**
     * Reassigns every row still on "OFFLINE_DIALOG" to actualDialogId. Only when a row moved does
     * closeDialog report the dialog's time range.
     */
    override fun selectDialog(actualDialogId: String) {
        val values = ContentValues()
        values.put("dialogId", actualDialogId)
        val whereClause = "dialogId" + " =? "
        val whereArgs = arrayOf("OFFLINE_DIALOG")
        val count = table().update(values, whereClause, whereArgs)
        if (count > 0) {
            closeDialog(actualDialogId)
        }
    }

    /**
     * Works on a copy of the stored set and writes it back. An absent eventId still rewrites the
     * set unchanged.
     */
    override fun removeEvent(brandId: String, eventId: String) {
        val eventIds = getEventIds(brandId)
        val toMutableSet = eventIds.toMutableSet()
        toMutableSet.remove(eventId)
        markEventsRead(brandId, toMutableSet)
    }

    /**
     * Passes the MIN and MAX timeStamp of the dialog's rows to onTimeRangeFound. An aggregate
     * query yields one row even when no message matches, so the listener can still be called then.
     */
    override fun closeDialog(dialogId: String) {
        val columns = arrayOf(
            "MIN(" + "timeStamp" + ")", "MAX(" + "timeStamp" + ")"
        )
        val selectionArgs = arrayOf(dialogId)
        table().query(columns, "dialogId" + " = ?", selectionArgs, null, null, null)
            ?.use {
                if (it.moveToFirst()) {
                    offlineMessagesListener.onTimeRangeFound(it.getLong(0), it.getLong(1))
                }
            }
    }

    /**
     * Deletes all rows with this eventId and notifies the listener whether or not any row existed.
     * The preference event-id set is left untouched.
     */
    override fun markEventRead(eventId: String) {
        table().delete("eventId" + " = ?", arrayOf(eventId))
        offlineMessagesListener.onEventDeleted(eventId)
    }
}
