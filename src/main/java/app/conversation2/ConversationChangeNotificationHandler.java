/*
 * Handles server notifications about conversation changes. parseResponse turns the notification
 * entries into a sorted list of ConversationUpdate objects and stores the subscription, brand,
 * fetch-mode and history state on the instance, and processConversations then reads that state.
 * processConversations either passes the list straight to updateConversations or first asks INCA
 * for a conversation list; ConversationsListCallback then calls updateConversations with both
 * lists. Each update opens, creates or closes records in the local dialog and conversation stores,
 * and most of these paths end with a message query. The numUpdatedConversations and
 * queryMessageCounter counters track outstanding work, and once both drain the notification time
 * is saved and the sync state is published.
 */
package app.conversation2;

import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.response.model.a_2;
import com.evdedex.api.response.model.b_2;
import com.evdedex.api.response.model.f_2;
import com.evdedex.api.response.model.i_2;
import com.evdedex.api.response.model.k_2;
import com.evdedex.api.response.model.o_2;

import app.async.Task;

import app.documents.Analytics;
import app.documents.DetailConfig;

import app.core.ConversationContext;
import app.core.ErrorType;
import app.sdk.SdkInstance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.EventBus;
import app.socket.ResponseHandler;
import app.socket.ResponseParams;

import org.json.JSONException;
import org.json.JSONObject;

import telemetry.DataType;
import telemetry.TrackingController;

import app.task.BroadcastConfig;
import app.task.ConversationFetchManager;

import app.conversation.Conversation;
import app.conversation.ConversationEntity;
import app.conversation.ConversationUpdate;
import app.conversation.ConversationUtils;
import app.conversation.Dialog2;
import app.conversation.ParticipantUtils;

import app.inca.FetchConversationsCommand;
import app.inca.IncaQueryMessagesCommand;

import app.preferences.ConsumerPreferences;

import app.command.BaseCommand;
import app.command.QueryMessagesCommand;

import app.messaging.media.CoBrowseManager;

import app.channel.ChannelEvent;

import app.state.ConversationStatus;
import app.model.DialogStatus;

import app.errors.ErrorCode;

import messaging.request.SendMessageRequest;

import app.events.ConversationEvent;

import app.parser.ConversationNotificationParser;

import app.store.ConversationStore;

import static app.logging.Logger.instance;
import static com.evdedex.api.response.model.q_2.b_2.AGENT;
import static com.evdedex.api.response.model.q_2.b_2.CONTROLLER;

public class ConversationChangeNotificationHandler extends ResponseHandler<List<ConversationUpdate>, ResponseParams> {

    private static final String TAG = "ExConversationChangeNotificationResponseHandler";
    protected final ConversationContext context;
    private ConversationUtils conversationUtils;
    private ParticipantUtils participantUtils;
    /**
     * Read from the store for each notification, keyed by subscription id. When true,
     * updateConversations hands everything to ConversationFetchManager instead of processing each
     * update here.
     */
    private boolean fetchMode;
    /**
     * Copy of the store's history flag, taken in parseResponse just before the flag is cleared
     * there. processConversations reads this copy to decide whether to query INCA.
     */
    private boolean historyEnabled;
    /**
     * Package-private so ConversationsListCallback can build INCA updates for the same brand. It
     * is null until a notification parses, and both entry points return early while it is null.
     */
    String brandId;
    private String subscriptionId;
    private int numOpenConversations = 0;
    private int numCloseConversations = 0;
    /*package*/ int numUpdatedConversations = 0;
    /**
     * Message queries that have been sent and not yet answered. onConversationCompleted publishes
     * the sync state only when this is zero.
     */
    private AtomicInteger queryMessageCounter = new AtomicInteger();
    /**
     * Instance-wide flag that starts true and flips on the first CLOSE update this handler
     * processes.
     */
    private boolean firstClosedConversation = true;
    /**
     * The brand's stored last update time, captured in parseResponse. processConversations uses it
     * when there is no current conversation.
     */
    private long lastUpdateTime = 0;

    public ConversationChangeNotificationHandler(ConversationContext context) {
        this.context = context;
        initManagers();
    }

    /**
     * True when the update carries no agent but the dialog has one, e.g. update "" with dialog
     * "a1". Together with the next two checks, updateAssignedAgent reacts whenever the two agent
     * ids differ in emptiness or in value.
     */
    private boolean isNewAgentAssigned(ConversationUpdate update, Dialog2 dialog) {
        return TextUtils.isEmpty(update.getAssignedAgentId()) && !TextUtils.isEmpty(dialog.getAssignedAgentId());
    }

    /**
     * True when the update names an agent and the dialog has none, e.g. update "a1" with a null
     * dialog agent.
     */
    private boolean isAgentCleared(ConversationUpdate update, Dialog2 dialog) {
        return !TextUtils.isEmpty(update.getAssignedAgentId()) && TextUtils.isEmpty(dialog.getAssignedAgentId());
    }

