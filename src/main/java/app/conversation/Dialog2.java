/*
 * Holds one dialog of a conversation: its ids, type, channel, status, TTR type, CSAT status,
 * timestamps, close reason and counters. Alongside these it keeps a per-dialog tracker and pending
 * queue. It can be built from a target and brand, from a legacy or a monitoring server response,
 * or from a database cursor row; the cursor maps stored ordinals back to enums. Identity is by
 * dialogId, which drives equals and hashCode. Setters mutate state in place, and state and
 * close-reason changes are logged.
 */
package app.conversation;

import android.database.Cursor;

import com.evdedex.api.response.model.i_2;
import com.evdedex.api.response.model.k_2;
import com.evdedex.api.response.model.m_2;

import app.errors.ErrorCode;

import app.logging.AppLogger;
import app.logging.FlowTag;

import vx.Csat;
import app.model.DialogStatus;
import vx.DialogType;
import vx.ResolveType;
import vx.TtrType;

public class Dialog2 {
    private String targetId;
    private String conversationId;
    private String brandId;
    /**
     * Defaults to MESSAGING; each constructor sets it again or overrides it from its source.
     */
    private k_2.a_2 channelType = k_2.a_2.MESSAGING;
    private String assignedAgentId;
    private DialogType dialogType;
    private m_2 metadata = new m_2();
    private DialogStatus state;
    private long requestId;
    /**
     * Defaults to NORMAL and stays so when a stored row holds -1.
     */
    private TtrType ttrType = TtrType.NORMAL;
    private DialogTracker tracker;
    /**
     * Starts at -1, below any real sequence, so the first update always raises it.
     */
    private int lastServerSequence = -1;
    private long startTimestamp;
    /**
     * Defaults to -1 until an end time is set or read from a source.
     */
    private long endTimestamp = -1;
    private Csat.Status csatStatus = Csat.Status.NO_VALUE;
    private int unreadMsgCount;
    private int concurrentRequestsCounter = 0;
    /**
     * Stays null unless a source or setter provides a reason. A stored -1 also leaves it null.
     */
    private ResolveType closeReason = null;
    /**
     * Each dialog gets its own pending queue; it is never replaced because no setter exists.
     */
    private PendingQueue pendingQueue = new PendingQueue();
    private String dialogId;

    /*******************************************
     *   //-----------   C-TOR   ---------------//
     *******************************************/
    public Dialog2(String targetId, String brandId) {
        this.targetId = targetId;
        this.brandId = brandId;
        // The tracker is keyed by the target id and created once per dialog.
        tracker = new DialogTracker(targetId);
        channelType = k_2.a_2.MESSAGING;
    }

    @Deprecated
    public Dialog2(ConversationData baseResponse) {
        this(baseResponse.targetId, baseResponse.brandId);
        // Legacy responses are logged as an error on each construction, then mapped field by field
        // with a MAIN dialog type.
        AppLogger.instance.error("Dialog", ErrorCode.ERR_00000063, "The new UMS is not with us, we're communicating with a legacy UMS");

        conversationId = baseResponse.conversationId;
        dialogId = i_2.c(baseResponse);
        dialogType = DialogType.MAIN;
        channelType = k_2.a_2.MESSAGING;
        requestId = baseResponse.requestId;
        state = DialogStatus.parse(baseResponse.state);
        ttrType = baseResponse.ttrType;
        assignedAgentId = baseResponse.getAssignedAgentId();
        startTimestamp = baseResponse.startTimestamp;
        unreadMsgCount = baseResponse.unreadMsgCount;
        closeReason = baseResponse.closeReason;
        AppLogger.instance.debug("Dialog", "Dialog " + dialogId + " reason " + closeReason);
        endTimestamp = baseResponse.endTimestamp;
    }

    public Dialog2(i_2 monitoringDao, ConversationData baseResponse) {
        this(baseResponse.targetId, baseResponse.brandId);
        // State is first set from flag n. It is replaced later from field b, so b's value is what
        // the dialog keeps.
        if (monitoringDao.n) {
            state = DialogStatus.OPEN;
        } else {
            state = DialogStatus.CLOSE;
        }

        // Dialog-level fields come from the monitoring object. The request id, TTR type, assigned
        // agent and unread count come from the base response.
        metadata = monitoringDao.g;
        conversationId = monitoringDao.e;
        dialogId = monitoringDao.d;
        dialogType = monitoringDao.h;
        channelType = monitoringDao.a;
        closeReason = monitoringDao.o;
        AppLogger.instance.debug("Dialog", "Dialog " + dialogId + " reason " + closeReason);
        state = monitoringDao.b;
        requestId = baseResponse.requestId;
        ttrType = baseResponse.ttrType;
        assignedAgentId = baseResponse.getAssignedAgentId();
        startTimestamp = monitoringDao.k;
        endTimestamp = monitoringDao.m;
        unreadMsgCount = baseResponse.unreadMsgCount;
    }

