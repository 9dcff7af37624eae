/*
 * Keeps the app's dialog records in two places at once: an in-memory map keyed by dialog id with
 * one active dialog, and rows in a "dialogs" table reached through database(). Server conversation
 * updates are expanded by createDialogs and then applied through updateDialogs, closeDialog or
 * finalizePendingDialog. Placeholder dialogs (TEMP_DIALOG, OFFLINE_DIALOG) stand in for a dialog
 * until the server supplies real ids. Server sequence numbers are tracked per dialog, with
 * out-of-order arrivals parked in a shared set until the gap before them fills. Cache changes
 * happen immediately, while most database writes run later on TaskExecutor or inside returned Task
 * objects, which do nothing until the caller executes or awaits them.
 */
package app.conversation;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import app.cache.DialogCache;
import app.config.CsatKey;
import app.core.ConversationContext;
import app.documents.BroadcastHelper;
import app.documents.ListFilter;
import app.documents.TimeUtils;
import app.errors.ErrorCode;
import app.logging.FlowTag;
import app.logging.SdkLogger;
import app.model.CsatInfo;
import app.model.DialogStatus;
import app.model.DialogType;
import app.model.ResolveType;
import app.model.TtrType;
import app.offline.OfflineChatBrandApi;
import app.offline.OfflineManager;
import app.preferences.CsatSettings;
import app.records.MessageRecord;
import app.storage.BaseRepository;
import app.storage.Task;
import app.storage.TaskExecutor;
import app.task.TaskRunner;

import chat.store.ChatBrandApi;

import com.evdedex.api.response.model.i_2;
import com.evdedex.api.response.model.k_2;
import com.evdedex.infra.c_2;
import com.evdedex.infra.f_2;
import com.evdedex.infra.h_2;
import com.evdedex.infra.l_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import messaging.request.SendMessageRequest;

/**
 * Serves as the DialogCache for other components through findDialog, putInCache, removeFromCache
 * and getActiveDialog. All four read or write only the in-memory map and the active dialog, never
 * the table.
 */
public class DialogRepository extends BaseRepository implements DialogCache {


    /**
     * Shared context that supplies brandManager, conversationManager, messageTasks, ttrTimer, the
     * offline manager, the conversation settings and resolveBrandId.
     */
    protected final ConversationContext facade;
    /**
     * Keyed by dialog id, so the placeholder ids TEMP_DIALOG and OFFLINE_DIALOG sit in the same
     * map as real ids. A dialog is reachable here only while it is stored under its current id;
     * after its id changes it must be put in again.
     */
    private Map<String, Dialog2> dialogCache = new HashMap<>();
    /**
     * Set by setActiveDialog, addDialogToCache and queryActiveDialog. Cleared by closeDialog,
     * closeActiveDialog, removeTempDialog, removeAllDialogs and clearAll. getActiveDialog hides it
     * once it is closed but does not clear it.
     */
    private Dialog2 activeDialog;
    private String currentTarget;
    /**
     * Sequence numbers that arrived ahead of the next expected one. The set is shared by all
     * dialogs rather than kept per dialog, and is drained by processWaitedSequences and
     * removeWaitedSequencesUpTo.
     */
    private HashSet<Integer> waitedSequences = new HashSet<>();
    /**
     * Created once with this repository and handed out unchanged by getUpdateNotifier.
     */
    private final ChatBrandApi updateNotifier;

    public DialogRepository(ConversationContext facade) {
        // The table name given here is the same "dialogs" table that the raw SQL strings in this
        // class name directly.
        super("dialogs");
        this.facade = facade;
        updateNotifier = new OfflineChatBrandApi(this);
    }

    /**
     * Process-wide flag that says whether multi-dialog is supported. It is lazily loaded from
     * SharedPreferences and written back only when it changes.
     */
    private static class MultiDialogSupport {
        private static Boolean supported;

        private static boolean isSupported() {
            // A null field means not loaded yet, so the preference file is read at most once per
            // process. After that the static field answers every call, and a missing key is read
            // as false.
            if (supported == null) {
                SharedPreferences preferences = h_2.instance.getApplicationContext().getSharedPreferences("LP_COMPATIBILITY", Context.MODE_PRIVATE);
                supported = preferences.getBoolean("IS_SUPPORTING_DIALOGS", false);

                if (supported) {
                    SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "Communicating with a new UMS, multi-dialog is supported!");
                } else {
                    SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "Communicating with a legacy UMS, multi-dialog is not supported!");
                }
            }