    /**
     * True only when both ids are non-null and differ. Cases where one side is empty are caught by
     * the two checks above.
     */
    private boolean isAgentChanged(ConversationUpdate update, Dialog2 dialog) {
        return dialog.getAssignedAgentId() != null && update.getAssignedAgentId() != null && !dialog.getAssignedAgentId().equals(update.getAssignedAgentId());
    }

    /**
     * An entry counts only when it has a body, conversation details in field c, and a non-empty
     * field a. parseResponse skips every other entry.
     */
    private boolean hasRequiredFields(o_2 event) {
        return (event != null && event.c != null && !TextUtils.isEmpty(event.a));
    }

    /**
     * Sends one analytics event for each COBROWSE message in the details, carrying that message's
     * text. Null details do nothing.
     */
    private void sendCobrowseMessages(f_2 conversationDetails) {
        if (conversationDetails != null) {
            for (k_2 message : conversationDetails.h) {
                if (k_2.a_2.COBROWSE.equals(message.b())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", ((b_2) message).p);
                    Analytics.track("LPMessagingDialog\\COBROWSE", bundle);
                }
            }
        }
    }

    /**
     * Moves outgoing messages held under the temporary dialog onto the dialog the server created.
     * It waits for a transaction, finalizes the pending dialog, re-points the stored messages,
     * deletes the temp dialog, then republishes every queued send request with the new id. A null
     * task from finalizePendingDialog ends the method without changes.
     */
    private void updateMessagesWithServerId(ConversationUpdate newConversation) {
        context.conversations.beginTransaction().getResult();
        Task<Dialog2> task = context.dialogs.finalizePendingDialog(newConversation);
        if (task == null) {
            return;
        }
        Dialog2 dialog = task.getResult();
        String conversationId = dialog.getDialogId();
        String serverId = dialog.getConversationId();

        // update the messages' dialog ID
        context.messages.updateMessagesDialogId(conversationId, "TEMP_DIALOG").getResult();

        // remove the temp dialog from the database
        context.dialogs.removeDialog(brandId, "TEMP_DIALOG").getResult();

        instance.debug(TAG, "Finished updating messages with server id");


        // iterate through the pending messages
        for (SendMessageRequest message : dialog.getPendingQueue().getMessages()) {

            instance.debug(TAG, "Finished updating messages with server id, message: "
                    + instance.maskPii(message));

            // update the conversationId
            message.setConversationId(conversationId).setSenderName(serverId);

            // publish the message
            EventBus.getInstance().publish(message);

            context.messages.publisher.publish(ChannelEvent.PublishType.PUBLISH,
                    (int) message.getSequence(), brandId, conversationId, message.getEventId());
        }

        // clear the queue after pushing all messages
        dialog.getPendingQueue().clear();
    }

    /**
     * Called once for each finished message query and once for each close that published nothing.
     * Example: with a count of 2, the first call lowers it to 1. The second call reaches 0, saves
     * the notification time and, if queryMessageCounter is 0, publishes the state. A query still
     * in flight leaves the state update to its own listener.
     */
    private void onConversationCompleted() {
        numUpdatedConversations--;
        instance.debug(TAG, "onHandleConversationCompleted, mNumOfUpdatedConversations = " + numUpdatedConversations + ", queryMessageRequestCounter:" + queryMessageCounter);
        if (numUpdatedConversations <= 0) {
            saveLastNotificationTime();
            if (queryMessageCounter.get() == 0) {
                updateConversationState();
            }
        }
    }

    /**
     * Registers the dialog's assigned agent as a participant, saves the dialog, then queries its
     * messages. Each refresh therefore adds one outstanding query unless the dialog is CoBrowse.
     */
    private void refreshDialog(Dialog2 dialog, ConversationFetchManager.FetchSource source) {
        participantUtils.updateParticipants(dialog.getTargetId(), new String[]{dialog.getAssignedAgentId()}, AGENT, dialog.getDialogId(), true, true);
        context.dialogs
                .saveNewDialog(dialog);

        queryUnreadMessages(dialog, source);
    }

