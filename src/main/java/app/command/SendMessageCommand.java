/*
 * Stores a consumer chat message in the local message store and publishes it over the event bus,
 * choosing the path from the offline manager, the cached conversation and the active dialog.
 * execute either stores the message as OFFLINE, stores and sends it into the active dialog, or
 * registers a temporary conversation and dialog, posts a NewConversationRequest and handles the
 * message under TEMP_DIALOG. A new eventId is generated before each stored message and is later
 * read by the publish request and the tracker. Subclasses reshape the flow through the protected
 * hooks.
 */
package app.command;

import app.channel.ChannelEvent;
import app.conversation.ChatMessage;
import app.conversation.Conversation;
import app.conversation.Dialog2;
import app.core.ConversationContext;
import app.documents.ApiVersion;
import app.documents.EventIdGenerator;
import app.documents.MessageParams;
import app.documents.UrlUtils;
import app.errors.ErrorCode;
import app.executor.Task;
import app.util.EventBus;
import app.logging.EvdeDexLogger;
import app.model.ConversationStatus;
import app.model.DialogStatus;
import app.offline.OfflineManager;
import chat.store.ChatEventStore;
import messaging.request.NewConversationRequest;
import messaging.request.SendMessageRequest;

import com.evdedex.api.response.model.c_2;
import com.evdedex.api.response.model.h_2;
import com.evdedex.infra.b_2;
import com.evdedex.infra.f_2;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a consumer message and sends it.
 */
@Instrumented
public class SendMessageCommand implements b_2 {

    private static final String TAG = "SendMessageCommand";

    protected final ConversationContext context;
    /**
     * Replaced by a newly generated id in addMessageToDB and addMessageToDBAndSend; the publish
     * request, the request tracker and getEventId read whatever value was set last, so sending
     * must follow storing.
     */
    protected String eventId;
    protected String brandId;
    protected String conversationId;
    /**
     * Set in execute from the users store before any message is created; createMessage uses it as
     * the originator.
     */
    protected String consumerName;

    protected MessageParams consumer;
    /**
     * Optional welcome metadata; formMetadataOnNewConversation may create it or append to its
     * array. The array is copied into stored messages and set as delivery status info on publish
     * requests.
     */
    protected h_2 welcomeMetadata;


    public SendMessageCommand(ConversationContext sharedData, String conversationId, String brandId, MessageParams consumer) {
        context = sharedData;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.consumer = consumer;
    }

    public SendMessageCommand(ConversationContext sharedData, String conversationId, String brandId, MessageParams consumer, h_2 welcomeMetadata) {
        this(sharedData, conversationId, brandId, consumer);
        this.welcomeMetadata = welcomeMetadata;
    }

    private NewConversationRequest createTempConversation() {
        return createTempConversationWith("TEMP_CONVERSATION", "TEMP_DIALOG", null);
    }

    /**
     * Order matters here: the pending conversation and dialog are recorded first, then the
     * NewConversationRequest is posted, and only then is the message handled under TEMP_DIALOG as
     * PENDING.
     */
    private void sendOnNewConversation() {

        final NewConversationRequest conversationRequest = createAndStoreTempConversation();
        publishConversationEvent(conversationRequest);
        addMessageToDBAndSend("TEMP_DIALOG", consumer, ChatMessage.MessageState.PENDING);

        EvdeDexLogger.INSTANCE.debug(TAG, "sendOnNewConversation: " + EvdeDexLogger.INSTANCE.maskPii(consumer));
    }

