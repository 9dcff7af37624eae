package app.conversation;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.EventBus;

import cache.ConversationCache;

import config.Configuration;

import app.core.ConversationContext;

import database.BaseTable;
import database.Task;
import database.TaskExecutor;

import encoding.IdEncoder;

import events.ConversationEvent;

import logging.AppLogger;

import model.ConversationStatus;
import model.CsatInfo.ShowState;
import model.ResolveType;
import model.TtrType;

import offline.OfflineChatSessionApi;

import prefs.ConsumerPreferences;

import res.ConfigIntegers;

import chat.store.ChatSessionApi;

import sync.ConversationRefresher;
import sync.ConversationRefresher.DataSource;

import text.Joiner;

import app.documents.ApiVersion;
import utils.Clock;
import utils.LocalBroadcaster;
import utils.ValueHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ConversationManager extends BaseTable implements ConversationCache {

    /**
     * Captured once in the constructor and read only by hasFailedFirstFetch and
     * setFirstFetchFailed; the other preference helpers call ConsumerPreferences.getInstance()
     * again themselves.
     */
    private final ConsumerPreferences preferences;

    /**
     * Holds at most one current conversation per target id. The synchronized wrapper guards single
     * get, put and remove calls only, so any loop over its views must hold the map's own lock, as
     * pauseAllTimers, clearAll and findByConversationId do.
     */
    private Map<String, Conversation> conversationsByTargetId = Collections.synchronizedMap(new HashMap<>());

    /**
     * Secondary index of the same Conversation objects keyed by conversation id. It can hold
     * entries that the target map does not (putInCache, or a target's old id after
     * putConversationInMaps replaces that target's conversation), and can miss entries the target
     * map has until a lookup fills them in.
     */
    private Map<String, Conversation> conversationsById = Collections.synchronizedMap(new HashMap<>());

    /**
     * Collects conversation ids handed to the refresher by refreshClosedConversation;
     * isRefreshingClosed tests membership and removeUpdateRequest removes whatever id string it is
     * given.
     */
    private HashSet<String> refreshingClosedIds = new HashSet<>();

    /**
     * Read and written only through getTimestamp and setTimestamp; nothing else in this class uses
     * the value.
     */
    private ValueHolder<Long> timestampHolder = new ValueHolder<>();

    /**
     * Gives access to connections, conversations, dialogs, accounts, callbacks and the offline
     * manager, all of which the methods below reach through this field.
     */
    protected final ConversationContext hub;

    private ConversationRefresher refresher;

    /**
     * Created with this manager as its argument and handed out unchanged by getEventDispatcher.
     */
    private final ChatSessionApi eventDispatcher;

    public ConversationManager(ConversationContext hub) {
        // Names the table that getDB() operates on for every query, insert, update and delete in
        // this class.
        super("conversations");
        this.hub = hub;
        this.refresher = new ConversationRefresher(hub);
        this.preferences = ConsumerPreferences.getInstance();
        eventDispatcher = new OfflineChatSessionApi(this);
    }

    /**
     * Builds a full row for insert or update. Enum fields are stored as ordinals, with -1 for a
     * null state, TTR type or close reason, while the CSAT status is stored through getValue() and
     * so must be non-null. The concurrent_requests_counter column is not included, so an update
     * made with these values leaves that column as it was.
     */
    private static ContentValues toContentValues(Conversation conversation) {
        ContentValues values = new ContentValues();
        values.put("conversation_id", conversation.getConversationId());
        values.put("brand_id", conversation.getBrandId());
        values.put("target_id", conversation.getTargetId());
        values.put("state", conversation.getState() != null ? conversation.getState().ordinal() : -1);
        values.put("ttr_type", conversation.getTtrType() != null ? conversation.getTtrType().ordinal() : -1);
        values.put("request_id", conversation.getRequestId());
        values.put("close_reason", conversation.getCloseReason() != null
                ? conversation.getCloseReason().ordinal()
                : -1);
        values.put("start_timestamp", conversation.getStartTimestamp());
        values.put("end_timestamp", conversation.getEndTimestamp());
        values.put("csat_status", conversation.getCsatStatus().getValue());
        values.put("unread_msg_count", conversation.getUnreadMsgCount());
        return values;
    }

    /**
     * Reads the cache only and never touches the database; returns null when the target has no
     * current conversation in memory.
     */
    public Conversation getConversation(String targetId) {
        return findCachedConversation(targetId);
    }

    /**
     * Looks in the id cache first and, on a hit, returns that conversation without checking its
     * target. Only the database fallback filters on both target id and conversation id. The task
     * yields null when no row matches.
     */
    public Task<Conversation> fetchConversationByTargetAndId(final String targetId, final String conversationId) {
        return new Task<>(() -> {
            Conversation conversation = conversationsById.get(conversationId);
            if (conversation != null) {
                return conversation;
            }

            String selection = "target_id=? and conversation_id=? ";
            Cursor cursor = getDB().query(null, selection, new String[]{targetId, conversationId}, null, null, null);

            return readFirstConversation(cursor);
        });
    }

    /**
     * Reads the target map and backfills the id map. An entry already in the id map is left alone
     * even if it is a different object, so the backfill never overwrites.
     */
    private Conversation getAndCacheByTargetId(String targetId) {
        Conversation conversation = conversationsByTargetId.get(targetId);
        if (conversation != null) {
            // If the conversation in targetId exists make sure
            // that it is saved in conversationsById map
            String conversationId = conversation.getConversationId();
            if (conversationId != null && conversationsById.get(conversationId) == null) {
                conversationsById.put(conversationId, conversation);
            }
        }

        return conversation;
    }

    /**
     * Every cache-only accessor in this class that is keyed by target id goes through here, so the
     * id map is filled in as a side effect of ordinary reads.
     */
    public Conversation findCachedConversation(String targetId) {
        Conversation conversation = getAndCacheByTargetId(targetId);

        return conversation;
    }

    /**
     * Resolves an id from the id map and, on a miss, scans the target map's values. The
     * conversationId argument must be non-null because equals is called on it. A cached
     * conversation whose own id is null simply never matches.
     */
    private Conversation findByConversationId(String conversationId) {
        Conversation conversation = conversationsById.get(conversationId);

        if(conversation == null) {
            // Check in the map of conversations identified by targetId
            synchronized (conversationsByTargetId) {
                for (Map.Entry<String, Conversation> entry : conversationsByTargetId.entrySet()) {
                    Conversation convInTarget = entry.getValue();
                    if (conversationId.equals(convInTarget.getConversationId())) {
                        // Add the conversation to the map of conversation identified by conversationId
                        conversationsById.put(conversationId, convInTarget);
                        return convInTarget;
                    }
                }
            }
        }

        return conversation;
    }

    /**
     * Returns the stored per-brand set, or an empty set when none is saved. Both callers that
     * change it first copy it into a new HashSet and then write the copy back through
     * saveUmsConversationIds.
     */
    private Set<String> getUmsConversationIds(String brandId) {
        final ConsumerPreferences preferences = ConsumerPreferences.getInstance();
        final String KEY_UMS_CONVERSATION_SET = "KEY_UMS_CONVERSATION_SET";
        Set<String> emptyUmsIdSet = new HashSet<>();

        return preferences.getStringSet(KEY_UMS_CONVERSATION_SET, brandId, emptyUmsIdSet);
    }

    /**
     * Expects conversationIds as produced by Joiner.join with ", " in refreshUmsConversations and
     * splits it back apart. It builds one "?" placeholder per id after the brand placeholder, so
     * "a, b" gives args [brandId, a, b] and "IN ( ?, ? )". The CLOSE state is inlined as its
     * ordinal. The task yields null when the cursor is null and an empty list when nothing
     * matches.
     */
    private Task<List<Conversation>> queryClosedConversations(final String brandId, final String conversationIds) {
        return new Task<>(() -> {
            final String[] ids = conversationIds.split(", ");
            final String[] args = new String[ids.length + 1];
            args[0] = brandId;
            System.arraycopy(ids, 0, args, 1, ids.length);
            final String query = "SELECT * FROM conversations" +
                    " WHERE brand_id = ? " +
                    " AND state = " + ConversationStatus.CLOSE.ordinal() +
                    " AND conversation_id IN ( " + TextUtils.join(", ", Collections.nCopies(ids.length, "?")) + " )";
            final Cursor cursor = getDB().rawQuery(query, args);
            if (cursor != null) {
                // Try-with-resources closes the cursor even if building a Conversation throws.
                try (Cursor c = cursor) {
                    final List<Conversation> conversations = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        conversations.add(new Conversation(c));
                    }
                    return conversations;
                }
            } else {
                return null;
            }
        });
    }

    /**
     * Builds a Conversation from the first row only and closes the cursor in every case; a null or
     * empty cursor gives null. Queries that can match several rows rely on their ORDER BY to make
     * the first row the intended one.
     */
    private static Conversation readFirstConversation(Cursor cursor) {
        if (cursor != null) {
            try (Cursor c = cursor) {
                if (c.moveToFirst()) {
                    return new Conversation(c);
                }
            }
        }

        return null;
    }

    /**
     * Refuses to evict a target whose cached conversation is OPEN, so an open conversation stays
     * in memory even while its rows are deleted. Otherwise it removes only that target's current
     * conversation and its id entry; other conversations of the same target that are indexed by id
     * stay in the id map.
     */
    private void removeAllConversationsFromMaps(String targetId) {
        if (isCurrentConversationOpen(targetId)) {
            AppLogger.INSTANCE.warn("AmsConversations",
                    "removeAllConversationsFromMaps: " +
                    "current conversation from brand " + targetId + " is active. Did not remove");
            return;
        }
        Conversation currConversation = conversationsByTargetId.get(targetId);
        if (currConversation != null) {
            String conversationId = currConversation.getConversationId();
            conversationsById.remove(conversationId);
            AppLogger.INSTANCE.debug("AmsConversations",
                    "removeAllConversationsFromMaps: Removing conversation ID" + conversationId);
            conversationsByTargetId.remove(targetId);
            AppLogger.INSTANCE.debug ("AmsConversations", "Removed conversations of targetId: " + targetId);
        }
    }

    /**
     * Does nothing when the target has no cached conversation; otherwise the conversation's TTR
     * manager stops polling for this target.
     */
    public void stopPolling(String targetId) {
        Conversation conversation = findCachedConversation(targetId);
        if (conversation != null) {
            conversation.getTtrManager().stopPolling(targetId);
        }
    }

    /**
     * Raises the in-memory counter by one when the conversation is cached, and always queues a +1
     * to the stored column. The targetId is passed on as the key that
     * updateConcurrentRequestsCounter matches against conversation_id.
     */
    public void addUpdateRequest(String targetId) {
        Conversation conversation = getConversation(targetId);
        if (conversation != null) {
            int numOfRequests = conversation.getConcurrentRequestsCounter();
            numOfRequests++;
            AppLogger.INSTANCE.debug("AmsConversations",
                    "adding update request in progress for conversation: " + targetId
                            + ", requests in progress: " + numOfRequests);
            conversation.setConcurrentRequestsCounter(numOfRequests);
        }
        updateConcurrentRequestsCounter(targetId, 1);
    }

    /**
     * Counterpart of addUpdateRequest. It first drops the argument from refreshingClosedIds, then
     * lowers both counters by one. Nothing stops either counter from dropping below zero if
     * removals outnumber additions.
     */
    public void removeUpdateRequest(String targetId) {
        refreshingClosedIds.remove(targetId);

        Conversation conversation = getConversation(targetId);
        if (conversation != null) {
            int numOfRequests = conversation.getConcurrentRequestsCounter();
            numOfRequests--;
            AppLogger.INSTANCE.debug("AmsConversations",
                    "removing update request for conversation: " + targetId
                            + ", requests in progress: " + numOfRequests);
            conversation.setConcurrentRequestsCounter(numOfRequests);
        }
        updateConcurrentRequestsCounter(targetId, -1);
    }

    /**
     * Removes the target's entry only when that entry is the placeholder, so a real conversation
     * is never evicted here, and requires that entry's id to be non-null. The "TEMP_CONVERSATION"
     * id entry is removed unconditionally, since one shared key covers every target's placeholder.
     */
    private void removeTempConversation(String targetId) {
        Conversation tempConversationInTarget = conversationsByTargetId.get(targetId);
        if ((tempConversationInTarget != null) && tempConversationInTarget.getConversationId().equals("TEMP_CONVERSATION")) {
            conversationsByTargetId.remove(targetId);
        }

        conversationsById.remove("TEMP_CONVERSATION");

        AppLogger.INSTANCE.debug("AmsConversations",
                "Removing temp conversation Id: TEMP_CONVERSATION targetId: " + targetId);
    }

    /**
     * Sends the target id, conversation id and agent id, which may be an empty string when no
     * dialog was found.
     */
    private static void sendAutoClosedBroadcast(Conversation conversation, String assignedAgentId) {
        Bundle extras = new Bundle();
        extras.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        extras.putString("CONVERSATION_ID", conversation.getConversationId());
        extras.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgentId);
        AppLogger.INSTANCE.debug("AmsConversations",
                "Sending Conversation autoClosed update with : " + extras);
        LocalBroadcaster.send("BROADCAST_UPDATE_CONVERSATION_CLOSED", extras);
    }

    /**
     * Unlike the auto-closed broadcast, this one also carries the state ordinal and the CSAT
     * status value, so the conversation's state must be non-null.
     */
    private static void sendCsatBroadcast(Conversation conversation, String assignedAgentId) {
        Bundle extras = new Bundle();
        extras.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        extras.putString("CONVERSATION_ID", conversation.getConversationId());
        extras.putInt("CONVERSATION_STATE", conversation.getState().ordinal());
        extras.putString("CONVERSATION_ASSIGNED_AGENT", assignedAgentId);
        extras.putInt("CONVERSATION_SHOWED_CSAT", conversation.getCsatStatus().getValue());
        AppLogger.INSTANCE.debug("AmsConversations",
                "Sending Conversation CSAT update with : " + extras);
        LocalBroadcaster.send("BROADCAST_UPDATE_CSAT_CONVERSATION", extras);
    }

    /**
     * Overwrites both maps for this conversation. A different conversation previously stored for
     * the same target stays in the id map under its old id.
     */
    private void putConversationInMaps(String targetId, Conversation currentConversation) {
        conversationsByTargetId.put(targetId, currentConversation);
        conversationsById.put(currentConversation.getConversationId(), currentConversation);

        AppLogger.INSTANCE.debug("AmsConversations",
                "Putting conversation in ConversationMap. " +
                        "Conversation Id: " + currentConversation.getConversationId() + " targetId: " + currentConversation.getTargetId());
    }

    /**
     * Carries the target id and conversation id.
     */
    private static void sendNewMessageBroadcast(Conversation conversation) {
        Bundle extras = new Bundle();
        extras.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        extras.putString("CONVERSATION_ID", conversation.getConversationId());
        AppLogger.INSTANCE.debug("AmsConversations", "Sending Conversation update with : " + extras);
        LocalBroadcaster.send("BROADCAST_UPDATE_NEW_CONVERSATION_MSG", extras);
    }

    /**
     * Receivers get the state as an ordinal, so the conversation's state must be non-null when
     * this is called.
     */
    private static void sendConversationUpdateBroadcast(Conversation conversation) {
        Bundle extras = new Bundle();
        extras.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        extras.putString("CONVERSATION_ID", conversation.getConversationId());
        extras.putInt("CONVERSATION_STATE", conversation.getState().ordinal());
        AppLogger.INSTANCE.debug("AmsConversations",
                "Sending Conversation update with : " + extras);
        LocalBroadcaster.send("BROADCAST_UPDATE_CONVERSATION", extras);
    }

    /**
     * Only the target id is sent; receivers have to look up the new count themselves.
     */
    private static void sendUnreadMessageBroadcast(Conversation conversation) {
        Bundle extras = new Bundle();
        extras.putString("CONVERSATION_TARGET_ID", conversation.getTargetId());
        AppLogger.INSTANCE.debug("AmsConversations",
                "Sending Conversation update with : " + extras);
        LocalBroadcaster.send("BROADCAST_UPDATE_UNREAD_MSG", extras);
    }

    /**
     * Returns early only when neither a cached conversation nor a new one exists. The one caller
     * passes a non-null conversation, which then replaces the cache entry and is broadcast.
     */
    private void setCurrentConversation(String targetId, Conversation currentConversation) {
        boolean noConversation = findCachedConversation(targetId) == null && currentConversation == null;
        if (noConversation) {
            return;
        }

        putConversationInMaps(targetId, currentConversation);
        sendConversationUpdateBroadcast(currentConversation);
    }

    /**
     * Method to get the CSAT Show State for an update.
     * @param update Update conversation.
     * @param shouldShowCsat true is CSAT should show, false if not.
     * @return CSAT Show State:
     * NO_NEED_TO_SHOW - CSAT should not show.
     * Otherwise the show state of the update's CSAT info, or NOT_SHOWN if it has none.
     */
    public static ShowState resolveCsatShowState(ConversationUpdate update, boolean shouldShowCsat) {
        // Traced cases: shouldShowCsat false gives NO_NEED_TO_SHOW whatever csatInfo holds; true
        // with csatInfo null gives NOT_SHOWN; true with csatInfo present gives
        // csatInfo.getShowState().
        ShowState showState = ShowState.NOT_SHOWN;
        if (shouldShowCsat) {
            if (update.csatInfo != null) {
                showState = update.csatInfo.getShowState();
            }
        } else {
            showState = ShowState.NO_NEED_TO_SHOW;
        }
        return showState;
    }

    /**
     * Delegates to the cached conversation's TTR manager and returns -1 when the target has no
     * cached conversation, so callers can tell "no conversation" apart from a computed wait.
     */
    public long computeWaitTime(String targetId, long ewt, long extraWaitTime,
                                long serverTime, long requestTimestamp) {
        Conversation conversation = findCachedConversation(targetId);
        if (conversation != null) {
            return conversation.getTtrManager().computeWaitTime(targetId, ewt, extraWaitTime,
                    serverTime, requestTimestamp);
        }

        return -1;
    }

    /**
     * Stored per brand, with false as the default. Synchronizing on this manager keeps this read
     * from interleaving with setFirstFetchFailed.
     */
    public synchronized boolean hasFailedFirstFetch(String brandId) {
        return preferences.getBoolean(
                "FAILED_TO_FETCH_CONVERSATION_FIRST_TIME", brandId, false);
    }

    public synchronized void setFirstFetchFailed(String brandId, boolean value) {
        preferences.putBoolean(
                "FAILED_TO_FETCH_CONVERSATION_FIRST_TIME", brandId, value);
    }

    /**
     * Looks at the set filled by refreshClosedConversation, which adds conversation ids; the
     * caller has to pass an id in that same form to get a match.
     */
    public boolean isRefreshingClosed(String targetId) {
        return refreshingClosedIds.contains(targetId);
    }

    /**
     * Checks if the CSAT expiration time has not yet passed since [endTimeMillis].
     * @param targetId the target id.
     * @param endTimeMillis the endTimeMillis.
     * @param showCsat is CSAT allowed.
     * @return false if the CSAT expiration time has passed, else showCsat.
     */
    private boolean isWithinCsatWindow(String targetId, long endTimeMillis, boolean showCsat) {
        //check if timerExpiration is set
        int expirationInMinutes = Configuration.getInteger(ConfigIntegers.CSAT_EXPIRATION_IN_MINUTES);
        // An expiration of 0 turns the check off and returns showCsat unchanged. Otherwise the end
        // time is added to the connection create time before the elapsed time is compared with the
        // limit. Example: create 1,000,000 ms, end 50,000 ms, limit 5 minutes (300,000 ms), now
        // 1,400,000 ms gives 1,400,000 - 1,050,000 = 350,000 > 300,000, so CSAT is turned off.
        if (expirationInMinutes != 0) {
            long createTimeMillis = hub.connections.getCreateTime(targetId);
            long currentTimeMillis = System.currentTimeMillis();
            endTimeMillis = createTimeMillis + endTimeMillis;
            // The comparison is strict, so an elapsed time exactly equal to the limit still allows
            // CSAT.
            if (currentTimeMillis - endTimeMillis > TimeUnit.MINUTES.toMillis((long)expirationInMinutes)) {
                showCsat = false;
                AppLogger.INSTANCE.debug("AmsConversations", "Closing conversation- time expired for CSAT. endTime = " + endTimeMillis + " expirationInMinutes = " + expirationInMinutes);
            }
        }
        return showCsat;
    }

    /**
     * Check if CSAT should show or not.
     * @param closeReason Reason to close.
     * @param targetId the target id.
     * @param endTimeStamp End Time of the conversation.
     * @param csatShowState Can CSAT show.
     * @return false if CSAT can't show, the conversation was closed by the system or CSAT has expired.
     */
    private boolean shouldUpdateClosedConversationUi(ResolveType closeReason,
                                                     String targetId,
                                                     long endTimeStamp,
                                                     boolean csatShowState) {
        // Truth table: csatShowState false gives false; true with a system close reason gives
        // false; true with any other reason gives the expiry-window result. The window is only
        // consulted when the earlier checks pass.
        boolean shouldUpdateUi;
        if (csatShowState) {
            if (Dialog2.isClosedBySystem(closeReason)) {
                shouldUpdateUi = false;
                AppLogger.INSTANCE.debug("AmsConversations",
                        "Updating closed conversation. Close Reason = System. do not update UI.");
            } else {
                shouldUpdateUi = isWithinCsatWindow(targetId, endTimeStamp, true);
            }
        } else {
            shouldUpdateUi = csatShowState;
        }
        return shouldUpdateUi;
    }

    /**
     * Refreshes a closed conversation if its data comes from INCA and marks its id as refreshing.
     * @param conversation Details for refreshing.
     */
    public void refreshClosedConversation(Conversation conversation) {
        // Asks hub.conversations for the masking mode rather than this instance directly. Only
        // INCA marks the id as refreshing and starts a refresh; under UMS the call does nothing.
        DataSource dataSource = hub.conversations.getDataMaskingMode(conversation.getEndTimestamp());
        if (dataSource == DataSource.INCA) {
            AppLogger.INSTANCE.debug("AmsConversations",
                    "refreshClosedConversation id: " + conversation.getConversationId());
            refreshingClosedIds.add(conversation.getConversationId());
            refresher.refresh(conversation);
        }
    }

    /**
     * Gets the Data Masking configuration for users. -1 is for UMS, 0 is for INCA.
     * @return data masking setting.
     */
    public int getDataMaskingSetting() {
        // Read from the app-level preference group, so the setting is shared by all brands. When
        // it is unset the default -1 selects UMS in getDataMaskingMode.
        return ConsumerPreferences.getInstance().getInt(
                "SITE_SETTING_DATA_MASKING_PREFERENCE_KEY",
                "appLevelPreferences", -1);
    }

    /**
     * Gets the Data Masking mode for a conversation that ended at the passed time.
     * Based on configuration either data is fetched from INCA or UMS.
     * @param endTime end time of the conversation.
     * @return DataSource mode.
     */
    public DataSource getDataMaskingMode(long endTime) {
        // 0 always means INCA and -1 always means UMS. Any other value is a threshold in minutes
        // on the time since the conversation ended. Example with 30: a conversation that ended 45
        // minutes ago gives INCA, and one that ended 10 minutes ago gives UMS.
        int dataMaskingSetting = getDataMaskingSetting();
        if (dataMaskingSetting == 0) {
            return DataSource.INCA;
        } else if (dataMaskingSetting == -1) {
            return DataSource.UMS;
        } else {
            long currentTime = Clock.currentTimeMillis();
            long endTimeMillis = currentTime - endTime;
            // The comparison is at least, so a conversation that ended exactly on the threshold is
            // already served from INCA.
            if (endTimeMillis >= ((long)dataMaskingSetting * TimeUnit.MINUTES.toMillis((long)1))) {
                return DataSource.INCA;
            } else {
                return DataSource.UMS;
            }
        }
    }

    /**
     * Reads the per-brand value written by saveLatestOpenConversationId and decodes it with the
     * same ApiVersion used to encode it.
     */
    public String getLatestOpenConversationId(String brandId) {
        String wlConversationId = ConsumerPreferences.getInstance()
                .getString("latest_open_conversation_id", brandId, "");
        return IdEncoder.decode(ApiVersion.VERSION_1, wlConversationId);
    }

    /**
     * Runs when the task executes; when several rows share the id, the first row the query returns
     * is used.
     */
    public Task<Conversation> fetchConversationById(String conversationId) {
        return new Task<>(() -> {
            Cursor cursor = getDB().rawQuery("select * from conversations where conversation_id = ?", conversationId);
            if (cursor != null) {
                return readFirstConversation(cursor);
            } else {
                return null;
            }
        });
    }

    /**
     * Runs on the caller's thread rather than in a Task. Sorting by end_timestamp descending with
     * limit 1 picks the most recently ended closed conversation of the target; null when there is
     * none.
     */
    public Conversation fetchLastClosedConversation(String targetId) {
        Cursor cursor = getDB().rawQuery("select * from conversations where target_id = ? " +
                        "and state = ? order by end_timestamp DESC limit 1",
                targetId, ConversationStatus.CLOSE.ordinal());

        if (cursor != null) {
            try (Cursor c = cursor) {
                if (c.moveToFirst() && c.getCount() == 1) {
                    return new Conversation(cursor);
                }
            }
        }

        return null;
    }

    /**
     * Read-modify-write on a background thread: it reads the stored counter, falls back to 0 when
     * no row matches, and writes the counter plus valueToAdd. When no row has this conversation_id
     * the update matches nothing, so the 0 fallback only affects the log line.
     */
    private void updateConcurrentRequestsCounter(final String conversationId, final int valueToAdd) {
        TaskExecutor.execute(() -> {
            int numberOfConcurrentRequest = 0;
            try (Cursor cursor = getDB().query(
                    new String[] { "concurrent_requests_counter" },
                    "conversation_id = ? ",
                    new String[] { conversationId }, null, null, null)) {
                // The null check on the cursor comes before moveToFirst, because a null cursor
                // would otherwise throw there.
                if (cursor != null && cursor.moveToFirst()) {
                    numberOfConcurrentRequest = (cursor.getInt(
                            cursor.getColumnIndex("concurrent_requests_counter")));
                }

                AppLogger.INSTANCE.debug("AmsConversations",
                        "update request for conversation in DB: " + conversationId
                                + ", requests in progress: " + numberOfConcurrentRequest
                                + " added value = " + valueToAdd);
                ContentValues value = new ContentValues();
                value.put("concurrent_requests_counter", numberOfConcurrentRequest + valueToAdd);
                getDB().update(value, "conversation_id=?", new String[]{String.valueOf(conversationId)});
            }
        });
    }

    /**
     * Sets an absolute count instead of a delta, in memory when cached and always in the stored
     * column. The stored write matches targetId against conversation_id, like the increment path.
     */
    public void setConcurrentRequests(String targetId, final int numOfRequests) {
        Conversation conversation = getConversation(targetId);
        if (conversation != null) {
            AppLogger.INSTANCE.debug("AmsConversations",
                    "adding update request in progress for conversation: " + targetId
                            + ", requests in progress: " + numOfRequests);
            conversation.setConcurrentRequestsCounter(numOfRequests);
        }

        TaskExecutor.execute(() -> {
            AppLogger.INSTANCE.debug("AmsConversations",
                    "update request for conversation in DB: " + targetId
                            + ", numUpdateInProgress: " + numOfRequests);
            ContentValues value = new ContentValues();
            value.put("concurrent_requests_counter", numOfRequests);
            getDB().update(value, "conversation_id=?", new String[]{String.valueOf(targetId)});
        });
    }

    /**
     * Holds the target map's lock during the loop, because iterating a synchronized map's values
     * needs it. Only conversations that are current for some target are paused.
     */
    public void pauseAllTimers() {
        synchronized (conversationsByTargetId) {
            for (Conversation conversation : conversationsByTargetId.values()) {
                conversation.getTtrManager().pauseTimers();
            }
        }
    }

    /**
     * Shuts down the TTR manager of every conversation in both maps, each map under its own lock.
     * A conversation present in both maps is shut down twice. Both maps are emptied only after all
     * shutdowns.
     */
    public void clearAll() {
        synchronized (conversationsByTargetId) {
            for (Conversation conversation : conversationsByTargetId.values()) {
                conversation.getTtrManager().shutdown();
            }
        }

        synchronized (conversationsById) {
            for (Conversation conversation : conversationsById.values()) {
                conversation.getTtrManager().shutdown();
            }
        }

        conversationsByTargetId.clear();
        conversationsById.clear();
    }

    /**
     * The cache wins whenever it has an entry for the target: a cached conversation in any state
     * other than OPEN or PENDING gives null without asking the database. Only on a cache miss is
     * the newest OPEN or PENDING row (highest _id) read.
     */
    public Task<Conversation> findOpenOrPendingByTarget(final String targetId) {
        return new Task<>(() -> {
            Conversation conversationInCache = conversationsByTargetId.get(targetId);
            if (conversationInCache != null) {
                if (conversationInCache.getState() == ConversationStatus.OPEN ||
                        conversationInCache.getState() == ConversationStatus.PENDING) {
                    return conversationInCache;
                } else {
                    return null;
                }
            } else {
                final String selection = "target_id=? and state in (?, ?) order by _id desc limit 1";
                final Cursor cursor = getDB().query(null, selection, new String[]{targetId,
                        String.valueOf(ConversationStatus.OPEN.ordinal()),
                        String.valueOf(ConversationStatus.PENDING.ordinal())}, null, null, null);
                return readFirstConversation(cursor);
            }
        });
    }

    /**
     * Same newest OPEN or PENDING row query as findOpenOrPendingByTarget, but it always reads the
     * database and, on a hit, makes that row the cached current conversation and broadcasts it.
     * With no row the cache is left untouched.
     */
    public void loadCurrentConversationFromDb(final String targetId) {
        TaskExecutor.execute(() -> {
            final String selection = "target_id=? and state in (?, ?) order by _id desc limit 1";
            Conversation conversation = readFirstConversation(getDB().query(null, selection, new String[]{targetId,
                    String.valueOf(ConversationStatus.OPEN.ordinal()),
                    String.valueOf(ConversationStatus.PENDING.ordinal())}, null, null, null));
            if (conversation != null) {
                AppLogger.INSTANCE.debug("AmsConversations",
                        "Setting current conversation for " + targetId + ". conversation id = "
                                + conversation.getConversationId());
                setCurrentConversation(targetId, conversation);
            }
        });
    }

    /**
     * The maps are cleared at call time, unless the cached conversation is OPEN, while the rows
     * are deleted only when the returned task runs, and then even in the OPEN case. The task
     * yields the number of deleted rows.
     */
    public Task<Integer> deleteByTargetId(final String targetId) {
        removeAllConversationsFromMaps(targetId);

        return new Task<>(new Task.Query<Integer>() {

            String where = "target_id=?";

            String[] args = new String[]{targetId};

            @Override
            public Integer call() {
                return getDB().delete(where, args);
            }
        });
    }

    /**
     * Same timing as deleteByTargetId, but only CLOSE rows are deleted, while the cache eviction
     * still applies to whatever conversation is current for the target.
     */
    public Task<Integer> deleteClosedByTargetId(final String targetId) {
        removeAllConversationsFromMaps(targetId);

        return new Task<>(new Task.Query<Integer>() {

            String where = "target_id=? and state=?";

            String[] args = new String[]{targetId, String.valueOf(ConversationStatus.CLOSE.ordinal())};

            @Override
            public Integer call() {
                return getDB().delete(where, args);
            }
        });
    }

    /**
     * Synchronous check of the stored state. Any exception, including one raised by a null cursor,
     * is reported as false, as are a missing row and any state other than OPEN.
     */
    public boolean isConversationOpen(String conversationId) {
        try {
            try (Cursor cursor = getDB().rawQuery(
                    "SELECT state FROM conversations" +
                            " WHERE conversation_id = ? " +
                            " LIMIT 1", conversationId)) {
                return cursor.moveToFirst()
                        && cursor.getCount() == 1
                        && ConversationStatus.parse(cursor.getInt(0)) == ConversationStatus.OPEN;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The conversation goes into both maps and the latest-open preference before returning, but
     * its row is inserted and the update and new-message broadcasts are sent later on
     * TaskExecutor. Callers therefore get an object whose row may not exist yet.
     */
    public Conversation createNewCurrentConversation(final ConversationUpdate event) {
        final Conversation currentConversation = new Conversation(event);

        putConversationInMaps(event.targetId, currentConversation);
        saveLatestOpenConversationId(currentConversation);

        TaskExecutor.execute(() -> {
            getDB().insert(toContentValues(currentConversation));

            AppLogger.INSTANCE.info("AmsConversations",
                    "Create new current conversation - conversation Id = " + event.conversationId);
            sendConversationUpdateBroadcast(currentConversation);
            sendNewMessageBroadcast(currentConversation);
        });
        return currentConversation;
    }

    public ChatSessionApi getEventDispatcher() {
        return eventDispatcher;
    }

    /**
     * Uses the shared placeholder id, so a later replaceTempConversation can swap in the server
     * id.
     */
    public void createPendingConversation(String targetId, String brandId, long requestId) {
        insertTempConversation(targetId, brandId, ConversationStatus.PENDING, requestId);
    }

    /**
     * Identical to createPendingConversation except the placeholder starts in QUEUED state.
     */
    public void createQueuedConversation(String targetId, String brandId, long requestId) {
        insertTempConversation(targetId, brandId, ConversationStatus.QUEUED, requestId);
    }

    /**
     * The cache is looked up by target while the stored row is matched by conversationId. The row
     * is updated even when nothing is cached, and state must be non-null because its ordinal is
     * stored.
     */
    public void updateConversationState(String targetId, final String conversationId, final ConversationStatus state) {
        Conversation conversation = getConversation(targetId);
        if (conversation != null) {
            AppLogger.INSTANCE.debug("AmsConversations",
                    "update conversation state, new state = " + state);
            conversation.setState(state);
        }

        TaskExecutor.execute(() -> {
            AppLogger.INSTANCE.debug("AmsConversations",
                    "update new state for conversation in DB: " + conversationId
                            + ", state: " + state);
            ContentValues value = new ContentValues();
            value.put("state", state.ordinal());
            getDB().update(value, "conversation_id=?", new String[]{String.valueOf(conversationId)});
        });
    }

    /**
     * Every placeholder uses the same id, so each target has at most one and the id map holds only
     * the latest placeholder across all targets. It is cached at once; the row is written later
     * with unread count -1 and a start timestamp taken when the background job runs, and the
     * broadcast follows the insert.
     */
    private void insertTempConversation(final String targetId, final String brandId,
                                        final ConversationStatus conversationStatus, final long requestId) {
        final Conversation tempConversation = new Conversation(targetId, brandId);
        tempConversation.setConversationId("TEMP_CONVERSATION");
        tempConversation.setState(conversationStatus);
        tempConversation.setTtrType(TtrType.NORMAL);
        tempConversation.setRequestId(requestId);

        putConversationInMaps(targetId, tempConversation);

        TaskExecutor.execute(() -> {
            ContentValues value = new ContentValues();
            value.put("brand_id", tempConversation.getBrandId());
            value.put("target_id", tempConversation.getTargetId());
            value.put("conversation_id", tempConversation.getConversationId());
            value.put("state", tempConversation.getState().ordinal());
            value.put("ttr_type", tempConversation.getTtrType().ordinal());
            value.put("request_id", tempConversation.getRequestId());
            value.put("unread_msg_count", -1);
            value.put("start_timestamp", System.currentTimeMillis());

            getDB().insert(value);

            AppLogger.INSTANCE.debug("AmsConversations",
                    "create New Pending Conversation - tempID = " + tempConversation.getConversationId());

            sendConversationUpdateBroadcast(tempConversation);
        });
    }

    /**
     * Skips null and inactive conversations, so the stored value only ever holds an active
     * conversation's id, encoded per brand.
     */
    private void saveLatestOpenConversationId(Conversation conversation) {
        if (conversation == null || !conversation.isActive()) {
            return;
        }

        AppLogger.INSTANCE.debug("AmsConversations",
                "updateConversationIdInPreferences: conversationId: " + conversation.getConversationId());

        ConsumerPreferences.getInstance().putString("latest_open_conversation_id", conversation.getBrandId(),
                IdEncoder.encode(ApiVersion.VERSION_1, conversation.getConversationId()));
    }

    /**
     * Deletes placeholder rows of every target at once and leaves both maps untouched; callers
     * clear the cache separately, for example through replaceTempConversation.
     */
    public Task<Void> deleteTempConversation() {
        return new Task<>(() -> {
            getDB().delete("conversation_id=?", new String[]{"TEMP_CONVERSATION"});

            AppLogger.INSTANCE.debug("AmsConversations", "Finished removing temp conversation");
            return null;
        });
    }

    /**
     * Requires a cached conversation for update.targetId, since the result is dereferenced without
     * a null check. It compares field by field, copies each differing value into the cache and
     * into values, and writes only those columns. The unread broadcast goes out immediately, while
     * the general update broadcast waits for the write and is skipped when nothing changed.
     */
    public void updateConversationFields(final ConversationUpdate update) {
        final Conversation conversation = findCachedConversation(update.targetId);

        final ContentValues values = new ContentValues();

        if (conversation.getState() != update.state) {
            conversation.setState(update.state);

            values.put("state", update.state != null
                    ? update.state.ordinal()
                    : -1);
        }

        if (conversation.getTtrType() != update.ttrType) {
            conversation.setTtrType(update.ttrType);

            // Only URGENT and NORMAL fire a callback; other TTR types are stored without one. A
            // differing null ttrType would throw here before anything is stored.
            switch (update.ttrType) {
                case URGENT:
                    hub.callbacks.onTtrUrgent();
                    break;
                case NORMAL:
                    hub.callbacks.onTtrNormal();
                    break;
            }

            values.put("ttr_type", update.ttrType.ordinal());
        }

        if (conversation.getRequestId() != update.requestId) {
            conversation.setRequestId(update.requestId);

            values.put("request_id", update.requestId);
        }

        if (!TextUtils.equals(conversation.getConversationId(), update.conversationId)) {
            conversation.setConversationId(update.conversationId);

            values.put("conversation_id", update.conversationId);
        }

        if (conversation.getUnreadMsgCount() != update.unreadMsgCount) {
            conversation.setUnreadMsgCount(update.unreadMsgCount);
            values.put("unread_msg_count", update.unreadMsgCount);
            sendUnreadMessageBroadcast(conversation);
        }

        if (conversation.getStartTimestamp() != update.startTimestamp) {
            conversation.setStartTimestamp(update.startTimestamp);

            values.put("start_timestamp", update.startTimestamp);
        }

        // The write is matched on update.conversationId, which is the new id when the id itself
        // changed in the step above.
        if (values.size() > 0) {
            TaskExecutor.execute(() -> {
                getDB().update(values, "conversation_id=?", new String[]{String.valueOf(update.conversationId)});

                sendConversationUpdateBroadcast(conversation);
            });
        }
    }

    /**
     * Returns when the target is not cached. The timeout is always passed to the TTR manager, but
     * the TTR type is stored in the cache and the row only when it actually changes.
     */
    public void updateTtrTypeAndTimeout(String targetId, final TtrType ttrType, final long timeout) {
        Conversation conversation = findCachedConversation(targetId);
        if (conversation == null) {
            return;
        }

        conversation.getTtrManager().updateTimeout(targetId, timeout);

        if (ttrType != conversation.getTtrType()) {
            conversation.setTtrType(ttrType);

            TaskExecutor.execute(() -> {
                ContentValues value = new ContentValues();
                value.put("ttr_type", ttrType.ordinal());
                getDB().update(value, "conversation_id=?", new String[]{String.valueOf(conversation.getConversationId())});
            });
        }
    }

    /**
     * updates the Conversation details in both the in memory cache and the db.
     * @param update to be used to update Conversation for given targetId.
     * @param showCsat shows true or false if Csat is enabled.
     * @return new task of type Conversation.
     */
    public Task<Conversation> updateConversationFromEvent(ConversationUpdate update, boolean showCsat) {
        // Handles a close event in two phases. Synchronously, if the cached conversation has the
        // same id, it is closed with reason and end time, unless it already was, and its CSAT
        // status is set. The task then reconciles the database: a missing row is inserted as
        // closed; an open row is closed, broadcast and refreshed; an already closed row only has
        // its CSAT status synced and broadcasts sent.
        Conversation cachedConversation = findCachedConversation(update.targetId);

        // Decide if to display CSAT
        boolean shouldShowNotification = shouldUpdateClosedConversationUi(update.closeReason,
                update.brandId, update.closeTimestamp, showCsat);
        ShowState showState = resolveCsatShowState(update, shouldShowNotification);
        // The update's conversationId must be non-null, since equals is called on it, and only a
        // matching cached id changes the cache.
        if (cachedConversation != null && update.conversationId.equals(cachedConversation.getConversationId())) {
            ConversationStatus currentState = cachedConversation.getState();
            if (currentState != ConversationStatus.CLOSE) {
                AppLogger.INSTANCE.info("AmsConversations",
                        "Closing conversation " + update.conversationId +
                                ", close reason:" + update.closeReason +
                                ", close ts:" + update.closeTimestamp);
                cachedConversation.setState(ConversationStatus.CLOSE);
                cachedConversation.getTtrManager().onConversationClosed();
                cachedConversation.setCloseReason(update.closeReason);
                cachedConversation.setEndTimestamp(update.closeTimestamp);
            }
            cachedConversation.setCsatStatus(showState);
        }

        return new Task<>(() -> {
            String where = "conversation_id=?";
            String[] args = new String[]{update.conversationId};
            Conversation dbConversation = readFirstConversation(getDB().query(null, where, args, null, null, null));

            if (dbConversation == null) {
                AppLogger.INSTANCE.info("AmsConversations",
                        "Old conversation " + update.conversationId
                                + " does not exist in DB. creating new one closed conversation"
                                + ", close reason:" + update.closeReason
                                + ", close ts:" + update.closeTimestamp);
                Conversation oldConversation = new Conversation(update);
                oldConversation.setConversationId(update.conversationId);
                oldConversation.setTtrType(update.ttrType);
                oldConversation.setCloseReason(update.closeReason);
                oldConversation.setEndTimestamp(update.closeTimestamp);
                oldConversation.setState(ConversationStatus.CLOSE);
                oldConversation.setCsatStatus(showState);

                getDB().insert(toContentValues(oldConversation));
                // The insert path refreshes only when the update came from UMS;
                // refreshClosedConversation then starts a refresh only if the current masking mode
                // selects INCA.
                if (update.dataSource == DataSource.UMS) {
                    refreshClosedConversation(oldConversation);
                }
                return oldConversation;
            } else {
                String assignedAgentId = update.getAssignedAgentId();
                ConversationStatus currentState = dbConversation.getState();
                if (currentState != ConversationStatus.CLOSE) {
                    AppLogger.INSTANCE.debug("AmsConversations",
                            "Closing current conversation.. ");
                    dbConversation.setState(ConversationStatus.CLOSE);
                    dbConversation.setCloseReason(update.closeReason);
                    dbConversation.setEndTimestamp(update.closeTimestamp);
                    dbConversation.setCsatStatus(showState);

                    getDB().update(toContentValues(dbConversation), "conversation_id=?",
                            new String[]{String.valueOf(dbConversation.getConversationId())});
                    if (shouldShowNotification) {
                        sendCsatBroadcast(dbConversation, assignedAgentId);
                    }
                    sendAutoClosedBroadcast(dbConversation, assignedAgentId);
                    refreshClosedConversation(dbConversation);
                    return dbConversation;
                }

                // The row is rewritten only when the CSAT status differs, avoiding a write for
                // repeated close events.
                if (dbConversation.getCsatStatus() != showState) {
                    dbConversation.setCsatStatus(showState);
                    getDB().update(toContentValues(dbConversation), "conversation_id=?",
                            new String[]{String.valueOf(dbConversation.getConversationId())});
                }
                if (shouldShowNotification) {
                    sendCsatBroadcast(dbConversation, assignedAgentId);
                }
                sendAutoClosedBroadcast(dbConversation, assignedAgentId);
                // A null result here means the row was already closed, which lets callers tell a
                // fresh close or insert from a repeat.
                return null;
            }
        });
    }

    /**
     * Returns null rather than a Task when no placeholder is found, so callers must check before
     * calling then or execute on it. With offline mode on, an "OFFLINE_CONVERSATION" entry is
     * preferred over "TEMP_CONVERSATION". The same object keeps its TTR manager but takes the
     * server's state, TTR type, request id and id.
     */
    public Task<Conversation> replaceTempConversation(final ConversationUpdate conversationUpdate) {
        Conversation tempConversation;

        if (hub.getOfflineManager().isEnabled()) {
            tempConversation = findByConversationId("OFFLINE_CONVERSATION");
            if (tempConversation == null) {
                // If there isn't an offline conversation, we use TEMP_CONVERSATION.
                tempConversation = findByConversationId("TEMP_CONVERSATION");
            }
        } else {
            tempConversation = findByConversationId("TEMP_CONVERSATION");
        }

        if (tempConversation == null) {
            return null;
        } else {
            removeTempConversation(conversationUpdate.targetId);
            // Removes the entry under the placeholder's own id, which also covers
            // "OFFLINE_CONVERSATION" because removeTempConversation only clears the
            // "TEMP_CONVERSATION" key.
            conversationsById.remove(tempConversation.getConversationId());

            tempConversation.setState(conversationUpdate.state);
            tempConversation.setTtrType(conversationUpdate.ttrType);
            tempConversation.setRequestId(conversationUpdate.requestId);
            tempConversation.setConversationId(conversationUpdate.conversationId);

            // The object is re-cached under its new id before its row exists; the task inserts a
            // fresh row rather than updating the placeholder row, which deleteTempConversation
            // removes separately.
            putConversationInMaps(conversationUpdate.targetId, tempConversation);
            saveLatestOpenConversationId(tempConversation);
            final Conversation replacedConversation = tempConversation;
            return new Task<>(() -> {
                ContentValues value = toContentValues(replacedConversation);
                getDB().insert(value);

                sendConversationUpdateBroadcast(replacedConversation);

                AppLogger.INSTANCE.debug("AmsConversations", "Finished updating conversation with server id");
                return replacedConversation;
            });
        }
    }

    /**
     * Returns whatever setTimestamp last stored; the holder's behaviour before any set is up to
     * ValueHolder.
     */
    public Long getTimestamp() {
        return timestampHolder.get();
    }

    public void setTimestamp(Long timestamp) {
        timestampHolder.set(timestamp);
    }

    /**
     * The brandId argument is used as the target id for the cache lookup; nothing happens when no
     * conversation is cached.
     */
    public void cancelTimer(String brandId) {
        Conversation conversation = findCachedConversation(brandId);
        if (conversation != null) {
            conversation.getTtrManager().stopTimer();
        }
    }

    /**
     * Same lookup as cancelTimer but through getAndCacheByTargetId, and the id is also passed on
     * to the TTR manager.
     */
    public void cancelUpdateTimer(String brandId) {
        Conversation conversation = getAndCacheByTargetId(brandId);
        if (conversation != null) {
            conversation.getTtrManager().cancelUpdateTimer(brandId);
        }
    }

    /**
     * On a background thread, picks the closed conversation with the latest end time for the brand
     * given as targetId. It finds the assigned agent from the active dialog, or else from the
     * first dialog stored for that conversation. It then broadcasts only when no other active
     * conversation exists for the target. CSAT is broadcast only when it has not been shown and
     * the close reason and expiry window allow it; the auto-closed broadcast follows in either
     * case.
     */
    public void notifyClosedConversationFromDb(final String targetId) {
        TaskExecutor.execute(() -> {
            AppLogger.INSTANCE.debug("AmsConversations", "notifyClosedConversationFromDB");
            try (Cursor cursor = getDB().rawQuery(
                    "select * from conversations where end_timestamp = ( SELECT MAX ( end_timestamp ) " +
                            "from  conversations where brand_id = ? and state = ? )",
                    targetId, ConversationStatus.CLOSE.ordinal())) {
                if (cursor != null) {
                    Conversation conv;
                    conv = readFirstConversation(cursor);
                    if (conv == null) {
                        return;
                    }
                    String convId = conv.getConversationId();
                    AppLogger.INSTANCE.debug("AmsConversations", "notifyClosedConversationFromDB : " + convId);
                    AppLogger.INSTANCE.debug("AmsConversations", "notifyClosedConversationFromDB conversation.isShowedCSAT(): " + conv.getCsatStatus());
                    String assignedAgentId = "";
                    Dialog2 dialog = hub.dialogs.getActiveDialog();
                    if (dialog == null) {
                        ArrayList<Dialog2> dialogs = hub.dialogs.queryDialogsByConversationId(convId);
                        if (dialogs.size() != 0) {
                            dialog = dialogs.get(0);
                        }

                    }

                    if (dialog != null) {
                        assignedAgentId = dialog.getAssignedAgentId();
                    }

                    // get() blocks on the task; this is acceptable because the whole method
                    // already runs inside TaskExecutor.
                    Conversation currentOpenConv = findOpenOrPendingByTarget(targetId).get();
                    String currentConvId = currentOpenConv != null && currentOpenConv.isActive()
                            ? currentOpenConv.getConversationId() : null;
                    // Notify only if there is no other active conversation
                    if (currentConvId == null || currentConvId.equals(convId)) {
                        if (conv.getCsatStatus() == ShowState.NOT_SHOWN) {
                            AppLogger.INSTANCE.debug("AmsConversations", "notifyClosedConversationFromDB : " + convId);
                            if (shouldUpdateClosedConversationUi(conv.getCloseReason(), targetId, conv.getEndTimestamp(), true)) {
                                sendCsatBroadcast(conv, assignedAgentId);
                            }
                        }
                        sendAutoClosedBroadcast(conv, assignedAgentId);

                    }
                }
            }
        });
    }

    /**
     * Looks up the account with the conversationId argument and posts it wrapped in a
     * ConversationEvent on the shared EventBus.
     */
    public void postConversationEvent(String conversationId) {
        EventBus.getInstance()
                .post(new ConversationEvent(hub.accounts.getAccount(conversationId)));
    }

    /**
     * Sends the local broadcast first and then calls the host callback, so broadcast receivers
     * hear about it before the callback runs.
     */
    public void closeConversationFragment() {
        LocalBroadcaster.sendAction("BROADCAST_CONVERSATION_FRAGMENT_CLOSED");
        hub.callbacks.onConversationFragmentClosed();
    }

    /**
     * Finds rows of the brand whose stored counter is still positive, meaning update requests were
     * counted in but not yet counted out. Null cursor gives null; no matches give an empty list.
     */
    public Task<List<Conversation>> fetchConcurrentRequestConversations(String brandId) {
        return new Task<>(() -> {
            final Cursor cursor = getDB().rawQuery("select * from conversations " +
                    "where brand_id = ? and concurrent_requests_counter > 0 ", brandId);
            if (cursor != null) {
                try (Cursor c = cursor) {
                    final List<Conversation> conversations = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        conversations.add(new Conversation(c));
                    }
                    return conversations;
                }
            } else {
                return null;
            }
        });
    }

    /**
     * Cache only. PENDING, QUEUED and CLOSE all count as not open, as does a target with no cached
     * conversation.
     */
    public boolean isCurrentConversationOpen(String targetId) {
        Conversation currentConversation = findCachedConversation(targetId);
        return currentConversation != null && currentConversation.getState() == ConversationStatus.OPEN;
    }

    /**
     * The cached object is changed only when it is the target's current conversation with this id,
     * but the stored row is marked SHOWN regardless, so closed conversations not in cache are
     * covered too.
     */
    public void setCsatShown(String brandId, final String conversationId) {
        Conversation conversation = findCachedConversation(brandId);
        if (conversation != null && conversationId.equals(conversation.getConversationId())) {
            conversation.setCsatStatus(ShowState.SHOWN);
        }

        TaskExecutor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put("csat_status", ShowState.SHOWN.getValue());
            getDB().update(values, "conversation_id=?", new String[]{String.valueOf(conversationId)});
        });

    }

    /**
     * Indexes by id only; the conversation does not become any target's current conversation.
     */
    @Override
    public void putInCache(Conversation conversation) {
        conversationsById.put(conversation.getConversationId(), conversation);
    }

    /**
     * Removes only when the cached entry belongs to the given target, so an id reused under
     * another target is left alone. The target map is not touched.
     */
    @Override
    public void removeFromCache(String targetId, String conversationId) {
        Conversation conversation = conversationsById.get(conversationId);
        if (conversation != null && conversation.getTargetId().equals(targetId)) {
            conversationsById.remove(conversationId);
            AppLogger.INSTANCE.debug("AmsConversations", "Removed conversation from cache: " + conversationId);
            return;
        }
        AppLogger.INSTANCE.debug("AmsConversations", "Conversation not found in cache: " + conversationId);
    }

    @Override
    public Conversation getCachedConversationById(String conversationId) {
        // Plain id-map read without the target-map fallback that findByConversationId uses.
        return conversationsById.get(conversationId);
    }

    /**
     * Writes only a LOCKED row, with the brand id also used as target id, request id -1 and unread
     * count -1. Nothing is cached and nothing is broadcast.
     */
    public void createDummyConversation(String brandId, String conversationId, long conversationStartTimestamp) {
        TaskExecutor.execute(() -> {
            ContentValues value = new ContentValues();
            value.put("brand_id", brandId);
            value.put("target_id", brandId);
            value.put("conversation_id", conversationId);
            value.put("state", ConversationStatus.LOCKED.ordinal());
            value.put("ttr_type", TtrType.NORMAL.ordinal());
            value.put("request_id", -1);
            value.put("unread_msg_count", -1);
            value.put("start_timestamp", conversationStartTimestamp);

            getDB().insert(value);

            AppLogger.INSTANCE.debug("AmsConversations",
                    "created dummy conversation for first message- startTime = " + conversationStartTimestamp);
        });
    }

    /**
     * Add Entry in preferences that the UMS conversationId is active.
     * @param brandId is used to add entry to brand specific preference.
     * @param conversationId to be active.
     */
    public void addUmsConversationId(String brandId, String conversationId) {
        // Works on a copy of the stored set. Preferences are written only when the id is new, so
        // adding a duplicate changes nothing.
        Set<String> umsIdSet = new HashSet<>(getUmsConversationIds(brandId));

        boolean added = umsIdSet.add(conversationId);
        AppLogger.INSTANCE.debug("AmsConversations",
                "addUMSConversationId - result = " + added + " - conversationId: " + conversationId);
        if (added) {
            saveUmsConversationIds(brandId, umsIdSet);
        }
    }

    /**
     * Remove Entry from preferences that the UMS conversationId is active.
     * @param brandId is used to remove entry from brand specific preference.
     * @param conversationId to be removed.
     */
    public void removeUmsConversationId(String brandId, String conversationId) {
        // An empty stored set returns at once; a missing id leaves preferences unwritten because
        // remove returns false.
        Set<String> umsIdSet = new HashSet<>(getUmsConversationIds(brandId));

        int size = umsIdSet.size();
        if (size > 0) {
            boolean deleted = umsIdSet.remove(conversationId);
            AppLogger.INSTANCE.debug("AmsConversations",
                    "removeUMSConversationId - result = " + deleted + " - conversationId: " + conversationId);
            if (deleted) {
                saveUmsConversationIds(brandId, umsIdSet);
            }
        }
    }

    /**
     * Used to update the list of ums conversations in preferences.
     * @param brandId pass to find the required preference for different brands.
     * @param umsIdSet the conversationIds to store.
     */
    private void saveUmsConversationIds(String brandId, Set<String> umsIdSet) {
        // Writes under the same key that getUmsConversationIds reads, replacing the whole stored
        // set for the brand.
        AppLogger.INSTANCE.debug("AmsConversations",
                "setUMSConversationIdSet size: " + umsIdSet.size());

        final ConsumerPreferences preferences = ConsumerPreferences.getInstance();
        final String KEY_UMS_CONVERSATION_SET = "KEY_UMS_CONVERSATION_SET";
        preferences.putStringSet(KEY_UMS_CONVERSATION_SET, brandId, umsIdSet);
    }

    /**
     * Loads the closed conversations stored as UMS conversationIds for the brand
     * and refreshes each of them.
     * @param brandId to find conversationIds.
     */
    public void refreshUmsConversations(final String brandId) {
        // Returns at once when the brand has no stored ids. Otherwise the ids are joined with ",
        // ", the exact separator queryClosedConversations splits on, and the query runs
        // asynchronously. Each closed conversation found is passed to refreshClosedConversation,
        // which only acts under INCA masking.
        Set<String> conversationIds = new HashSet<>(getUmsConversationIds(brandId));
        if (conversationIds.size() == 0) {
            return;
        }

        String inId = Joiner.join(conversationIds, ", ");
        queryClosedConversations(brandId, inId).then(conversations -> {
            if (conversations == null || conversations.size() == 0) {
                return;
            }

            for (Conversation conversation : conversations) {
                if (conversation != null) {
                    refreshClosedConversation(conversation);
                }
            }
        }).execute();
    }

    /**
     * In the cache, a PENDING or QUEUED current conversation is closed with the current time as
     * end time. The database step instead sets only the state, and only on PENDING rows whose
     * brand_id equals targetId, so QUEUED rows and stored end timestamps are left as they were.
     */
    public void closePendingConversations(final String targetId) {
        final Conversation conversation = findCachedConversation(targetId);
        if (conversation != null && (conversation.getState() == ConversationStatus.PENDING
                || conversation.getState() == ConversationStatus.QUEUED)) {
            conversation.setState(ConversationStatus.CLOSE);
            conversation.setEndTimestamp(System.currentTimeMillis());
        }
        TaskExecutor.execute(() -> {
            final ContentValues values = new ContentValues();
            values.put("state", ConversationStatus.CLOSE.ordinal());
            int rowsUpdated = getDB().update(
                    values, "state =? AND brand_id = ?", new String[] {
                            String.valueOf(ConversationStatus.PENDING.ordinal()), targetId });
            AppLogger.INSTANCE.debug(
                    "AmsConversations", String.format(Locale.ENGLISH,
                            "Updated %d pending conversation as Closed on DB", rowsUpdated));
        });
    }
}