    private void queryUnreadMessages(Dialog2 dialog, ConversationFetchManager.FetchSource source) {
        BaseCommand command = null;

        // CoBrowse dialogs return before the counter is touched, so they never hold up
        // onConversationCompleted.
        if (dialog.getChannelType() == k_2.a_2.COBROWSE) {
            instance.debug(TAG, "Skipping messages query for CoBrowse dialog");
            return;
        }

        int lastSeq = dialog.getLastServerSequence();
        instance.debug(TAG, "There are some unread messages for conversationId " + dialog.getConversationId() + ", dialogId: " + dialog.getDialogId() + " Current last message sequence in db = " + lastSeq);
        instance.debug(TAG, "Sending request to query unread messages... newer than sequence: " + lastSeq + " source = " + source);

        // INCA queries go by ids only. UMS queries ask for messages newer than the last stored
        // server sequence, record the query time and count the request in telemetry.
        switch (source) {
            case INCA:
                instance.debug(TAG, "queryMessages INCA: query for dialogId: " + dialog.getDialogId() + ", conversationId: " + dialog.getConversationId() + "");
                command = new IncaQueryMessagesCommand(context, dialog.getBrandId(), dialog.getConversationId(), dialog.getDialogId(), true);
                break;
            case UMS:
                instance.debug(TAG, "queryMessages UMS: query for dialogId: " + dialog.getDialogId() + ", conversationId: " + dialog.getConversationId() + "");
                command = new QueryMessagesCommand(context, brandId, dialog.getConversationId(), dialog.getDialogId(), dialog.getLastServerSequence(), true);
                context.conversations.updateQueryTimestamp(brandId, dialog.getConversationId());
                TrackingController.instance.track(DataType.UMS_GET_CONV_MESSAGES);
                break;
        }
        // Incremented before execute, so the query already counts as outstanding if its listener
        // fires at once.
        queryMessageCounter.incrementAndGet();
        // Success and error are handled the same way: the query stops being outstanding and one
        // completion is recorded.
        command.setListener(new BroadcastConfig() {
            @Override
            public void onSuccess() {
                queryMessageCounter.decrementAndGet();
                onConversationCompleted();
            }

            @Override
            public void onError(ErrorType errorType, Throwable exception) {
                queryMessageCounter.decrementAndGet();
                onConversationCompleted();
            }
        });
        command.execute();
    }

    /**
     * Keyed by subscription id and stamped with the current wall-clock time.
     */
    private void saveLastNotificationTime() {
        instance.debug(TAG, "Saving last notification update for mSubscriptionId:" + subscriptionId);
        context.store.setLastNotificationTime(subscriptionId, System.currentTimeMillis());
    }

    /**
     * Looks up the brand's active dialog asynchronously and, if one exists, subscribes to its
     * conversation starting from its last server sequence.
     */
    private void subscribeToCurrentOpenDialog() {
        instance.debug(TAG, "subscribeToCurrentOpenDialogIfExists");
        SdkInstance.getInstance().getComponents().activeDialogs
                .queryActiveDialog(brandId)
                .thenAccept(dialog -> {
                    instance.debug(TAG, "Current active dialog: " + dialog);
                    if (null != dialog) {
                        int lastSeq = dialog.getLastServerSequence();
                        // A stored sequence of -1 is mapped to 0 before subscribing. Any other
                        // value, e.g. 17, is passed through unchanged.
                        if (lastSeq == -1) {
                            lastSeq = 0;
                        }
                        context.getSubscriptions()
                                .subscribe(context, brandId, dialog.getConversationId(), dialog.getDialogId(), lastSeq, true);
                    }
                })
                .execute();
    }