    /**
     * Stores the message without publishing it; execute uses this for the OFFLINE paths. Each call
     * generates a new event id and overwrites any preset one.
     */
    protected void addMessageToDB(String dialogId, MessageParams consumer, ChatMessage.MessageState messageState) {
        eventId = EventIdGenerator.generate();
        EvdeDexLogger.INSTANCE.info(TAG, "addMessageToDB without sending: mEventId = " + eventId + " dialog ID = " + dialogId);

        ChatMessage chatMessage = createMessage(dialogId, consumer, messageState);
        if (welcomeMetadata != null && welcomeMetadata.a() != null) {
            JSONArray jsonArray = welcomeMetadata.a();
            chatMessage.setMetadata(jsonArray == null ? jsonArray.toString() : JSONArrayInstrumentation.toString(jsonArray));
        }

        context.messages.addMessage(chatMessage, true)
                .execute();

        //In case of masked message, two messages are saved to database.
        //The first one is the exact user's message.
        //While the second one is the system's response confirming the mask.
        if (this.consumer.isMasked()) {
            // The companion system message id is the user message id plus "-mm", so event id abc
            // gives abc-mm. Its timestamp is one millisecond later than the user's message.
            String sysEventId = String.format("%s-mm", eventId);
            ChatMessage maskedChatMessage = new ChatMessage(
                    chatMessage.getOriginatorId(),
                    consumer.getMaskedMessage(),
                    chatMessage.getTimeStamp() + 1,
                    chatMessage.getDialogId(),
                    sysEventId,
                    ChatMessage.MessageType.SYSTEM_MASKED,
                    ChatMessage.MessageState.RECEIVED,
                    -3,
                    c_2.text_plain.getText(),
                    ApiVersion.NONE);

            context.messages.addMessage(maskedChatMessage, true)
                    .execute();
        }
    }