    public Dialog2(Cursor cursor) {
        this(
                cursor.getString(cursor.getColumnIndex("target_id")),
                cursor.getString(cursor.getColumnIndex("brand_id")));
        conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
        dialogId = cursor.getString(cursor.getColumnIndex("dialog_id"));
        dialogType = DialogType.parse(cursor.getString(cursor.getColumnIndex("dialog_type")));
        channelType = k_2.a_2.parse(cursor.getString(cursor.getColumnIndex("channel_type")));
        int stateInt = cursor.getInt(cursor.getColumnIndex("state"));
        // Status, TTR type and close reason are stored as enum ordinals. Reading them back depends
        // on the enum order not changing, and an out-of-range ordinal throws.
        state = DialogStatus.values()[stateInt];
        requestId = cursor.getLong(cursor.getColumnIndex("request_id"));
        lastServerSequence = cursor.getInt(cursor.getColumnIndex("last_server_sequence"));
        assignedAgentId = cursor.getString(cursor.getColumnIndex("assigned_agent_id"));
        int ttrInt = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        // -1 marks "no value": ttr_type keeps NORMAL and close_reason keeps null.
        if (ttrInt != -1) {
            ttrType = TtrType.values()[ttrInt];
        }
        csatStatus = Csat.Status.parse(cursor.getInt(cursor.getColumnIndex("csat_status")));
        endTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));
        int closeReasonInt = cursor.getInt(cursor.getColumnIndex("close_reason"));
        if (closeReasonInt != -1) {
            closeReason = ResolveType.values()[closeReasonInt];
        }
        AppLogger.instance.debug("Dialog", "Dialog " + dialogId + " reason " + closeReason + " closeReasonInt " + closeReasonInt);
        unreadMsgCount = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));
        startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));
        concurrentRequestsCounter = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
    }

    /*******************************************
     *   //-----------   STATIC   ---------------//
     *******************************************/
    public static boolean isTimeoutOrSystem(ResolveType closeReason) {
        // Static check, true only for TIMEOUT or SYSTEM; null and any other reason give false.
        return closeReason == ResolveType.TIMEOUT || closeReason == ResolveType.SYSTEM;
    }

    /*******************************************
     *   //-----------   SETTERS   --------------//
     *******************************************/
    public void setCloseReason(ResolveType closeReason) {
        AppLogger.instance.debug("Dialog", "Dialog " + dialogId + " prev " + this.closeReason + " new " + closeReason);
        this.closeReason = closeReason;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setTtrType(TtrType ttrType) {
        AppLogger.instance.debug("Dialog", "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void updateLastServerSequence(int currentSequence) {
        // Only moves forward. For example, with 10 stored, an update of 7 keeps 10 and an update
        // of 12 stores 12, so late or replayed events cannot lower it.
        if (currentSequence > lastServerSequence) {
            lastServerSequence = currentSequence;
        }
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    /**
     * True if this dialogId has showed CSAT dialog or not
     *
     * @param showedCsat Csat.Status enum
     */
    public void setShowedCsat(Csat.Status showedCsat) {
        AppLogger.instance.debug("Dialog", "setShowedCSAT:" + showedCsat);
        this.csatStatus = showedCsat;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setState(DialogStatus dialogStatus) {
        // The transition is logged only when the status actually changes; the assignment happens
        // either way.
        if (state != dialogStatus) {
            AppLogger.instance.debugFlow("Dialog", FlowTag.DIALOGS, "Changing state from '" + state + "' to '" + dialogStatus + "' of dialog: " + dialogId);
        }
        this.state = dialogStatus;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public void setConcurrentRequestsCounter(int concurrentRequestsCounter) {
        this.concurrentRequestsCounter = concurrentRequestsCounter;
    }

    /*******************************************
     *   //-----------   GETTERS   --------------//
     *******************************************/
    public String getAssignedAgentId() {
        return assignedAgentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public k_2.a_2 getChannelType() {
        return channelType;
    }

    public ResolveType getCloseReason() {
        return closeReason;
    }

    /**
     * @return the id of the conversation this dialog belongs to
     */
    public String getConversationId() {
        return conversationId;
    }

    @Override
    public boolean equals(Object obj) {
        // Two dialogs are equal when this one has a non-null dialogId equal to the other's.
        // Otherwise only the same instance is equal, so dialogs without an id never match each
        // other.
        return (obj instanceof Dialog2 && this.getDialogId() != null && this.getDialogId().equals(((Dialog2) obj).getDialogId())) ||
                super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: dialogs with the same id share a hash, and a null id hashes to
        // 0.
        return dialogId != null ? dialogId.hashCode() : 0;
    }

    public TtrType getTtrType() {
        return ttrType;
    }

    public String getDialogId() {
        return dialogId;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getLastServerSequence() {
        return lastServerSequence;
    }

    public m_2 getMetadata() {
        return metadata;
    }

    public PendingQueue getPendingQueue() {
        return pendingQueue;
    }

    public long getRequestId() {
        return requestId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public DialogStatus getState() {
        return state;
    }

    public DialogTracker getTracker() {
        return tracker;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public int getConcurrentRequestsCounter() {
        return concurrentRequestsCounter;
    }

    public boolean isClosed() {
        return state == DialogStatus.CLOSE;
    }

    public boolean isOpen() {
        return state == DialogStatus.OPEN;
    }

    /**
     * True if this dialog status is considered active, meaning it's open or it's pending
     */
    public boolean isActive() {
        // CLOSE and any status other than OPEN or PENDING count as inactive.
        return state == DialogStatus.OPEN || state == DialogStatus.PENDING;
    }

    /**
     * Check if this dialog was showed CSAT or not
     *
     * @return Csat.Status Enum indicates CSAT status
     */
    public Csat.Status getShowedCsat() {
        // The getter also logs the status on each call.
        AppLogger.instance.debug("Dialog", "isShowedCSAT:" + csatStatus);
        return csatStatus;
    }

    public void setAssignedAgentId(String assignedAgentId) {
        this.assignedAgentId = assignedAgentId;
    }

    public void setChannelType(k_2.a_2 channelType) {
        this.channelType = channelType;
    }

    @Override
    public String toString() {
        return "Dialog: " +
                "{conversationId: " + conversationId + ", " +
                "dialogId: " + dialogId + ", " +
                "state: " + state + ", " +
                "type: " + dialogType + "}";
    }
}