    /**
     * Closes a conversation and its dialogs in one async chain, with notify true only for this
     * handler's first CLOSE. Dialogs stored locally and dialogs present only in the update are all
     * closed. Each gets a message query, is removed from the fetch manager and has its
     * participants closed.
     */
    private void closeConversation(final ConversationUpdate updatedConv, boolean notify) {

        String agentId = updatedConv.getAssignedAgentId();
        ArrayList<Dialog2> closedDialogs = new ArrayList<>();
        Dialog2 activeDialog = context.dialogs.getActiveDialog();

        // if the active dialog belongs to this conversation, close it
        if (null != activeDialog && activeDialog.getConversationId().equals(updatedConv.conversationId)) {
            // Only the active dialog of this same conversation is closed here; an active dialog of
            // another conversation is left alone.
            context.dialogs.closeActiveDialog();
        }

        // map used to match dialog ID's in the update and dialog ID's in the cached conversation
        HashMap<String, Dialog2> dialogs = app.conversation.DialogRepository.createDialogMap(updatedConv);

        context.conversations.closeConversation(updatedConv, notify)
                // after closing the conversation, collect its dialogs and update their assigned agent
                .thenRun(() -> {
                    ArrayList<Dialog2> currentDialogs =
                            (ArrayList<Dialog2>) context.dialogs.queryDialogsByConversation(updatedConv.conversationId).getResult();
                    closedDialogs.addAll(currentDialogs);

                    // add the dialogs of the update that are missing locally
                    for (Dialog2 dialog : dialogs.values()) {
                        // contains relies on Dialog2 equality. A dialog present only in the update
                        // is marked OPEN, so the state check below, which skips CLOSE dialogs,
                        // still closes it through the store.
                        if (!closedDialogs.contains(dialog)) {
                            closedDialogs.add(dialog);
                            dialog.setState(DialogStatus.OPEN);
                        }
                    }

                    for (Dialog2 dialog : closedDialogs) {
                        updateAssignedAgent(updatedConv, dialog);
                    }
                })
                // close the dialogs that are not closed yet
                .thenAccept((convUpdatePublished) -> {
                    // When closing the conversation published nothing, no message queries are
                    // started here, so the conversation is counted as completed directly.
                    if (convUpdatePublished != null) {
                        for (Dialog2 currentDialog : closedDialogs) {
                            if (currentDialog.getState() != DialogStatus.CLOSE) {
                                // add close reason and close timestamp to the dialog
                                Dialog2 dialogUpdate = dialogs.get(currentDialog.getDialogId());
                                // Copying is skipped when the map entry is the same object, which
                                // holds for dialogs added from the update above.
                                if (null != dialogUpdate && dialogUpdate != currentDialog) {
                                    currentDialog.setEndTimestamp(dialogUpdate.getEndTimestamp());
                                    currentDialog.setCloseReason(dialogUpdate.getCloseReason());
                                }

                                // The agent comes from the update, so each closed dialog records
                                // the agent the server reported.
                                currentDialog.setAssignedAgentId(agentId);
                                Dialog2 closedDialog = (Dialog2) context.dialogs
                                        .closeDialog(updatedConv, currentDialog, notify)
                                        .getResult();

                                instance.debug(TAG, "Updated closed dialog: " + closedDialog.getDialogId());
                                queryUnreadMessages(currentDialog, updatedConv.fetchSource);

                                getFetchManager().removeConversation(currentDialog.getConversationId());

                                participantUtils.closeDialogParticipants(updatedConv.accountId, currentDialog, agentId, updatedConv.requestId, true, null);
                            }
                        }

                        String[] participants = {updatedConv.getAssignedAgentId()};
                        // Loads the update's assigned agent against the conversation id, with the
                        // same notify flag as the close.
                        conversationUtils.loadParticipants(updatedConv.brandId, participants, AGENT, updatedConv.conversationId, true, notify);

                    } else {
                        onConversationCompleted();
                    }
                })
                .thenCatch(errorResponse -> {
                    if (null != errorResponse) {
                        Conversation dbConv = context.conversations.getConversationById(errorResponse.getBrandId(), errorResponse.getConversationId())
                                .getResult();

                        if (null != dbConv && dbConv.getStatus() == ConversationStatus.CLOSE) {
                            ConversationEvent conversationEvent =
                                    new ConversationEvent(errorResponse.getConversationId());
                            conversationEvent.setCloseReason(errorResponse.getCloseReason());
                            context.events.publish(conversationEvent);
                        }
                    }
                }).execute();
    }

    /**
     * Closes one dialog of an open conversation, then updates its agent, queries its messages and
     * closes its participants. When the store returns no dialog, the conversation is counted as
     * completed instead.
     */
    private void closeDialog(ConversationUpdate updatedConv, Dialog2 dialog, boolean notify) {

        if (dialog.isOpen() || dialog.getChannelType() == k_2.a_2.COBROWSE) {
            instance.error(TAG, ErrorCode.ERR_000000C1, "Cannot close a closed dialog");
            return;
        }

        // Captured before closing, so the same agent is set back on the dialog and passed to the
        // participant updates afterwards.
        String agentId = dialog.getAssignedAgentId();
        context.dialogs.closeDialog(updatedConv, dialog, notify)
                .thenRun(() -> updateAssignedAgent(updatedConv, dialog))
                .thenAccept(dialog2 -> {
                    if (dialog2 != null) {
                        dialog.setAssignedAgentId(agentId);
                        instance.debug(TAG, "Updating closed dialog. " + dialog2.getDialogId());
                        queryUnreadMessages(dialog2, updatedConv.fetchSource);
                        participantUtils.closeDialogParticipants(updatedConv.brandId, dialog2, agentId, dialog.getCloseReason(), true, null);
                        participantUtils.updateParticipants(updatedConv.brandId, new String[]{agentId}, AGENT, updatedConv.conversationId, true, false);
                    } else {
                        onConversationCompleted();
                    }
                })
                .thenCatch(errorResponse -> {
                    if (null != errorResponse) {
                        Conversation dbConv =
                                context.conversations.getConversationById(errorResponse.getBrandId(), errorResponse.getConversationId())
                                        .getResult();

                        if (null != dbConv && dbConv.getStatus() == ConversationStatus.CLOSE) {
                            ConversationEvent conversationEvent = new ConversationEvent(errorResponse.getConversationId());
                            conversationEvent.setCloseReason(errorResponse.getCloseReason());
                            context.events.publish(conversationEvent);
                        }
                    }
                })
                .execute();
    }