    @Override
    public void execute() {
        EvdeDexLogger.INSTANCE.debug(TAG, "execute");
        Dialog2 dialog = context.dialogs.getActiveDialog();
        Conversation conversation = context.conversationManager.findCachedConversation(conversationId);
        consumerName = context.users.getConsumerName(conversationId);

        final OfflineManager offlineManager = context.getOfflineManager();
        final ChatEventStore chatEventStore = context.messages.getChatEventStore();

        // The offline-dialog path needs all three: the offline manager reports ended, this command
        // allows offline (resend subclasses return false), and the offline manager is not active.
        // Otherwise the cached conversation decides.
        if (offlineManager.isEnded() && isOfflineAllowed() && offlineManager.isActive() == false) {
            Task<Dialog2> task = offlineManager.createDefaultDialogTask();
            // Store the message as offline in the created dialog, or in the offline dialog if none was created
            task.onResult(dialog1 -> {
                        String dialogId;
                        // No dialog was created, so the message is kept under the OFFLINE_DIALOG
                        // id.
                        if (dialog1 == null) {
                            dialogId = "OFFLINE_DIALOG";
                        } else {
                            dialogId = dialog1.getDialogId();

                            // attach the welcome metadata while the dialog's last server sequence is -1
                            if (dialog1.getLastServerSequence() == -1) {
                                EvdeDexLogger.INSTANCE.debug(TAG, "Adding metadata for offline message.");
                                formMetadataOnNewConversation(brandId);
                                dialog1.updateLastServerSequence(dialog1.getLastServerSequence() + 1);
                            }
                        }

                        addMessageToDB(dialogId, consumer, ChatMessage.MessageState.OFFLINE);

                    });

            task.execute();


        } else {
            // A cached conversation counts as usable unless it is missing, CLOSE or LOCKED.
            if (conversation != null &&
                    conversation.getState() != ConversationStatus.CLOSE &&
                    conversation.getState() != ConversationStatus.LOCKED) {
                if (dialog != null) {
                    EvdeDexLogger.INSTANCE.debug(TAG, "Send message - activeDialog = " + dialog.getDialogId() + ", " + dialog.getState());

                    // CLOSE starts a new conversation, and OPEN, PENDING and QUEUED store the
                    // message in the active dialog. Any other state falls to default, and the
                    // message is neither stored nor sent.
                    switch (dialog.getState()) {
                        case CLOSE:
                            sendOnNewConversation();
                            break;
                        case OPEN:
                        case PENDING:
                        case QUEUED:
                            // Even with a live dialog, an ended offline manager whose brand is
                            // registered in the chat event store diverts the message to
                            // OFFLINE_DIALOG without sending.
                            if (offlineManager.isEnded() && chatEventStore.isBrandRegistered(brandId)) {
                                addMessageToDB("OFFLINE_DIALOG", consumer, ChatMessage.MessageState.OFFLINE);
                            } else {
                                addMessageToDBAndSend(dialog.getDialogId(), consumer, ChatMessage.MessageState.PENDING);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    // A usable conversation with no active dialog is resolved first, and either
                    // callback then starts a new conversation, so a failed resolve still sends. If
                    // the resolve command finds no open conversation, it returns before any
                    // callback and no new conversation is started.
                    EvdeDexLogger.INSTANCE.warn(TAG, "'Zombie Conversation' state occurred (One conversation is open without open dialogs) " +
                            "while the consumer is trying to send a message! Closing this conversation and open a new one....");
                    final ResolveConversationCommand resolveConversationCommand = new ResolveConversationCommand(context.conversationManager,
                            conversationId, context.accounts.getAccountId(brandId));
                    resolveConversationCommand.setCallback(new f_2<String, Throwable>() {
                        @Override
                        public void onSuccess(String result) {
                            sendOnNewConversation();
                        }

                        @Override
                        public void onError(Throwable cause) {
                            EvdeDexLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000A7, "Failed to resolve conversation before creating a new one, continuing with creating anyway", cause);
                            sendOnNewConversation();
                        }
                    });
                    resolveConversationCommand.execute();
                }
            } else {

                // No usable conversation: store offline under the same condition as above,
                // otherwise attach pending welcome metadata and start a new conversation.
                if (offlineManager.isEnded() && chatEventStore.isBrandRegistered(brandId)) {
                    addMessageToDB("OFFLINE_DIALOG", consumer, ChatMessage.MessageState.OFFLINE);
                } else {
                    formMetadataOnNewConversation(brandId);
                    sendOnNewConversation();
                }
            }

        }
    }

    /**
     * Stores the message and, once the store reports a result, publishes or queues it via
     * sendMessageIfDialogIsOpen; OFFLINE-state messages are stored but not sent. A new event id is
     * generated first, so createMessage and the publish request share it.
     */
    protected void addMessageToDBAndSend(String dialogId, MessageParams consumer, ChatMessage.MessageState messageState) {
        eventId = EventIdGenerator.generate();
        EvdeDexLogger.INSTANCE.info(TAG, "addMessageToDBAndSend: mEventId = " + eventId + " dialog ID = " + dialogId);
        /** The step:
         * 1) add the dispatcherMessage to DB with the appropriate dialogId
         * 3) send event to the outbound queue if there is open conversation */

        ChatMessage chatMessage = createMessage(dialogId, consumer, messageState);
        if (welcomeMetadata != null && welcomeMetadata.a() != null) {
            JSONArray jsonArray = welcomeMetadata.a();
            chatMessage.setMetadata(jsonArray == null ? jsonArray.toString() : JSONArrayInstrumentation.toString(jsonArray));
        }

        context.messages.addMessage(chatMessage, true)
                .doOnBackground(() -> addPendingMessageId(chatMessage))
                .onResult(messageServerSequence -> {

                    EvdeDexLogger.INSTANCE.info(TAG, "Send message, time: " + chatMessage.getTimeStamp());
                    if (chatMessage.getMessageState() != ChatMessage.MessageState.OFFLINE) {
                        sendMessageIfDialogIsOpen();
                    }
                }).execute();

        //In case of masked message, two messages are saved to database.
        //The first one is the exact user's message.
        //While the second one is the system's response confirming the mask.
        if (this.consumer.isMasked()) {
            ChatMessage maskedChatMessage = new ChatMessage(
                    chatMessage.getOriginatorId(),
                    consumer.getMaskedMessage(),
                    chatMessage.getTimeStamp() + 1,
                    chatMessage.getDialogId(),
                    String.format("%s-mm", eventId),
                    ChatMessage.MessageType.SYSTEM_MASKED,
                    ChatMessage.MessageState.RECEIVED,
                    -3,
                    c_2.text_plain.getText(),
                    ApiVersion.NONE);

            context.messages.addMessage(maskedChatMessage, true)
                    .execute();
        }
    }

    /**
     * Acts only when an offline manager exists and reports ended and the message is PENDING or
     * QUEUED. The event id then joins the brand's id set in the chat event store, which is written
     * back through markEventsRead. For example, a brand set {e1} plus a pending message e2 gives
     * {e1, e2}.
     */
    protected void addPendingMessageId(final ChatMessage chatMessage) {
        ChatMessage.MessageState msgState = chatMessage.getMessageState();
        OfflineManager offlineManager = context.getOfflineManager();
        if (offlineManager != null && offlineManager.isEnded()) {
            if (msgState.equals(ChatMessage.MessageState.PENDING) || msgState.equals(ChatMessage.MessageState.QUEUED)) {
                final ChatEventStore chatEventStore = context.messages.getChatEventStore();
                Set<String> eventIds = chatEventStore.getEventIds(brandId);
                eventIds.add(chatMessage.getEventId());
                chatEventStore.markEventsRead(brandId, eventIds);
            }
        }
    }

    /**
     * Hook for execute's offline-dialog branch; the base command allows it.
     */
    protected boolean isOfflineAllowed() {
        return true;
    }

    /**
     * Builds the outgoing request from the server-side text of the consumer data and from the
     * welcome metadata, which may be null; subclasses replace the text.
     */
    protected SendMessageRequest createPublishEvent(ConversationContext context, String eventId, String conversationId, String brandId, String dialogId, String msgGroupId) {
        SendMessageRequest eventObject = new SendMessageRequest(context, eventId, conversationId, brandId, dialogId, msgGroupId);
        eventObject.setTextContent(consumer.getServerMessage());
        eventObject.setDeliveryStatusInfo(welcomeMetadata);
        return eventObject;
    }

    /**
     * The type comes from two checks on the displayed text: URL and masked gives
     * CONSUMER_URL_MASKED, URL alone CONSUMER_URL, masked alone CONSUMER_MASKED, and neither gives
     * CONSUMER. The message uses the current time and the eventId and consumerName fields, so both
     * must be set first.
     */
    protected ChatMessage createMessage(String dialogId, MessageParams consumerData, ChatMessage.MessageState messageState) {
        ChatMessage.MessageType messageType;
        if (UrlUtils.isUrl(consumerData.getMessage())) {
            messageType = consumerData.isMasked() ? ChatMessage.MessageType.CONSUMER_URL_MASKED : ChatMessage.MessageType.CONSUMER_URL;
        } else {
            messageType = consumerData.isMasked() ? ChatMessage.MessageType.CONSUMER_MASKED : ChatMessage.MessageType.CONSUMER;
        }
        return new ChatMessage(consumerName,
                consumerData.getMessage(),
                System.currentTimeMillis(),
                dialogId,
                eventId,
                messageType,
                messageState,
                ApiVersion.NONE);
    }

    /**
     * The conversationId parameter is separate from the field of the same name: the request
     * receives the field first and the parameter after it. The timestamp is applied only when not
     * null, and the request id is handed to the conversation manager's setTimestamp.
     */
    protected NewConversationRequest createTempConversationWith(String conversationId, String dialogId, Long timestamp) {

        NewConversationRequest newConversationRequest = new NewConversationRequest(context, this.conversationId, brandId, conversationId, dialogId);
        if (timestamp != null) {
            newConversationRequest.setRequestTimestamp(timestamp);
        }
        context.conversationManager.setTimestamp(newConversationRequest.getRequestId());

        return newConversationRequest;
    }

    /**
     * Registers a pending conversation and a pending dialog for this command's conversation and
     * brand, both keyed by the new request's id. It returns the request unposted, and the caller
     * publishes it.
     */
    protected NewConversationRequest createAndStoreTempConversation() {

        NewConversationRequest newConversationRequest = createTempConversation();

        /**
         * let the conversations manager know we created a new pending conversation
         */
        context.conversationManager.createPendingConversation(conversationId, brandId, newConversationRequest.getRequestId());

        //mark store as pending
        context.dialogs
                .createPendingDialog(conversationId, brandId, newConversationRequest.getRequestId());

        return newConversationRequest;
    }

    /**
     * Consumes the welcome metadata stored for the brand. A non-empty string is parsed as one JSON
     * object, appended to the existing array or wrapped in a new one, and the stored value is then
     * cleared. Null or empty input does nothing; on a parse error the error is logged and the
     * stored value stays, since clearing comes after parsing.
     */
    protected void formMetadataOnNewConversation(String brandId) {
        try {

            String welcomeMessageMetadataStr = context.getWelcomeMetadata(brandId);
            if (welcomeMessageMetadataStr != null && !welcomeMessageMetadataStr.isEmpty()) {
                EvdeDexLogger.INSTANCE.debug(TAG, "formMetadataOnNewConversation");
                JSONObject welcomeMessageMetaData = new JSONObject(welcomeMessageMetadataStr);
                if (welcomeMetadata != null && welcomeMetadata.a() != null) {
                    welcomeMetadata.a().put(welcomeMessageMetaData);
                } else {
                    welcomeMetadata = new h_2(new JSONArray().put(welcomeMessageMetaData));
                }
                //Clear the stored welcome metadata
                context.setWelcomeMetadata(null, brandId);
            }
        } catch (JSONException e) {
            EvdeDexLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000016B, "Failed to form metadata of welcome message", e);
        }
    }