            return supported;
        }

        /**
         * Compares against isSupported(), so the first call may load the stored value before
         * comparing. Nothing is logged or written when the value is unchanged.
         */
        private static void setSupported(Boolean value) {
            if (isSupported() != value) {
                if (value) {
                    SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "Communicating with UMS that has multi-dialog support!");
                } else {
                    SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "Communicating with UMS that HAS NO multi-dialog support!");
                }
                // The in-memory value changes before the preference write. Because apply()
                // persists asynchronously, later calls in the same process already see the new
                // value.
                supported = value;

                SharedPreferences preferences = h_2.instance.getApplicationContext().getSharedPreferences("LP_COMPATIBILITY", Context.MODE_PRIVATE);
                preferences.edit().putBoolean("IS_SUPPORTING_DIALOGS", value).apply();
            }
        }
    }

    /**
     * Expands a conversation update into Dialog2 objects. An update without dialogs yields exactly
     * one dialog built from the update itself, so the result is never empty.
     */
    public static ArrayList<Dialog2> createDialogs(ConversationUpdate conversationUpdate) {
        ArrayList<Dialog2> result = new ArrayList<>();
        if (conversationUpdate.dialogs == null || conversationUpdate.dialogs.length == 0) {
            result.add(new Dialog2(conversationUpdate));
        } else {
            for (i_2 dialog : conversationUpdate.dialogs) {
                Dialog2 newDialog = new Dialog2(dialog, conversationUpdate);
                result.add(newDialog);
            }
        }

        // Only lists with two or more entries are sorted, which keeps the verbose before/after
        // logging off single-dialog updates.
        if (result.size() > 1) {
            SdkLogger.instance.verbose("AmsDialogs", "Before sort: " + result);
            // The comparison is negated, so the newest start timestamp comes first. Example:
            // starts 100, 300, 200 become 300, 200, 100. closeFirstDialog relies on index 0 being
            // the newest.
            Collections.sort(result, (o1, o2) -> -Long.compare(o1.getStartTimestamp(), o2.getStartTimestamp()));

            SdkLogger.instance.verbose("AmsDialogs", "After sort: " + result);
        }

        return result;
    }

    /**
     * Indexes the sorted dialogs by id. If two dialogs share an id, the one later in the list
     * overwrites the earlier, so the older start timestamp wins.
     */
    public static HashMap<String, Dialog2> createDialogMap(ConversationUpdate conversationUpdate) {
        ArrayList<Dialog2> dialogs = createDialogs(conversationUpdate);
        HashMap<String, Dialog2> result = new HashMap<>(dialogs.size());
        for (Dialog2 dialog : dialogs) {
            result.put(dialog.getDialogId(), dialog);
        }
        return result;
    }

    /**
     * Builds a full row from a dialog for insert or whole-row update. Type and channel are stored
     * as their toString text; state, TTR type and close reason are stored as enum ordinals.
     */
    private static ContentValues toContentValues(Dialog2 newDialog) {
        ContentValues cv = new ContentValues();
        cv.put("conversation_id", newDialog.getConversationId());
        cv.put("dialog_id", newDialog.getDialogId());
        cv.put("dialog_type", newDialog.getDialogType().toString());
        cv.put("channel_type", newDialog.getChannelType().toString());
        cv.put("brand_id", newDialog.getBrandId());
        cv.put("target_id", newDialog.getTargetId());
        // Storing ordinals means reordering DialogStatus, TtrType or ResolveType changes the
        // meaning of rows already saved. A null value is stored as -1.
        cv.put("state", newDialog.getState() != null ? newDialog.getState().ordinal() : -1);
        cv.put("ttr_type", newDialog.getTtrType() != null ? newDialog.getTtrType().ordinal() : -1);
        cv.put("assigned_agent_id", newDialog.getAssignedAgentId());
        cv.put("request_id", newDialog.getRequestId());
        cv.put("close_reason", newDialog.getCloseReason() != null ? newDialog.getCloseReason().ordinal() : -1);
        cv.put("start_timestamp", newDialog.getStartTimestamp());
        cv.put("end_timestamp", newDialog.getEndTimestamp());
        cv.put("last_server_sequence", newDialog.getLastServerSequence());
        cv.put("csat_status", newDialog.getShowedCsat().getValue());
        cv.put("unread_msg_count", newDialog.getUnreadMsgCount());
        return cv;
    }

    /**
     * Returns at most the newest row for the target whose sequence is still -1, excluding the
     * OFFLINE_DIALOG placeholder. The caller owns the returned cursor.
     */
    private Cursor queryUnsequencedDialog(String brandId) {
        return database().rawQuery("SELECT * FROM dialogs WHERE target_id = ? AND last_server_sequence = -1 AND dialog_id != ? ORDER BY start_timestamp DESC limit 1", brandId, "OFFLINE_DIALOG");
    }

    /**
     * Returns the first dialog that is open and has channel type k_2.a_2.MESSAGING. An empty input
     * or no match gives null after an error log.
     */
    public static Dialog2 getOpenDialog(ArrayList<Dialog2> dialogs) {

        if(dialogs.size() == 0){
            SdkLogger.instance.error("AmsDialogs", ErrorCode.ERR_0000008B, "getOpenDialog: Got an empty dialogs list");
            return null;
        }
        ArrayList<Dialog2> openDialog = ListFilter.filter(dialogs, dialog -> dialog.isOpen() && dialog.getChannelType() == k_2.a_2.MESSAGING);
        if(openDialog.size() == 0){
            SdkLogger.instance.error("AmsDialogs", ErrorCode.ERR_0000008C, "getOpenDialog: Missing open dialog in conversation");
            return null;
        }

        // Several matches are only logged; the method still returns the first element of the
        // filtered list.
        if(openDialog.size() > 1){
            SdkLogger.instance.error("AmsDialogs", ErrorCode.ERR_0000008D, "getOpenDialog: Too many simultaneous open dialogs found in conversation: ");
        }

        return openDialog.get(0);
    }

    /**
     * Builds, without running, a task that moves the stored sequence forward only if the row still
     * holds the expected previous value. The task yields true when a row changed.
     */
    private Task<Boolean> sequenceUpdateTask(String dialogId, int newSequence, int newGap, boolean sequenceChanged, Dialog2 currentDialog) {

        return new Task<>(() -> {
            ContentValues contentValues = new ContentValues();
            contentValues.put("last_server_sequence", newSequence);

            // only rows whose stored sequence plus the gap equals the new sequence get updated
            String whereClause = "dialog_id=? and last_server_sequence+" + newGap + " = " + newSequence;
            String[] whereArgs = {dialogId};
            // Example: with gap 3 and new sequence 8, only a row currently storing 5 matches, so a
            // row already moved by another write is left alone.
            int update = database().update(contentValues, whereClause, whereArgs);
            SdkLogger.instance.debug("AmsDialogs", "update sequence " + newSequence + " for " + dialogId + ". gap = " + newGap + ". updated rows = " + update);

            // The broadcast depends on sequenceChanged and the cached dialog, not on whether any
            // row was updated, so listeners can be told even when the guarded write matched
            // nothing.
            if (currentDialog != null && sequenceChanged) {
                broadcastDialogUpdate(currentDialog);
            }

            if (update > 0) {
                return true;
            } else {
                // On a miss, the stored value is read back only for the debug log; the cursor is
                // closed on both branches before returning false.
                String query = "select last_server_sequence from dialogs where dialog_id =?";
                Cursor cursor = database().rawQuery(query, whereArgs);
                if (cursor.moveToFirst()) {
                    SdkLogger.instance.debug("AmsDialogs", "No rows updated! last sequence stored in db : " + cursor.getInt(cursor.getColumnIndex("last_server_sequence")));
                }
                cursor.close();

                return false;
            }
        });

    }

    public static boolean isMultiDialogSupported() {
        return MultiDialogSupport.isSupported();
    }

    /**
     * Gives null unless the cursor holds exactly one readable row, so two matches are treated the
     * same as none. The cursor is closed by readDialogs either way.
     */
    private Dialog2 getFirstDialog(Cursor cursor) {
        ArrayList<Dialog2> dialogs = readDialogs(cursor);
        if (dialogs.size() == 1) {
            return dialogs.get(0);
        } else {
            return null;
        }
    }

    /**
     * Reads every row into Dialog2 objects and always closes the cursor. A null cursor yields an
     * empty list.
     */
    private static ArrayList<Dialog2> readDialogs(Cursor cursor) {
        ArrayList<Dialog2> result = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        Dialog2 dialog = new Dialog2(cursor);
                        result.add(dialog);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                SdkLogger.instance.error("AmsDialogs", ErrorCode.ERR_0000008A, "Exception while reading Dialogs.", e);
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Clears the whole map, not just this brand's dialogs; brandId is used only in the log.
     * Nothing is cleared while the active dialog reports itself active.
     */
    private void removeAllDialogs(String brandId){
        if(activeDialog != null && activeDialog.isActive()) {
            SdkLogger.instance.warn("AmsDialogs", "removeAllDialogsFromMaps: current dialog from brand " + brandId + " is active. Did not remove");
        }
        else{
            dialogCache.clear();
            activeDialog = null;
            SdkLogger.instance.debug("AmsDialogs", "removeAllDialogsFromMaps: Removing all dialogs");
        }
    }

    /**
     * Drops waited sequences at or below the given one. Example: waited {3, 8} with lastSequence 5
     * leaves {8}. Keys are collected first because removing from the set inside its own for-each
     * would throw.
     */
    private void removeWaitedSequencesUpTo(int lastSequence){
        HashSet<Integer> deletedKeys = new HashSet<>();
        for(Integer waitedSeq : waitedSequences){
            if(waitedSeq <= lastSequence){
                SdkLogger.instance.debug("AmsDialogs", "Waited sequence " + waitedSeq + " deleted after query messages!");
                deletedKeys.add(waitedSeq);
            }
        }

        if(!deletedKeys.isEmpty()){
            waitedSequences.removeAll(deletedKeys);
        }
    }

    /**
     * The active-dialog check runs before the cache removal. removeFromCache only deletes the
     * placeholder when its target id matches targetId.
     */
    private void removeTempDialog(String targetId){
        SdkLogger.instance.debug("AmsDialogs", "Removing temp dialog Id: TEMP_DIALOG target Id: " + targetId);
        if (activeDialog != null && activeDialog.getDialogId().equals("TEMP_DIALOG")) {
            SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "removeDialog: Cleaning active dialog: " + activeDialog.getDialogId());
            activeDialog = null;
        }
        removeFromCache(targetId, "TEMP_DIALOG");
    }

    /**
     * Applies a message-query response to a dialog: it finds the highest sequence carried by the
     * records, advances the dialog's sequence, and starts storing the messages. Every path ends in
     * exactly one completion call.
     */
    private void processQueryMessages(Dialog2 dialog, ArrayList<MessageRecord> records, boolean includeMessaging, boolean shouldSendUpdateBroadcast, f_2<Dialog2, Exception> completion) {
        if(records.size() == 0){
            SdkLogger.instance.debug("AmsDialogs", "No messages in query response.");
            // An unsequenced dialog (-1) is validated as moving to 0 with gap 1, which passes
            // because -1 + 1 = 0. For a cached dialog at 5 the check would need 5 + 1 = 5 and
            // fails, so no task is returned.
            int dialogLastSequence = dialog.getLastServerSequence() == -1 ? 0 : dialog.getLastServerSequence();
            Task<Boolean> validateSequence = validateSequence(dialog.getDialogId(), dialogLastSequence, 1, shouldSendUpdateBroadcast);
            if(validateSequence != null) validateSequence.execute();
            // An empty response is reported as an error even after the sequence work above.
            completion.onError(new Exception("Empty results - no messages"));
            return;
        }

        int eventServerSequence = -1;
        // Scans from the end and takes the first record with a sequence of 0 or more. Example:
        // sequences [3, 4, -1] give 4. If every record is -1, the value stays -1.
        for(int i=records.size()-1; i>=0; i--){
            if(records.get(i).sequence > -1){
                eventServerSequence = records.get(i).sequence;
                break;
            }
        }
        SdkLogger.instance.debug("AmsDialogs", dialog.getDialogId() + " - Last sequence event received in query messages response: " + eventServerSequence);

        // Only a value strictly below the stored sequence counts as stale. A value equal to it
        // goes to the else branch with a gap of 0.
        if (eventServerSequence == -1 || eventServerSequence < dialog.getLastServerSequence()) {
            SdkLogger.instance.debug("AmsDialogs", dialog.getDialogId() + " - didn't receive any new sequence " + eventServerSequence);
            // For a dialog that is not closed, nothing is written and completion succeeds at once.
            // For a closed dialog, the records are first stored through the message update task
            // and completion fires from its result.
            if(!dialog.isClosed()){
                completion.onSuccess(dialog);
            }
            else{
                facade.messageTasks.createUpdateTask(records, dialog.getDialogId()).onResult(dialog1 -> {
                    SdkLogger.instance.debug("AmsDialogs", "Finished updating " + records.size() + " messages for dialog id " + dialog.getDialogId());
                    completion.onSuccess(dialog);
                }).execute();
            }
        } else {
            // Example: stored 4 and event 9 give gap 5, so validateSequence checks 4 + 5 = 9 and
            // moves the dialog to 9.
            int gap = eventServerSequence - dialog.getLastServerSequence();
            Task<Boolean> validate = validateSequence(dialog.getDialogId(), eventServerSequence, gap, shouldSendUpdateBroadcast);
            if (validate != null) {
                // Awaiting means the guarded sequence write finishes before the message query task
                // is created. A null task means validation failed and the write is skipped.
                validate.await();
            }

            String resolvedBrandId = facade.resolveBrandId(dialog.getTargetId());
            long startTime = facade.brandManager.getTimestamp(dialog.getBrandId());
            // The brand start timestamp and the resolved brand id are passed along with the
            // records. This task is started without waiting, so completion can fire before the
            // messages are stored.
            facade.messageTasks.createQueryTask(records, dialog, resolvedBrandId, dialog.getBrandId(), dialog.getTargetId(), dialog.getDialogId(), dialog.getConversationId(),startTime, includeMessaging, shouldSendUpdateBroadcast).execute();

            completion.onSuccess(dialog);
        }
    }

    /**
     * Announces a closed dialog with its target, id and the given agent id. It is sent after the
     * closed state has been written.
     */
    private static void broadcastDialogClosed(Dialog2 dialog, String agentId) {

        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", agentId);
        SdkLogger.instance.debug("AmsDialogs", "Sending dialog autoClosed update with : " + bundle);
        BroadcastHelper.send("BROADCAST_UPDATE_DIALOG_CLOSED", bundle);
    }

    /**
     * Carries the dialog state as an ordinal and the CSAT status as its int value, so receivers
     * must decode them the same way the table does.
     */
    private static void broadcastCsatUpdate(Dialog2 dialog){
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        bundle.putInt("KEY_DIALOG_STATE", dialog.getState().ordinal());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", dialog.getAssignedAgentId());
        bundle.putInt("KEY_DIALOG_SHOWED_CSAT", dialog.getShowedCsat().getValue());
        SdkLogger.instance.debug("AmsDialogs", "Sending dialog CSAT update with : " + bundle);
        BroadcastHelper.send("BROADCAST_UPDATE_CSAT_DIALOG", bundle);
    }


    private static void broadcastNewDialogMessage(Dialog2 dialog){
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        SdkLogger.instance.debug("AmsDialogs", "Sending dialog update with : " + bundle);
        BroadcastHelper.send("BROADCAST_UPDATE_NEW_DIALOG_MSG", bundle);
    }

    /**
     * The general dialog-changed broadcast used after most writes. The state is sent as an
     * ordinal.
     */
    private static void broadcastDialogUpdate(Dialog2 dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        bundle.putString("DIALOG_ID", dialog.getDialogId());
        bundle.putInt("KEY_DIALOG_STATE", dialog.getState().ordinal());
        bundle.putString("KEY_DIALOG_ASSIGNED_AGENT", dialog.getAssignedAgentId());
        SdkLogger.instance.debug("AmsDialogs", "Sending dialog update with : " + bundle);
        BroadcastHelper.send("BROADCAST_UPDATE_DIALOG", bundle);
    }

    /**
     * Only the target id is sent, so receivers must look up the new unread count themselves.
     */
    private static void broadcastUnreadUpdate(Dialog2 dialog) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DIALOG_TARGET_ID", dialog.getTargetId());
        SdkLogger.instance.debug("AmsDialogs", "Sending dialog update with : " + bundle);
        BroadcastHelper.send("BROADCAST_UPDATE_DIALOG_UNREAD_MSG", bundle);
    }

    public static void setMultiDialogSupport(boolean isSupported) {
        MultiDialogSupport.setSupported(isSupported);
    }

    /**
     * When the condition holds, the dialog goes into the map (and becomes active if not closed)
     * and an update is broadcast immediately, with no database write.
     */
    private void cacheDialog(String targetId, Dialog2 dialog) {
        Dialog2 currentDialog = findDialog(targetId);
        if (currentDialog != null || dialog != null) {
            addDialogToCache(dialog);
            broadcastDialogUpdate(dialog);
        }
    }

    /**
     * Returns false when CSAT was not requested or the close reason is timeout or system.
     * Otherwise the result depends on whether the CSAT window is still open.
     */
    private boolean shouldShowCsat(ResolveType closeReason, String targetId, long dialogEndTs, boolean showCsat){
        if(showCsat){
            if(Dialog2.isTimeoutOrSystem(closeReason)){
                SdkLogger.instance.debug("AmsDialogs", "Updating closed dialog. Close Reason = System. do not update UI.");
                return false;
            }
            showCsat = isCsatWindowOpen(targetId, dialogEndTs, showCsat);
        }

        return showCsat;
    }

    /**
     * Open dialogs also become the active dialog through setActiveDialog, which skips COBROWSE
     * ones. The put that follows stores every dialog regardless.
     */
    private void addDialogToCache(Dialog2 dialog) {
        if(!dialog.isClosed()) {
            setActiveDialog(dialog);
        }
        putInCache(dialog);
        SdkLogger.instance.debug("AmsDialogs", "Putting dialog in dialogs ,ap. Dialog ID: " + dialog.getDialogId() + " targetId: " + dialog.getTargetId());
    }

    /**
     * An expiration of 0 minutes means no limit, so showCsat passes through unchanged.
     */
    private boolean isCsatWindowOpen(String targetId, long dialogEndTs, boolean showCsat) {
        int expirationInMinutes = CsatSettings.getExpirationMinutes(CsatKey.EXPIRATION);
        if (expirationInMinutes != 0) {
            long enqueueTime = facade.brandManager.getTimestamp(targetId);
            // The end time is the brand timestamp plus the dialog end timestamp. With a 60-minute
            // expiration the limit is 3,600,000 ms, so a gap of 4,000,000 ms since endTime turns
            // CSAT off.
            long endTime = enqueueTime + dialogEndTs;
            if (System.currentTimeMillis() - endTime > TimeUnit.MINUTES.toMillis(expirationInMinutes)) {
                showCsat = false;
                SdkLogger.instance.debug("AmsDialogs", "Closing dialog - time expired for CSAT. endTime = " + endTime + " expirationInMinutes = " + expirationInMinutes);
            }
        }

        return showCsat;
    }

    /**
     * Merges server values into the cached dialog field by field and records only the changed
     * columns. Dialogs that are not cached are ignored.
     */
    private void updateDialogFromServer(Dialog2 dialog, final ConversationUpdate conversationUpdate) {
        Dialog2 currentDialog = findDialog(dialog.getDialogId());
        if (currentDialog == null) {
            return;
        }

        ContentValues contentValues = new ContentValues();
        final DialogStatus state = dialog.getState();
        // Each block changes memory immediately and adds the matching column, so the database
        // write later covers exactly what differed.
        if (currentDialog.getState() != state) {
            currentDialog.setState(state);
            contentValues.put("state", state != null ? state.ordinal() : -1);
        }
        if (currentDialog.getTtrType() != dialog.getTtrType()) {
            currentDialog.setTtrType(dialog.getTtrType());
            // A changed TTR type starts the matching timer for URGENT or NORMAL; other values
            // start no timer.
            switch (dialog.getTtrType()) {
                case URGENT:
                    facade.ttrTimer.startUrgentTimer();
                    break;
                case NORMAL:
                    facade.ttrTimer.startNormalTimer();
                    break;
            }
            contentValues.put("ttr_type", dialog.getTtrType().ordinal());
        }

        if (currentDialog.getRequestId() != conversationUpdate.requestId) {
            currentDialog.setRequestId(conversationUpdate.requestId);
            contentValues.put("request_id", conversationUpdate.requestId);
        }

        if (!TextUtils.equals(currentDialog.getConversationId(), dialog.getConversationId())) {
            currentDialog.setConversationId(dialog.getConversationId());
            contentValues.put("conversation_id", dialog.getConversationId());
        }

        final String assignedAgentId = dialog.getAssignedAgentId();
        if (!TextUtils.equals(currentDialog.getAssignedAgentId(), assignedAgentId)) {
            currentDialog.setAssignedAgentId(assignedAgentId);
            contentValues.put("assigned_agent_id", assignedAgentId);
        }

        // The unread broadcast is sent at once on the caller's thread, ahead of the database
        // write, which is queued below.
        if (currentDialog.getUnreadMsgCount() != dialog.getUnreadMsgCount()) {
            currentDialog.setUnreadMsgCount(dialog.getUnreadMsgCount());
            contentValues.put("unread_msg_count", dialog.getUnreadMsgCount());
            broadcastUnreadUpdate(currentDialog);
        }

        if (currentDialog.getStartTimestamp() != dialog.getStartTimestamp()) {
            currentDialog.setStartTimestamp(dialog.getStartTimestamp());
            contentValues.put("start_timestamp", dialog.getStartTimestamp());
        }

        // The id and type are added only after a change was found, so an update with no
        // differences writes nothing and sends no general broadcast.
        if (contentValues.size() > 0) {
            final String dialogId = currentDialog.getDialogId();
            contentValues.put("dialog_id", dialogId);
            contentValues.put("dialog_type", currentDialog.getDialogType().toString());

            // The row is matched by dialog id and the broadcast follows the write, so listeners
            // that reread the table see the new values.
            TaskExecutor.execute(() -> {
                database().update(contentValues, "dialog_id=?", new String[]{String.valueOf(dialogId)});
                broadcastDialogUpdate(currentDialog);
                SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "Updated new dialog's data in DB. Dialog: " + dialogId);
            });
        }

    }

    /**
     * Advances a dialog's sequence in memory when last + gap equals the new sequence, and returns
     * the guarded database task for it. Null means the numbers did not line up.
     */
    private Task<Boolean> validateSequence(String dialogId, int currentSequence, int gap, boolean sequenceChanged) {

        Dialog2 currentDialog = findDialog(dialogId);

        if (currentDialog != null) {

            long last_server_sequence = currentDialog.getLastServerSequence();
            // Example: last 5, gap 1, new 7 fails because 5 + 1 = 6, so memory and the waited set
            // are left unchanged.
            if (last_server_sequence + gap != currentSequence) {
                SdkLogger.instance.debug("AmsDialogs", "Failed! Got an unexpected sequence!! last sequence = " + last_server_sequence + " gap = " + gap+ ", new unexpected sequence : " + currentSequence);
                    return null;
                }
            currentDialog.updateLastServerSequence(currentSequence);
            SdkLogger.instance.debug("AmsDialogs", "Got an expected sequence!! last sequence = " + last_server_sequence + " gap = " + gap+ ", new current sequence : " + currentSequence);
            // Accepting a sequence discards any waited numbers it has already passed.
            removeWaitedSequencesUpTo(currentSequence);
        }

        // A dialog missing from the map skips the memory check entirely and still gets a task.
        // That task's write applies only if the stored row lines up with the gap.
        return sequenceUpdateTask(dialogId, currentSequence, gap, sequenceChanged, currentDialog);
    }

    /**
     * Creates the placeholder dialog used before the server assigns ids. It is cached and made
     * active at once, and its row is inserted later on the executor.
     */
    private void createTempDialog(String conversationId, String brandId, DialogStatus state, long requestId) {
        final Dialog2 newDialog = new Dialog2(conversationId, brandId);
        newDialog.setConversationId("TEMP_CONVERSATION");
        newDialog.setDialogId("TEMP_DIALOG");
        newDialog.setChannelType(k_2.a_2.MESSAGING);
        newDialog.setDialogType(DialogType.MAIN);
        newDialog.setState(state);
        newDialog.setTtrType(TtrType.NORMAL);
        newDialog.setRequestId(requestId);
        // Caching happens right away, so findDialog("TEMP_DIALOG") works before the insert below
        // has run.
        addDialogToCache(newDialog);

        final ContentValues cv = new ContentValues();
        cv.put("dialog_type", newDialog.getDialogType().toString());
        // The row starts with sequence 0, an unread count of -1, an empty agent id and the current
        // time as its start. The broadcast is sent after the insert.
        TaskExecutor.execute(() -> {
            cv.put("dialog_id", newDialog.getDialogId());
            cv.put("conversation_id", newDialog.getConversationId());
            cv.put("brand_id", newDialog.getBrandId());
            cv.put("target_id", newDialog.getTargetId());
            cv.put("state", newDialog.getState().ordinal());
            cv.put("ttr_type", newDialog.getTtrType().ordinal());
            cv.put("assigned_agent_id", "");
            cv.put("request_id", newDialog.getRequestId());
            cv.put("last_server_sequence", 0L);
            cv.put("unread_msg_count", -1);
            cv.put("start_timestamp", System.currentTimeMillis());
            database().insert(cv);
            SdkLogger.instance.debug("AmsDialogs", "create New Pending Dialog - temp ID = " + newDialog.getDialogId());
            broadcastDialogUpdate(newDialog);
        });
    }

    /**
     * Follows the chain of waited sequences that come right after the dialog's current one.
     * Example: last 5 with waited {6, 7, 9} moves to 7, removes 6 and 7, and leaves 9.
     */
    private boolean processWaitedSequences(Dialog2 currentDialog, boolean sequenceChanged) {
        int dialogLastSequence = currentDialog.getLastServerSequence() + 1;
        boolean toWait = true;
        HashSet<Integer> deletedKeys = new HashSet<>();
        while(toWait){
            if(waitedSequences.contains(dialogLastSequence)){
                SdkLogger.instance.debug("AmsDialogs", "Waited sequence " + dialogLastSequence + " this is the new last server sequence!");
                deletedKeys.add(dialogLastSequence);
                currentDialog.updateLastServerSequence(dialogLastSequence);
                dialogLastSequence++;
                sequenceChanged = true;
            }
            else{
                toWait = false;
            }
        }

        if(!deletedKeys.isEmpty()){
            waitedSequences.removeAll(deletedKeys);
        }

        // Returns true when the caller already had a change or when at least one waited sequence
        // was consumed here.
        return sequenceChanged;
    }

    /**
     * Adjusts the stored request counter by value through a read-modify-write on the executor.
     * Example: stored 2 with value -1 writes 1; a missing row reads as 0.
     */
    private void updateRequestCounter(String dialogId, final int value) {
        TaskExecutor.execute(() -> {
            int currentCounter = 0;

            String[] columns = {"concurrent_requests_counter"};
            String selection = "dialog_id = ? ";
            String[] selectionArgs = {dialogId};

            try (Cursor cursor = database().query(
                    columns, // The columns to return from the query
                    selection, // The columns for the WHERE clause
                    selectionArgs, // The values for the WHERE clause
                    null,
                    null,
                    null)
            ) {
                if (cursor != null && cursor.moveToFirst()) {
                    currentCounter = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
                }

                SdkLogger.instance.debug("AmsDialogs", "update request for dialog in DB: " + dialogId + ", requests in progress: " + currentCounter + " added value = " + value);

                ContentValues cv = new ContentValues();
                cv.put("concurrent_requests_counter", currentCounter + value);

                database().update(cv, "dialog_id=?", new String[]{String.valueOf(dialogId)});
            }
        });
    }

    /**
     * Persists whatever sequence the dialog already holds in memory, without the gap guard.
     */
    private void updateLastServerSequence(Dialog2 dialog){
        updateSequenceWithoutGap(dialog, dialog.getLastServerSequence());
    }

    /**
     * Writes the sequence unconditionally by dialog id, then updates memory and broadcasts, all on
     * the executor. This differs from sequenceUpdateTask, which writes only when the stored value
     * lines up.
     */
    private void updateSequenceWithoutGap(Dialog2 dialog, int sequenceId){
        TaskExecutor.execute(() -> {

            ContentValues contentValues = new ContentValues();
            contentValues.put("last_server_sequence", sequenceId);

            String[] args = {dialog.getDialogId()};
            int update = database().update(contentValues, "dialog_id=?", args);
            SdkLogger.instance.debug("AmsDialogs","update sequence in db " + sequenceId + " for " + dialog.getDialogId()  + " without gap. updated rows = " + update);
            dialog.updateLastServerSequence(sequenceId);
            broadcastDialogUpdate(dialog);
        });
    }

    /**
     * The task finds the newest unsequenced dialog for the brand, caches it without making it
     * active, loads its conversation and that conversation's dialogs, and hands them to a
     * TaskRunner.
     */
    public Task<Dialog2> loadUnsequencedDialog(String brandId) {
        return new Task<>(() -> {
            Dialog2 dialog = null;
            try (Cursor cursor = queryUnsequencedDialog(brandId)) {
                if (cursor != null && cursor.moveToFirst()) {
                    dialog = getFirstDialog(cursor);
                    putInCache(dialog);
                    TaskRunner taskRunner = new TaskRunner(facade);
                    // Both loads are awaited inside this task, so it blocks until they finish.
                    Conversation conversation = facade.conversationManager.fetchConversationById(dialog.getConversationId()).await();
                    ArrayList<Dialog2> dialogs =  facade.dialogRepository.queryDialogsByConversation(conversation.getId()).await();
                    taskRunner.processConversation(conversation, dialogs);
                }
            } catch (Exception e) {
                return null;
            }
            return dialog;
        });
    }

    public String getCurrentTarget() {
        return currentTarget;
    }

    /**
     * Answers from the map when it can. Otherwise it runs a database lookup whose result is passed
     * to completion but not cached.
     */
    public void getDialog(final String dialogId, final f_2<Dialog2, Exception> completion) {

        Dialog2 dialog = dialogCache.get(dialogId);
        if (dialog != null) {
            completion.onSuccess(dialog);
            return;
        }

        queryDialogById(dialogId).onResult(dialog1 -> {
            if (dialog1 != null) {
                completion.onSuccess(dialog1);
            } else {
                completion.onError(new Exception("Dialog not found"));
            }
        }).execute();
    }

    /**
     * Scans only cached dialogs, so dialogs that exist only in the table are not included. A null
     * id gives an empty list.
     */
    public ArrayList<Dialog2> getDialogsByConversation(String convId){
        ArrayList<Dialog2> result = new ArrayList<>();
        if(convId != null) {
            for (Map.Entry<String, Dialog2> entry : dialogCache.entrySet()) {
                Dialog2 tmp = entry.getValue();
                if (convId.equals(tmp.getConversationId())) {
                    result.add(tmp);
                }
            }
        }

        return result;
    }

    public ChatBrandApi getUpdateNotifier() {
        return updateNotifier;
    }

    /**
     * True when a row with the fixed id KEY_WELCOME_DIALOG_ID exists. The cursor is closed in
     * finally on both outcomes.
     */
    public Task<Boolean> hasWelcomeDialog() {
        return new Task<>(() -> {
            Cursor cursor = database().rawQuery("select * from dialogs where dialog_id = ?", "KEY_WELCOME_DIALOG_ID");
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return true;
                    }
                } finally {
                    cursor.close();
                }
            }
            return false;
        });
    }

    /**
     * On the executor, loads the newest open or pending row for the target (highest _id) and
     * caches and broadcasts it through cacheDialog.
     */
    public void restoreCurrentDialog(final String brandId) {
        TaskExecutor.execute(() -> {
            String[] selectionArgs = {brandId, String.valueOf(DialogStatus.OPEN.ordinal()), String.valueOf(DialogStatus.PENDING.ordinal())};
            Cursor cursor = database().query(
                    null,
                    "target_id=? and state in (?, ?) order by _id desc limit 1",
                    selectionArgs,
                    null,
                    null,
                    null);

            ArrayList<Dialog2> dialogs = readDialogs(cursor);
            for (Dialog2 dialog : dialogs) {
                SdkLogger.instance.debug("AmsDialogs", "Setting current dialog for " + brandId + ". dialog id = " + dialog.getDialogId());
                cacheDialog(brandId, dialog);
            }
        });
    }

    /**
     * In memory, an active dialog that is PENDING or QUEUED is closed with the current time. The
     * queued database change touches only PENDING rows and matches on brand_id.
     */
    public void markPendingDialogsClosed(String targetId) {

        if (activeDialog != null) {
            if (activeDialog.getState() == DialogStatus.PENDING ||
                    activeDialog.getState() == DialogStatus.QUEUED) {
                activeDialog.setState(DialogStatus.CLOSE);
                activeDialog.setEndTimestamp(TimeUtils.now());
            }
        }

        TaskExecutor.execute(() -> {
            // The count is wrapped in an Object array so String.format receives it as its varargs
            // argument for %d.
            Object[] objects = new Object[1];
            ContentValues cv = new ContentValues();
            cv.put("state", DialogStatus.CLOSE.ordinal());

            String whereClause = "state =? AND brand_id = ?";
            String[] whereArgs = {String.valueOf(DialogStatus.PENDING.ordinal()), targetId};
            int update = database().update(cv, whereClause, whereArgs);

            objects[0] = update;
            SdkLogger.instance.debug("AmsDialogs", String.format(Locale.ENGLISH, "Updated %d pending dialog as Closed on DB", objects));
        });
    }

    /**
     * Uses the active dialog only if it belongs to the brand, is OPEN or PENDING, and has channel
     * type k_2.a_2.MESSAGING. Otherwise it falls back to the table.
     */
    public Task<Dialog2> queryActiveDialog(String brandId) {
        return new Task<>(() -> {
            if ((activeDialog != null) && activeDialog.getBrandId().equals(brandId)) {
                if ((activeDialog.getState() == DialogStatus.OPEN || activeDialog.getState() == DialogStatus.PENDING) && activeDialog.getChannelType() == k_2.a_2.MESSAGING) {
                    return activeDialog;
                } else {
                    SdkLogger.instance.error("AmsDialogs", ErrorCode.ERR_00000089, "queryActiveDialog: Impossible case! The active dialog is not open");
                }
            }

            // Rows are matched on target_id, while the memory check above compares brand id.
            String[] selectionArgs = {brandId, String.valueOf(DialogStatus.OPEN.ordinal()), String.valueOf(DialogStatus.PENDING.ordinal()), k_2.a_2.MESSAGING.toString()};
            Cursor cursor = database().query(null, "target_id=? and state in (?, ?) and channel_type =? order by _id desc", selectionArgs, null, null, null);
            ArrayList<Dialog2> dialogs = readDialogs(cursor);
            if (dialogs.size() == 0) {
                SdkLogger.instance.debug("AmsDialogs", "queryActiveDialog: Active dialog not found in DB");
                return null;
            } else {
                if (dialogs.size() > 1)
                    SdkLogger.instance.warn("AmsDialogs", "queryActiveDialog: More than 1 open dialogs found in DB");
                // The newest matching row, by _id, becomes the active dialog as a side effect of
                // running this task.
                activeDialog = dialogs.get(0);
                return activeDialog;
            }
        });
    }

    /**
     * Yields null when the id has no row or more than one row, because getFirstDialog accepts only
     * a single match.
     */
    public Task<Dialog2> queryDialogById(String dialogId) {
        return new Task<>(() -> {
            Cursor cursor = database().rawQuery("select * from dialogs where dialog_id = ?", dialogId);
            if (cursor != null) {
                Dialog2 dialog = getFirstDialog(cursor);
                return dialog;
            }
            return null;
        });
    }

    /**
     * Gives the list read from the cursor, or an empty list when no cursor came back.
     */
    public Task<ArrayList<Dialog2>> queryDialogsByConversation(String convId) {
        return new Task<>(() -> {
            Cursor cursor = database().rawQuery("select * from dialogs where conversation_id = ?", convId);
            ArrayList<Dialog2> dialogs = null;
            if (cursor != null) {
                dialogs = readDialogs(cursor);
                return dialogs;
            }
            return dialogs != null ? dialogs : new ArrayList<>();
        });
    }

    /**
     * Lists open or pending dialogs of a conversation, newest _id first, straight from the table.
     */
    public Task<ArrayList<Dialog2>> queryOpenDialogs(String convId) {
        return new Task<>(() -> {
            String[] selectionArgs = {convId, String.valueOf(DialogStatus.OPEN.ordinal()), String.valueOf(DialogStatus.PENDING.ordinal())};
            Cursor cursor = database().query(null, "conversation_id=? and state in (?, ?) order by _id desc", selectionArgs, null, null, null);
            ArrayList<Dialog2> dialogs = readDialogs(cursor);
            return dialogs;
        });
    }

    /**
     * The value is used as a dialog id: it is looked up in the id-keyed map and matched against
     * dialog_id by updateRequestCounter. The in-memory counter changes only for cached dialogs,
     * while the stored one is decremented regardless.
     */
    public void removeUpdateRequest(String conversationId) {
        Dialog2 dialog = findDialog(conversationId);
        if(dialog != null){

            int inProgress = dialog.getConcurrentRequestsCounter() - 1;
            SdkLogger.instance.debug("AmsDialogs", "removing update request for dialog ID: " + conversationId + ", requests in progress: " + inProgress);
            dialog.setConcurrentRequestsCounter(inProgress);
        }

        updateRequestCounter(conversationId, -1);
    }

    /**
     * Stops the tracker of a cached dialog; ids not in the map are ignored.
     */
    public void stopDialogTasks(String dialogId){
        Dialog2 dialog = findDialog(dialogId);
        if(dialog != null) {
            dialog.getTracker().stop();
        }
    }

    /**
     * Prefers the cached dialog and otherwise awaits a database lookup. The lookup result is used
     * for this call but not cached.
     */
    public void processQueryResponse(String dialogId, ArrayList<MessageRecord> records, boolean includeMessaging, boolean shouldSendUpdateBroadcast, f_2<Dialog2, Exception> completion){
        Dialog2 dialog = findDialog(dialogId);
        if(dialog == null){
            dialog = queryDialogById(dialogId).await();
            if(dialog != null) {
                processQueryMessages(dialog, records, includeMessaging, shouldSendUpdateBroadcast, completion);
            }
        }
        else{
            processQueryMessages(dialog, records, includeMessaging, shouldSendUpdateBroadcast, completion);
        }
    }

    @Override
    public Dialog2 findDialog(String conversationId) {
        return dialogCache.get(conversationId);
    }

    public void setCurrentTarget(String brandId) {
        currentTarget = brandId;
    }

    /**
     * Null and COBROWSE dialogs are ignored, so a cobrowse dialog never replaces the messaging
     * dialog as the active one.
     */
    public void setActiveDialog(Dialog2 dialog) {
        if (dialog == null) {
            return;
        }

        if(dialog.getChannelType().equals(k_2.a_2.COBROWSE)){
            return;
        }

        if (activeDialog != null && !activeDialog.getDialogId().equals(dialog.getDialogId())) {
            SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "Setting a new active dialog: " + dialog.getDialogId());
        }

        // Also stores the dialog in the map under its current id.
        dialogCache.put(dialog.getDialogId(), dialog);
        activeDialog = dialog;
    }

    /**
     * The dialog is removed only when it is cached under this id and its target id equals
     * targetId.
     */
    @Override
    public void removeFromCache(String targetId, String dialogId) {
        Dialog2 dialog = dialogCache.get(dialogId);
        if (dialog != null && dialog.getTargetId().equals(targetId)) {
            dialogCache.remove(dialogId);
            SdkLogger.instance.debug("AmsDialogs", "Removed dialog from cache: " + dialogId);
        } else {
            SdkLogger.instance.debug("AmsDialogs", "Dialog not found in cache: " + dialogId);
        }
    }

    /**
     * Calls flush on the tracker of every cached dialog.
     */
    public void flushDialogTasks(){
        for (Dialog2 dialog: dialogCache.values()){
            dialog.getTracker().flush();
        }
    }

    /**
     * Mirrors removeUpdateRequest with +1: the memory counter changes for cached dialogs only,
     * while the stored counter is incremented regardless.
     */
    public void addUpdateRequest(String conversationId) {
        Dialog2 dialog = findDialog(conversationId);
        if(dialog != null) {
            int requestsInProgress = dialog.getConcurrentRequestsCounter() + 1;
            SdkLogger.instance.debug("AmsDialogs", "adding update request in progress for dialog: " + conversationId + ", requests in progress: " + requestsInProgress);
            dialog.setConcurrentRequestsCounter(requestsInProgress);
        }

        updateRequestCounter(conversationId, 1);
    }

    /**
     * Closes a dialog in two stages. Memory is updated immediately, covering the cached copy's
     * fields, the CSAT status and clearing the active dialog, while the returned task reconciles
     * the table.
     */
    public Task<Dialog2> closeDialog(ConversationUpdate conversationUpdate, final Dialog2 newDialog, boolean showCsat) {

        SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "updateClosedDialog: Closing dialog: " + newDialog.getDialogId());
        newDialog.setState(DialogStatus.CLOSE);
        String targetId = newDialog.getTargetId();
        // Decides CSAT using the close reason and end timestamp, and the CSAT status is then
        // derived from the update together with that decision.
        final boolean displayCsat = shouldShowCsat(newDialog.getCloseReason(), targetId, newDialog.getEndTimestamp(), showCsat);
        CsatInfo.CsatStatus showedCsat = TabColorStyler.resolveCsatStatus(conversationUpdate, displayCsat);

        Dialog2 dialog = dialogCache.get(newDialog.getDialogId());
        if (dialog != null) {
            // Close details are copied and the tracker is cancelled only the first time; a dialog
            // already closed just gets its CSAT status refreshed.
            if (dialog.getState() != DialogStatus.CLOSE) {
                SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "Closing dialog " + dialog.getDialogId() + ", close reason:" + newDialog.getCloseReason() + ", close ts:" + newDialog.getEndTimestamp());
                dialog.getTracker().cancel();
                dialog.setCloseReason(newDialog.getCloseReason());
                dialog.setEndTimestamp(newDialog.getEndTimestamp());
                dialog.setAssignedAgentId(newDialog.getAssignedAgentId());
                dialog.setState(DialogStatus.CLOSE);
            }

            dialog.setShowedCsat(showedCsat);
        }

        if (activeDialog != null && activeDialog.getDialogId().equals(newDialog.getDialogId())) {
            SdkLogger.instance.logFlow("AmsDialogs", FlowTag.DIALOGS, "updateClosedDialog: Cleaning active dialog: " + activeDialog.getDialogId());
            activeDialog = null;
        }

        // The task has three outcomes. A missing row is inserted and returns the dialog without
        // broadcasts. An open row is closed, broadcast and returned. A row that was already closed
        // updates CSAT, broadcasts, and yields null.
        return new Task<>(() -> {
            Cursor cursor = database().query(null, "dialog_id=?", new String[]{newDialog.getDialogId()}, null, null, null);
            Dialog2 currentDialog = getFirstDialog(cursor);

            // The cache copy may already show CLOSE, so this branch decides from the stored row
            // instead.
            if (currentDialog == null) {
                SdkLogger.instance.info("AmsDialogs", "Old dialog " + newDialog.getDialogId() + " does not exist in DB. creating new one closed conversation, close reason:" + newDialog.getCloseReason() + ", close ts:" + newDialog.getEndTimestamp());
                database().insert(toContentValues(newDialog));
                return newDialog;

            } else if (currentDialog.getState() != DialogStatus.CLOSE) {
                SdkLogger.instance.debug("AmsDialogs", "Closing current dialog.. ");
                currentDialog.setState(DialogStatus.CLOSE);
                currentDialog.setCloseReason(newDialog.getCloseReason());
                currentDialog.setEndTimestamp(newDialog.getEndTimestamp());
                currentDialog.setAssignedAgentId(newDialog.getAssignedAgentId());

                currentDialog.setShowedCsat(showedCsat);
                newDialog.setShowedCsat(showedCsat);

                // The whole row is rewritten from newDialog, so every column mapped by
                // toContentValues takes newDialog's values.
                database().update(toContentValues(newDialog), "dialog_id=?", new String[]{String.valueOf(newDialog.getDialogId())});

                if(displayCsat){
                    broadcastCsatUpdate(newDialog);
                }

                BrandConfig brand = facade.brandManager.getBrand(newDialog.getBrandId());
                OfflineManager offlineManager = facade.getOfflineManager();
                // Offline messages are processed only when the brand has post-survey enabled, the
                // stored dialog is a POST_SURVEY dialog, an offline manager exists, and that
                // manager reports dialog-only behavior.
                if(brand != null && brand.isPostSurveyEnabled() && currentDialog.getDialogType() == DialogType.POST_SURVEY && offlineManager != null) {
                    if (offlineManager.isDialogOnlyBehavior()) {
                        offlineManager.processOfflineMessages();
                    }
                }

                broadcastDialogClosed(newDialog, newDialog.getAssignedAgentId());
                return newDialog;

            } else {
                // The row is rewritten only when the CSAT status differs, but both broadcasts are
                // still sent for a dialog that was already closed.
                if(newDialog.getShowedCsat() != showedCsat){
                    newDialog.setShowedCsat(showedCsat);
                    database().update(toContentValues(newDialog), "dialog_id=?", new String[]{String.valueOf(newDialog.getDialogId())});
                }

                if(displayCsat){
                    broadcastCsatUpdate(newDialog);
                }

                broadcastDialogClosed(newDialog, newDialog.getAssignedAgentId());
            }

            return null;
        });
    }

    /**
     * True only when d() of the settings differs from l_2.OPEN and exactly one unsequenced,
     * non-offline row exists that is not the temp placeholder. When h() is true, that row must
     * also pass the age check.
     */
    public boolean isDialogAvailable(String brandId){
        c_2 conversationSettings = facade.getConversationSettings();
        if(conversationSettings.d() != l_2.OPEN) {
            Cursor cursor = queryUnsequencedDialog(brandId);
            if(cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
                Dialog2 unsequencedDialog = getFirstDialog(cursor);
                if(unsequencedDialog.getDialogId().equals("TEMP_DIALOG")){
                    return false;
                }

                if(conversationSettings.h()) {
                    // Multiplies c() by the milliseconds in a day. Example: c() returning 2 gives
                    // 172,800,000 ms.
                    long milliDays = conversationSettings.c() * (24 * 60 * 60 * 1000L);
                    // With no break, the endConversationDate case also runs the start-timestamp
                    // check. Any other value of b() skips both checks.
                    switch (conversationSettings.b()){
                        case endConversationDate:
                            if(unsequencedDialog.getEndTimestamp() < (System.currentTimeMillis() - milliDays)){
                                return false;
                            }
                        case startConversationDate:
                            if(unsequencedDialog.getStartTimestamp() < (System.currentTimeMillis() - milliDays)){
                                return false;
                            }
                    }
                }

                return true;
            } else if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Because createDialogs sorts newest first, this closes the dialog with the latest start
     * timestamp, or the single dialog built from the update itself.
     */
    public Task<Dialog2> closeFirstDialog(ConversationUpdate conversationUpdate, boolean showCsat) {

        ArrayList<Dialog2> dialogs = createDialogs(conversationUpdate);
        Dialog2 closedDialog = dialogs.get(0);
        return closeDialog(conversationUpdate, closedDialog, showCsat);
    }

    /**
     * Turns a placeholder into the server's dialog by choosing it, rekeying it with the update's
     * values, caching it and returning a task that inserts its row. Returns null rather than a
     * task when no placeholder is cached.
     */
    public Task<Dialog2> finalizePendingDialog(ConversationUpdate conversationUpdate) {

        Dialog2 finalizedDialog;

        // When the offline manager is ready, the offline placeholder is preferred. Pending
        // requests from the temp placeholder are drained into it so nothing queued is lost.
        if (facade.getOfflineManager().isReady()) {
            Dialog2 offlineDialog = findDialog("OFFLINE_DIALOG");
            Dialog2 tempDialog = findDialog("TEMP_DIALOG");

            if (offlineDialog == null) {
                finalizedDialog = tempDialog;
            } else if (tempDialog != null) {
                ArrayList<SendMessageRequest> recordsToCopy = tempDialog.getPendingQueue().drain();
                offlineDialog.getPendingQueue().addAll(recordsToCopy);
                tempDialog.getPendingQueue().clear();
                finalizedDialog = offlineDialog;
            } else {
                finalizedDialog = offlineDialog;
            }
        } else {
            finalizedDialog = findDialog("TEMP_DIALOG");
        }

        if(finalizedDialog == null){
            return null;
        }

        // Both placeholder keys are removed before the id is replaced, because the removal looks
        // entries up by their old keys. Each is removed only if its target id matches the update's
        // target.
        removeFromCache(conversationUpdate.targetId, "OFFLINE_DIALOG");
        removeTempDialog(conversationUpdate.targetId);

        finalizedDialog.setState(DialogStatus.parse(conversationUpdate.state));
        finalizedDialog.setStartTimestamp(conversationUpdate.startTimestamp);
        finalizedDialog.setDialogId(i_2.c(conversationUpdate));
        finalizedDialog.setConversationId(conversationUpdate.conversationId);
        finalizedDialog.setTtrType(conversationUpdate.ttrType);
        finalizedDialog.setRequestId(conversationUpdate.requestId);
        finalizedDialog.setAssignedAgentId(conversationUpdate.getAssignedAgentId());
        // Cached under the new id, but not made active here.
        putInCache(finalizedDialog);

        final Dialog2 savedDialog = finalizedDialog;
        // The row is inserted rather than updated, and the broadcast follows the insert.
        return new Task<>(() -> {
            database().insert(toContentValues(savedDialog));
            broadcastDialogUpdate(savedDialog);
            SdkLogger.instance.debug("AmsDialogs", "Finished updating dialog with server id");
            return savedDialog;
        });
    }

    @Override
    public void putInCache(Dialog2 dialog) {
        dialogCache.put(dialog.getDialogId(), dialog);
    }

    /**
     * Clears every tracker before dropping the map, and also empties the waited sequences and the
     * active dialog. The table is not touched.
     */
    public void clearAll() {
        for (Dialog2 dialog : dialogCache.values()) {
            dialog.getTracker().clear();
        }
        waitedSequences.clear();
        dialogCache.clear();
        activeDialog = null;
    }

    /**
     * The map is cleared at once, subject to the active-dialog check in removeAllDialogs. The rows
     * for the target are deleted only when the returned task runs, and it yields the deleted
     * count.
     */
    public Task<Integer> deleteByTarget(String targetId) {
        removeAllDialogs(targetId);
        Task<Integer> task = new Task<>(new Task.Query<Integer>() {
            String whereClause = "target_id=?";
            String[] whereArgs = {targetId};

            @Override
            public Integer execute() {
                return database().delete(whereClause, whereArgs);
            }
        });
        return task;
    }


    /**
     * The in-memory change goes to the current active dialog if it is not closed, whichever id was
     * passed. The queued table change goes to the row for dialogId.
     */
    public void updateDialogState(String dialogId, DialogStatus newState) {
        Dialog2 activeDialog = getActiveDialog();
        if(activeDialog != null){
            SdkLogger.instance.debug("AmsDialogs", "update dialog state, new state = " + newState);
            activeDialog.setState(newState);
        }

        TaskExecutor.execute(() -> {
            SdkLogger.instance.debug("AmsDialogs", "update new state for dialog in DB: " + dialogId + ", state: " + newState);
            ContentValues cv = new ContentValues();
            cv.put("state", newState.ordinal());

            database().update(cv, "dialog_id=?", new String[]{String.valueOf(dialogId)});
        });
    }

    /**
     * Like deleteByTarget, but only CLOSE rows are deleted. The map is still cleared completely.
     */
    public Task<Integer> deleteClosedDialogsForTarget(String targetId) {
        removeAllDialogs(targetId);
        Task<Integer> task = new Task<>(new Task.Query<Integer>() {
            String whereClause = "target_id=? and state=?";
            String[] whereArgs = {targetId, String.valueOf(DialogStatus.CLOSE.ordinal())};

            @Override
            public Integer execute() {
                return database().delete(whereClause, whereArgs);
            }
        });
        return task;
    }

    /**
     * Applies each dialog in the update to its cached counterpart; dialogs not in the map are
     * skipped.
     */
    public void updateDialogs(ConversationUpdate conversationUpdate) {
        ArrayList<Dialog2> dialogs = createDialogs(conversationUpdate);
        for (Dialog2 dialog : dialogs) {
            updateDialogFromServer(dialog, conversationUpdate);
        }
    }

    public void resetDialogState() {
        TaskRunner.resetAll();
    }

    /**
     * A closed active dialog is reported as null but stays in the field until something clears it.
     */
    @Override
    public Dialog2 getActiveDialog() {
        if (activeDialog != null && activeDialog.isClosed()) {
            return null;
        }
        return activeDialog;
    }

    /**
     * Marks the cached copy closed and drops the active reference, without a database write or a
     * broadcast.
     */
    public void closeActiveDialog() {
        if(activeDialog != null) {
            Dialog2 dialog = dialogCache.get(activeDialog.getDialogId());
            if (dialog != null)
                dialog.setState(DialogStatus.CLOSE);
        }
        activeDialog = null;
    }

    /**
     * Handles one incoming sequence number. The next expected number is applied directly, a later
     * one waits in the set, and any waited numbers that now follow are applied too. Example: last
     * 5, receive 7 (parked), then 6 gives last 7.
     */
    public void updateServerSequence(String dialogId, int currentSequence) {
        Dialog2 dialog = findDialog(dialogId);
        if(dialog != null) {
            // A repeated sequence is ignored. A number other than last + 1, including an older
            // one, is added to the waited set.
            if(dialog.getLastServerSequence() == currentSequence){
                return;
            }

            long last_sequence = dialog.getLastServerSequence();
            boolean sequenceChanged;
            if (last_sequence + 1 == currentSequence) {
                dialog.updateLastServerSequence(currentSequence);
                SdkLogger.instance.debug("AmsDialogs", "Got an expected sequence!! last sequence = " + last_sequence + " (1) , new current sequence : " + currentSequence);
                sequenceChanged = true;
            } else {
                SdkLogger.instance.debug("AmsDialogs", "Failed! Got an unexpected sequence!! last sequence = " + last_sequence + " (1),  new unexpected sequence : " + currentSequence);
                waitedSequences.add(currentSequence);
                sequenceChanged = false;
            }

            // The table is written only when the sequence actually moved, and that write is not
            // guarded by a gap.
            if(processWaitedSequences(dialog, sequenceChanged)) {
                SdkLogger.instance.debug("AmsDialogs", "Running update last server sequence in db command. new last sequence = " + dialog.getLastServerSequence());
                updateLastServerSequence(dialog);
            }
        }
    }

    /**
     * Inserts a LOCKED row with request id -1 and unread count -1 on the executor. The row is
     * neither cached nor broadcast, and dialog_type and channel_type are left unset.
     */
    public void createDummyDialog(String brandId, String conversationId, String dialogId, long lastServerSequence, long startTimestamp){
        TaskExecutor.execute(() -> {
            ContentValues cv = new ContentValues();
            cv.put("brand_id", brandId);
            cv.put("target_id", brandId);
            cv.put("dialog_id", dialogId);
            cv.put("conversation_id", conversationId);
            cv.put("state", DialogStatus.LOCKED.ordinal());
            cv.put("ttr_type", TtrType.NORMAL.ordinal());
            cv.put("assigned_agent_id", "");
            cv.put("request_id", -1);
            cv.put("last_server_sequence", lastServerSequence);
            cv.put("unread_msg_count", -1);
            cv.put("start_timestamp", startTimestamp);

            database().insert(cv);
            SdkLogger.instance.debug("AmsDialogs", "created dummy dialog for first message- startTime = " + startTimestamp);
        });
    }

    /**
     * Inserts the full row on the executor, then sends both the general update and the new-dialog
     * broadcast. The dialog is not cached here.
     */
    public void saveNewDialog(Dialog2 dialog) {
        TaskExecutor.execute(() -> {
            database().insert(toContentValues(dialog));

            SdkLogger.instance.info("AmsDialogs", "Created new current dialog with ID: " + dialog.getDialogId());
            broadcastDialogUpdate(dialog);
            broadcastNewDialogMessage(dialog);
        });
    }

    /**
     * Only dialogs with channel type k_2.a_2.COBROWSE get the unguarded sequence write.
     */
    public void updateCobrowseSequence(Dialog2 cobrowseDialog, int currentSequence) {
        if(cobrowseDialog != null && cobrowseDialog.getChannelType() == k_2.a_2.COBROWSE) {
            updateSequenceWithoutGap(cobrowseDialog, currentSequence);
        }
    }

    /**
     * The placeholder starts PENDING, while createQueuedDialog creates the same placeholder in the
     * QUEUED state.
     */
    public void createPendingDialog(String conversationId, String brandId, long requestId){
        createTempDialog(conversationId, brandId, DialogStatus.PENDING, requestId);
    }

    public void createQueuedDialog(String conversationId, String brandId, long requestId){
        createTempDialog(conversationId, brandId, DialogStatus.QUEUED, requestId);
    }

    /**
     * Both the row delete, matched by brand_id and dialog_id, and the cache removal happen only
     * when the task runs. The active dialog is not cleared.
     */
    public Task<Void> removeDialog(String brandId, String dialogId){
        return new Task<>(() -> {
            String where = "brand_id = ? AND dialog_id = ?";
            String[] args = new String[] {brandId, dialogId};
            database().delete(where, args);
            Dialog2 removed = dialogCache.remove(dialogId);
            SdkLogger.instance.debug("AmsDialogs", "Finished removing dialog. Dialog: " + removed);
            return null;
        });
    }
}