    /**
     * Applies one update. OPEN either reconciles the dialogs of the active conversation or creates
     * a new conversation, and CLOSE closes the conversation. Afterwards every participant list is
     * attached to a dialog when one is known, or else loaded against the conversation id.
     */
    private void processConversation(ConversationUpdate updatedConv) {
        Dialog2 dialog = null;
        switch (updatedConv.status) {
            case OPEN:
                // comparing the conversation id in the db to the given one
                Dialog2 currentDialog = context.dialogs.getActiveDialog();
                ArrayList<Dialog2> updatedDialogs = app.conversation.DialogRepository.createDialogs(updatedConv);

                // The update is reconciled in place only when it belongs to the active dialog's
                // conversation; any other open conversation goes down the new-conversation path.
                if (currentDialog != null && updatedConv.conversationId.equals(currentDialog.getConversationId())) {

                    // look for a new open dialog or a dialog whose status changed
                    for (Dialog2 updatedDialog : updatedDialogs) {

                        DialogStatus dialogStatus = updatedDialog.getState();

                        Dialog2 existingDialog = context.dialogs.getDialog(updatedDialog.getDialogId());

                        // A dialog unknown locally and already OPEN is treated as new. It replaces
                        // any earlier candidate after the error is logged, so the last such dialog
                        // wins.
                        if (existingDialog == null && dialogStatus == DialogStatus.OPEN) {
                            if (dialog != null) {
                                instance.error(TAG, ErrorCode.ERR_000000BD, "Can't be! There are too many open dialogs in the same conversation");
                            }
                            dialog = updatedDialog;
                        }

                        // Dialogs that are unknown or whose state has not changed need no further
                        // action.
                        if (null == existingDialog || existingDialog.getState() == dialogStatus) {
                            continue;
                        }

                        switch (dialogStatus) {
                            case CLOSE:
                                // notify is false until this handler has processed its first CLOSE
                                // update, and true after that.
                                closeDialog(updatedConv, updatedDialog, !firstClosedConversation);
                                break;
                            case OPEN:
                                if (dialog != null) {
                                    instance.error(TAG, ErrorCode.ERR_000000BE, "Can't be! There are too many open dialogs in the same conversation");
                                }
                                dialog = updatedDialog;
                                break;
                            default:
                                instance.error(TAG, ErrorCode.ERR_000000BF, "This scenario can't occur! conversation data: " + instance.maskPii(updatedConv));
                                break;
                        }
                    }

                    // The chosen dialog is refreshed, which queries its messages, and then becomes
                    // active. A CoBrowse candidate is first marked CLOSE.
                    if (dialog != null) {

                        // if a dialog's ChannelType is CoBrowsing
                        if (dialog.getChannelType().equals(k_2.a_2.COBROWSE)) {
                            dialog.setState(DialogStatus.CLOSE);
                        }

                        // refresh the details of the current dialog
                        refreshDialog(dialog, updatedConv.fetchSource);

                        context.dialogs.setActiveDialog(dialog);
                    }

                    instance.debug(TAG,"Updating current conversation TTR In DB . conversation id = " + updatedConv.conversationId);

                    // query the unread messages of the current dialog
                    queryUnreadMessages(currentDialog, updatedConv.fetchSource);

                    // Assigned agent ID can be either set or released
                    updateAssignedAgent(updatedConv, currentDialog);

                    // Sequence and dialog list are written after the agent update, all against the
                    // same update object.
                    context.conversations.updateConversationSequence(updatedConv);

                    context.dialogs.updateDialogs(updatedConv);

                    // The effective TTR comes from the account's minimum, maximum and default
                    // values and is stored with the update's TTR type for the brand.
                    final long effectiveTTR = conversationUtils.computeEffectiveTtr(updatedConv.accountId,
                            updatedConv.ttrMin, updatedConv.ttrMax, updatedConv.ttrDefault);

                    conversationUtils.updateTtrType(updatedConv.ttrType, effectiveTTR, updatedConv.brandId);

                } else {
                    instance.info(TAG, "New conversation! id = " + updatedConv.conversationId + ", time = " + updatedConv.startTimestamp);
                    createNewConversation(updatedConv);
                }

                // Participants below attach to the new dialog when one was found, otherwise to the
                // current dialog of this conversation. When that is null, the active dialog is read
                // again after createNewConversation.
                if (dialog == null && currentDialog != null && updatedConv.conversationId.equals(currentDialog.getConversationId())) {
                    dialog = currentDialog;
                }
                break;
            case CLOSE:
                dialog = context.dialogs.getActiveDialog();
                instance.debug(TAG, "Closing conversation : " + updatedConv.conversationId + ", firstClosedConversation = " + firstClosedConversation + ", mNumCloseConversations = " + (numCloseConversations) + ", mNumOpenConversations = " + (numOpenConversations));
                // shouldNotify is true only for the first CLOSE this handler ever processes.
                // Example: three CLOSE updates in one notification give true, false, false.
                boolean shouldNotify = true;
                if (firstClosedConversation) {
                    firstClosedConversation = false;
                } else {
                    shouldNotify = false;
                }
                closeConversation(updatedConv, shouldNotify);
                break;

        }

        // Falls back to the active dialog, which createNewConversation may have just set for a new
        // conversation.
        if (dialog == null) {
            dialog = context.dialogs.getActiveDialog();
        }

        // With a dialog, every participant group is attached to it, and controllers get the
        // CONTROLLER role. Without a dialog, the same groups are loaded against the conversation
        // id.
        if (dialog != null) {
            String dialogId = dialog.getDialogId();
            // update all the participants from the same dialog
            participantUtils.updateParticipants(updatedConv.brandId, updatedConv.participants.agentIds, AGENT, dialogId, true, false);
            participantUtils.updateParticipants(updatedConv.brandId, updatedConv.participants.viewerIds, AGENT, dialogId, true, false);
            participantUtils.updateParticipants(updatedConv.brandId, updatedConv.participants.supervisorIds, AGENT, dialogId, true, false);
            participantUtils.updateParticipants(updatedConv.brandId, updatedConv.participants.botIds, AGENT, dialogId, true, false);
            participantUtils.updateParticipants(updatedConv.brandId, updatedConv.participants.controllerIds, CONTROLLER, dialogId, true, false);
        } else {
            String conversationId = updatedConv.conversationId;
            conversationUtils.loadParticipants(updatedConv.brandId, updatedConv.participants.agentIds, AGENT, conversationId, true, false);
            conversationUtils.loadParticipants(updatedConv.brandId, updatedConv.participants.viewerIds, AGENT, conversationId, true, false);
            conversationUtils.loadParticipants(updatedConv.brandId, updatedConv.participants.supervisorIds, AGENT, conversationId, true, false);
            conversationUtils.loadParticipants(updatedConv.brandId, updatedConv.participants.botIds, AGENT, conversationId, true, false);
            conversationUtils.loadParticipants(updatedConv.brandId, updatedConv.participants.controllerIds, CONTROLLER, conversationId, true, false);
        }
    }