    public String getEventId() {
        return eventId;
    }

    public void publishConversationEvent(NewConversationRequest conversationRequest) {
        EventBus.getInstance().post(conversationRequest);
    }

    /**
     * Posts the request and registers it with the tracker as PUBLISH, under the request id
     * narrowed to int, the brand, the dialog and the current eventId.
     */
    protected void publishMessage(String dialogId, SendMessageRequest sendMessageRequest) {
        EventBus.getInstance().post(sendMessageRequest);
        context.messages.requestTracker
                .track(ChannelEvent.PublishType.PUBLISH, (int) sendMessageRequest.getRequestId(), brandId, dialogId, eventId);
    }

    /**
     * An OPEN active dialog gets the request published now, and a PENDING or QUEUED dialog holds
     * it in its pending queue. Any other state, or no active dialog, only logs an error, and the
     * stored message stays unsent.
     */
    protected void sendMessageIfDialogIsOpen() {
        Dialog2 dialog = context.dialogs.getActiveDialog();
        if (dialog != null) {

            EvdeDexLogger.INSTANCE.debug(TAG, "sendMessageIfDialogIsOpen: " + dialog.getState());

            // The message will be immediately send to the outbound queue
            if (dialog.getState() == DialogStatus.OPEN) {
                SendMessageRequest sendMessageRequestObject = createPublishEvent(context, eventId, conversationId, brandId, dialog.getDialogId(), dialog.getConversationId());
                publishMessage(dialog.getDialogId(), sendMessageRequestObject);

                //The message will not be sent yet. (stored in the pending queue)
            } else if (dialog.getState() == DialogStatus.PENDING || dialog.getState() == DialogStatus.QUEUED) {
                SendMessageRequest sendMessageRequestObject = createPublishEvent(context, eventId, conversationId, brandId, dialog.getDialogId(), dialog.getConversationId());
                dialog.getPendingQueue().add(sendMessageRequestObject);
            } else {
                EvdeDexLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000A8, "sendMessageIfDialogIsOpen: unhandled dialog state:" + dialog.getState());
            }
        } else {
            EvdeDexLogger.INSTANCE.error(TAG, ErrorCode.ERR_000000A9, "sendMessageIfDialogIsOpen: Failed to find an active dialog!");
        }
    }
}