    /**
     * Publishes visibility and sync state under the conversations lock. The brand's connection
     * entity is visible unless the conversation is hidden, and sync is complete only when no
     * updates are pending and the conversation is visible.
     */
    private void updateConversationState() {
        ConversationContext context = this.context;
        ConversationStore store = context.store;

        synchronized (context.conversations) {
            boolean hideConversation = context.conversations.isHidden(brandId);

            ConversationEntity entity = store.getConnection(brandId);
            if (null != entity) {
                entity.setVisible(!hideConversation);
            }

            context.messages.setSyncComplete(numUpdatedConversations <= 0 && !hideConversation);
        }
    }

    /**
     * Rewrites the agent participant on the dialog when the update's agent differs from the
     * dialog's. An empty id from the update is passed as null, which clears the participant.
     */
    private void updateAssignedAgent(ConversationUpdate updatedConv, Dialog2 dialog) {
        if (isNewAgentAssigned(updatedConv, dialog) || isAgentCleared(updatedConv, dialog) || isAgentChanged(updatedConv, dialog)) {
            String assignedAgentId = updatedConv.getAssignedAgentId();
            if (TextUtils.isEmpty(assignedAgentId)) {
                assignedAgentId = null;
                instance.info(TAG, "Assigned agent for conversation " + updatedConv.conversationId + " was cleared");
            } else {
                instance.info(TAG, "new Assigned agent for conversation " + updatedConv.conversationId);
            }

            participantUtils.updateParticipants(updatedConv.brandId, new String[]{assignedAgentId}, AGENT, dialog.getDialogId(), true, true);
        }

    }

    /**
     * Has two paths. If the store returns a new dialog sequence, a minimal OPEN update with that
     * sequence is created and pending messages are moved to the server dialog. Otherwise the
     * current conversation is refreshed from the update's dialogs. Both paths post a
     * ConversationEvent with no close reason.
     */
    private void createNewConversation(ConversationUpdate updatedConv) {
        Long newSequence = context.conversations.getNewDialogSequence();
        if (newSequence != null) {
            ConversationUpdate tempConv = new ConversationUpdate();
            tempConv.sequence = newSequence;
            tempConv.conversationId = updatedConv.conversationId;
            tempConv.brandId = updatedConv.brandId;
            tempConv.ttrType = updatedConv.ttrType;
            tempConv.status = ConversationStatus.OPEN;
            // The start time comes from the first message entry when that entry is non-null.
            i_2 originalMessage = updatedConv.messages[0];
            if (originalMessage != null) {
                tempConv.startTimestamp = originalMessage.k;
            }
            instance.debug(TAG, "new conversation created. " + tempConv.conversationId);
            Task<Conversation> task = context.conversations.createConversation(tempConv);
            // With a creation task, pending messages move once creation completes; without one,
            // they move at once.
            if (task != null) {
                task.thenAccept(result -> {
                    updateMessagesWithServerId(tempConv);
                }).execute();
            } else {
                updateMessagesWithServerId(tempConv);
            }
            ConversationEvent conversationEvent =
                    new ConversationEvent(tempConv.conversationId);
            conversationEvent.setCloseReason(null);
            context.events.post(conversationEvent);
            return;
        }

        // Second path: the store's current conversation for this update supplies the id used to
        // load the assigned agent.
        Conversation newConv = context.conversations.getCurrentConversation(updatedConv);
        instance.debug(TAG, "We have new Current Dialog! " + newConv.getConversationId() + ". Sending request to query messages and update assigned agent details");
        if (!TextUtils.isEmpty(updatedConv.getAssignedAgentId())) {
            String[] participants = new String[]{updatedConv.getAssignedAgentId()};
            conversationUtils.loadParticipants(updatedConv.brandId, participants, AGENT, newConv.getConversationId(), true, true);
        }

        // Every dialog in the update is refreshed, which saves it and queries its messages. Only
        // the one open dialog is made active.
        ArrayList<Dialog2> dialogs = app.conversation.DialogRepository.createDialogs(updatedConv);
        if (!dialogs.isEmpty()) {
            for (Dialog2 dialog : dialogs) {
                refreshDialog(dialog, updatedConv.fetchSource);
            }
            // set the open dialog as the active one
            Dialog2 openDialog = app.conversation.DialogRepository.getOpenDialog(dialogs);
            if (openDialog != null) {
                context.dialogs.setActiveDialog(openDialog);
            }
        } else {
            instance.error(TAG, ErrorCode.ERR_000000C0, "Conversation data has no dialogs!  conversationData: " + instance.maskPii(updatedConv));
        }

        long effectiveTTR = conversationUtils.computeEffectiveTtr(updatedConv.accountId, updatedConv.ttrMin, updatedConv.ttrMax, updatedConv.ttrDefault);
        conversationUtils.updateTtrType(updatedConv.ttrType, effectiveTTR, updatedConv.brandId);

        ConversationEvent conversationEvent =
                new ConversationEvent(updatedConv.conversationId);
        conversationEvent.setCloseReason(null);
        context.events.post(conversationEvent);
    }

    /*package*/ final void updateConversations(List<ConversationUpdate> umsConversations, List<ConversationUpdate> incaConversations) {
        // Reached directly from processConversations or through ConversationsListCallback. Without
        // a brand or a stored connection nothing is processed and no completion is recorded.
        if (brandId == null || context.store.getConnection(brandId) == null) {
            instance.warn(TAG,
                    "fetchHistoryMessages: Cannot get connection for brand " + brandId +
                            ". Exit handle");
            return;
        }

        // Fetch mode passes both lists to a new ConversationFetchManager and saves the
        // notification time right away instead of waiting for the counters.
        if (fetchMode) {

            instance.debug(TAG, "Start FetchConversationManager - Got " + numUpdatedConversations + " conversations");
            getFetchManager()
                    .startFetch(brandId, umsConversations, incaConversations);
            saveLastNotificationTime();
        } else {
            instance.debug(TAG, "Start updateConversations - Got " + numUpdatedConversations + " conversations");

            // With nothing to process, one completion call lowers the count from 0 to -1. That
            // still saves the time and publishes the state.
            if (numUpdatedConversations == 0) {
                onConversationCompleted();
            } else {

                // UMS updates are processed before INCA updates, each in list order.
                for (ConversationUpdate umsConversation : umsConversations) {
                    processConversation(umsConversation);
                }

                // in case we have some INCA conversations
                if (incaConversations != null) {
                    for (ConversationUpdate incaConversation : incaConversations) {
                        processConversation(incaConversation);
                    }
                }
            }

            // Runs on every non-fetch pass, including when no updates arrived.
            subscribeToCurrentOpenDialog();

            // Waited dialog sequences for the brand are cleared only when the UMS list is empty.
            if (umsConversations.size() == 0) {
                SdkInstance.getInstance().getComponents().dialogs
                        .removeWaitedSequencesUpTo(brandId);
            }
        }
    }

    /**
     * A new manager is created on each call.
     */
    private ConversationFetchManager getFetchManager() {
        return new ConversationFetchManager(context);
    }

    /**
     * Called from the constructor. Both helpers are built on this handler's context.
     */
    protected void initManagers() {
        conversationUtils = new ConversationUtils(context);
        participantUtils = new ParticipantUtils(context);
    }

    @Override
    protected List<ConversationUpdate> parseResponse(JSONObject response) {
        // A JSON error leaves the parser null, so an empty list is returned and none of the
        // handler's fields change.
        ConversationNotificationParser parser = null;
        try {
            parser = new ConversationNotificationParser(response);
        } catch (JSONException e) {
            instance.debug(TAG, "Exception parsing JSON: ", e);
        }
        ArrayList<ConversationUpdate> conversations = new ArrayList<>();
        if (parser != null) {
            // These fields are overwritten by every notification and read later by
            // processConversations, updateConversations and the helpers.
            this.subscriptionId = parser.body.getSubscriptionId();
            this.fetchMode = context.store.isFetchMode(subscriptionId);
            this.brandId = context.store.getBrandId(parser.body.getSubscriptionId());
            this.lastUpdateTime = context.store.getLastUpdateTime(brandId);

            context.store.setLastNotificationTime(parser.body.getSubscriptionId(), System.currentTimeMillis());

            // The history flag is read and then cleared in the store, so processConversations
            // relies on the copy kept in historyEnabled.
            historyEnabled = context.store.isHistoryEnabled(brandId);
            context.store.setHistoryEnabled(brandId, false);

            for (a_2 entry : parser.body.getEntries()) {
                // CoBrowse analytics are sent for every entry, before the type check filters
                // entries out.
                sendCobrowseMessages(entry.b != null ? entry.b.c : null);
                // Only UPSERT and DELETE entries with complete bodies become updates.
                if (hasRequiredFields(entry.b) && (TextUtils.equals("UPSERT", entry.a) || TextUtils.equals("DELETE", entry.a))) {
                    o_2 entryBody = entry.b;
                    if (entryBody.c.a() != null) {
                        ConversationStatus status = entryBody.c.a();
                        switch (status) {
                            case OPEN:
                                numOpenConversations += 1;
                                break;
                            // LOCKED is remapped to CLOSE and falls through into the CLOSE
                            // handling.
                            case LOCKED:
                                status = ConversationStatus.CLOSE;
                            case CLOSE:
                                // A DELETE of a closed conversation sets the brand's hide-closed
                                // preference, and an UPSERT of a closed conversation removes it if
                                // it is set.
                                if (TextUtils.equals("DELETE", entry.a)) {
                                    instance.debug(TAG, "Parsing CLOSE event with type DELETE - Setting PREF_HIDE_CLOSED_CONVERSATIONS shared preferences key to TRUE");
                                    ConsumerPreferences.getInstance().putBoolean("hide_closed_conversations", brandId, true);
                                } else if (TextUtils.equals("UPSERT", entry.a)) {
                                    if (ConsumerPreferences.getInstance().getBoolean("hide_closed_conversations", brandId)) {
                                        instance.debug(TAG, "Parsing CLOSE event with type UPSERT - Clearing PREF_HIDE_CLOSED_CONVERSATIONS key from shared preferences");
                                        ConsumerPreferences.getInstance().remove("hide_closed_conversations", brandId);
                                    }
                                }
                                numCloseConversations += 1;
                                break;
                        }
                        // Built with the possibly remapped status, so a LOCKED entry produces a
                        // CLOSE update.
                        ConversationUpdate conv = new ConversationUpdate(status, entryBody, brandId);
                        conversations.add(conv);
                        // Each CoBrowse message in the update is passed on as an invitation,
                        // together with the update's assigned agent.
                        for (i_2 message : conv.messages) {
                            if (message.a == k_2.a_2.COBROWSE) {
                                CoBrowseManager.instance.onCoBrowseInvitation(brandId, context, message, entryBody, conv.getAssignedAgentId());
                            }
                        }
                    }
                }
            }
            // Sorted by ConversationUpdate's natural ordering. processConversations uses the first
            // element's start time as the end of the history range.
            Collections.sort(conversations);
        }
        return conversations;
    }

    @Override
    public String getName() {
        return "cqm.ExConversationChangeNotification";
    }

    /**
     * Sets the pending count, then chooses a path. With history disabled or a fresh last update,
     * and the conversation not hidden, the updates are applied directly. Otherwise INCA is asked
     * for conversations between startTS and endTS, and the callback applies both lists. Returns
     * true on every path, including when the brand has no connection.
     */
    @Override
    protected boolean processConversations(List<ConversationUpdate> umsConversations) {

        if (brandId == null || context.store.getConnection(brandId) == null) {
            instance.warn(TAG,
                    "handle: Cannot get connection for brand " + brandId +
                            ". Exit handle");
            return true;
        }
        numUpdatedConversations = umsConversations.size();

        instance.debug(TAG, "umsConversations: " + umsConversations.toString());

        Conversation currentConv = context.conversations.getConversation(brandId);
        boolean hidden = context.conversations.isHidden(brandId);

        // The current conversation's own last update time takes precedence over the stored time
        // captured in parseResponse.
        long lastUpdateTS = currentConv == null ? lastUpdateTime : currentConv.getLastUpdateTime();
        // startTS is 0 when there is no current conversation or it is hidden, so the INCA range
        // then starts at time 0.
        long startTS = (currentConv != null && !hidden) ? currentConv.getStartTime() : 0;
        // Example: if the sorted list's first update started at 1000, endTS is 1000; an empty list
        // uses the current time.
        long endTS = umsConversations.isEmpty() ? System.currentTimeMillis() : umsConversations.get(0).startTimestamp;

        if ((!historyEnabled || DetailConfig.isFresh(lastUpdateTS)) && !hidden) {
            // Fresh enough mode or history disabled: no need to query the history
            updateConversations(umsConversations, null);

        } else {
            for (ConversationUpdate c : umsConversations) {
                instance.debug("ums conversation list: ", c.conversationId + " startTs: " + new Date(c.startTimestamp) + " ,  endTs: " + new Date(c.endTimestamp));
            }
            new FetchConversationsCommand(context, brandId, startTS, endTS, 0, new ConversationsListCallback(this, umsConversations)).execute();
        }
        return true;
    }
}
