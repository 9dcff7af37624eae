/*
 * Sends a file message in two stages. First, addMessageToDb stores a chat message and its file
 * record locally and picks a dialog, creating queued or temporary ones when none is usable. Later,
 * execute marks that message according to the active dialog's state and sends it. Subclasses
 * choose the message type through resolveContentType. The shared rowId links the two stages: the
 * state updates, failMessage and updateMessageDialogId all target it, and it is set only after the
 * asynchronous insert finishes. Upload details reach the send request through setFileData, and
 * setCustomSender can divert publishing away from the base path.
 */
package app.command;

import app.async.Task;
import app.conversation.ChatMessage;
import app.conversation.Conversation;
import app.conversation.ConversationUpdate;
import app.conversation.Dialog2;
import app.conversation.FileMessageData;
import app.documents.ApiVersion;
import app.documents.EventIdGenerator;
import app.documents.MessageParams;
import app.errors.ErrorCode;
import app.logging.SdkLogger;
import app.model.ConversationStatus;
import app.model.DialogStatus;
import app.core.ConversationContext;
import app.sdk.SdkInstance;
import app.sender.CustomSendCommand;
import app.sender.CustomSender;
import app.util.EventBus;
import app.util.TimeUtils;
import chat.store.DialogStore;
import messaging.request.NewConversationRequest;
import messaging.request.SendFileRequest;
import messaging.request.SendMessageRequest;

public abstract class FileSendCommand extends SendMessageCommand {


    /**
     * Callbacks for the host: onMessageAdded fires after the chat row and file row are stored and
     * linked, and onDialogUpdated fires after a row's dialog id is rewritten.
     */
    public interface SendListener {
        void onMessageAdded(long id, long contentId, boolean isOffline);

        void onDialogUpdated();
    }

    private final String localFilePath;
    private final String fileName;
    private final String thumbnailPath;
    private final String contentType;
    protected String requestId;
    private String thumbnailUrl;
    private String fileUrl;
    /**
     * Built by setFileData; it stays null until then and is sent as is by createPublishEvent.
     */
    protected String dataUri;
    /**
     * Row id of the stored chat message. It is -1 until the insert result arrives, and failMessage
     * skips the state update while it is still -1.
     */
    protected long rowId = -1;
    protected SendListener sendListener;
    private boolean usesCustomSender;
    private CustomSender customSender;

    public FileSendCommand(ConversationContext session, String accountId, String usrId, String contentType, String filePath, String fileName, String thumbnailPath, MessageParams consumer) {
        super(session, accountId, usrId, consumer);
        this.contentType = contentType;
        this.thumbnailPath = filePath;
        this.localFilePath = fileName;
        this.consumer = consumer;
        // requestId comes from the consumer params and is sent with the hosted file info.
        this.requestId = consumer.getRequestId();
        this.fileName = thumbnailPath;
    }

    private void saveDialogTime(long milliseconds) {
        session.dialogRepository.createQueuedDialog(conversationId, brandId, milliseconds);
    }

    private void markMessageError() {
        SdkLogger.instance.info("SendFileCommand", "Changing message state to Error.");
        // Updates whatever rowId holds, so before the insert result arrives it targets -1.
        session.messageRepository.updateMessageState(rowId, ChatMessage.MessageState.ERROR);
    }

    private void markMessagePending() {
        SdkLogger.instance.info("SendFileCommand", "Changing message state to pending.. waiting to be send...");
        session.messageRepository.updateMessageState(rowId, ChatMessage.MessageState.PENDING);
    }

    /**
     * Both records are set to PENDING before the create request is posted; the conversation update
     * receives both this command's conversation id and the given one.
     */
    private void sendCreateConversation(String conversationId, String dialogId, long dialogRequestId) {
        SdkLogger.instance.info("SendFileCommand", "Sending request to create new conversation. conversation id = " + conversationId);
        final NewConversationRequest request = createTempConversationWith(conversationId, dialogId, dialogRequestId);
        session.conversationManager.updateConversationState(this.conversationId, conversationId, ConversationStatus.PENDING);
        session.dialogRepository.updateDialogState(dialogId, DialogStatus.PENDING);
        EventBus.getInstance().post(request);
    }

    /**
     * Returns the id of the active dialog unless that dialog is missing or closed; in both of
     * those cases it creates replacement records and returns the placeholder "TEMP_DIALOG". It
     * also refreshes consumerName as a side effect.
     */
    private String resolveDialogId() {
        final Dialog2 activeDialog = this.session.dialogRepository.getActiveDialog();

        consumerName = session.participants.getConsumerName(this.conversationId);

        String dialogId;

        if (activeDialog == null) {
            SdkLogger.instance.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, there is no open one.");
            createTempDialog();
            return "TEMP_DIALOG";
        }
        // Example: an OPEN or QUEUED dialog with id "d1" returns "d1"; only CLOSE takes the branch
        // that creates a temporary conversation and publishes its event.
        switch (activeDialog.getState()) {
            case CLOSE:
                SdkLogger.instance.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, they are closed.");
                String tempConversationId = createAndStoreTempConversation();
                publishConversationEvent(tempConversationId);
                return "TEMP_DIALOG";
            default:
                dialogId = activeDialog.getDialogId();
                SdkLogger.instance.info("SendFileCommand", "updateMessageWithCurrentDialog: getting current dialog ID: " + dialogId + ", state: " + activeDialog.getState());
                break;
        }
        return dialogId;
    }

    private void saveConversationTime(long milliseconds) {
        session.conversationManager.createQueuedConversation(conversationId, brandId, milliseconds);
    }

    /**
     * One timestamp is taken and used for both the queued conversation and the queued dialog, so
     * the two carry the same time.
     */
    private void createTempDialog() {
        long milliseconds = TimeUtils.now();
        saveConversationTime(milliseconds);
        saveDialogTime(milliseconds);
    }

    /**
     * Called when the upload fails. It flags the stored message as ERROR if its row is known, then
     * closes the conversation and the active dialog if either is still QUEUED, both with reason
     * "TEMP_CONVERSATION".
     */
    public void failMessage() {
        SdkLogger.instance.warn("SendFileCommand", "failMessage: upload file failed");

        if (rowId != -1) {
            SdkLogger.instance.debug("SendFileCommand", "failMessage: setting message (rowId: " + rowId + ") to error");
            session.messageRepository.updateMessageState(rowId, ChatMessage.MessageState.ERROR);
        }

        final Conversation conversation = session.conversationManager.getConversation(this.conversationId);
        if (conversation != null && conversation.getStatus() == ConversationStatus.QUEUED) {
            SdkLogger.instance.debug("SendFileCommand", "failMessage: conversation " + conversation.getConversationId() + " is queued. Close it");
            ConversationUpdate conversationUpdate = new ConversationUpdate();
            conversationUpdate.reason = "TEMP_CONVERSATION";
            conversationUpdate.brandId = this.brandId;
            conversationUpdate.conversationId = this.conversationId;
            session.conversationManager.updateConversationFromEvent(conversationUpdate, false).start();
        }

        final Dialog2 activeDialog = session.dialogRepository.getActiveDialog();
        // The dialog check is separate from the conversation check, so a queued dialog is closed
        // even when the conversation is not queued or is missing.
        if (activeDialog != null && activeDialog.getState() == DialogStatus.QUEUED) {
            ConversationUpdate conversationUpdate = new ConversationUpdate();
            conversationUpdate.reason = "TEMP_CONVERSATION";
            conversationUpdate.brandId = this.brandId;
            conversationUpdate.conversationId = this.conversationId;
            session.dialogRepository.closeDialog(conversationUpdate, activeDialog, false).start();
        }

    }

    protected abstract ChatMessage.MessageType resolveContentType(MessageParams params);

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Example: contentType "image/png" and data "AAA" give "data:image/png;base64,AAA"; data must
     * already be base64 text, since it is inserted unchanged.
     */
    public void setFileData(final String _thumbnailUrl, final String _fileUrl, final String data) {
        this.thumbnailUrl = _thumbnailUrl;
        this.fileUrl = _fileUrl;
        this.dataUri = "data:" + contentType + ";base64," + data;
    }

    /**
     * When the flag is true, publishMessage hands the request to CustomSendCommand with this
     * sender instead of using the base publishing path.
     */
    public void setCustomSender(boolean isCustomSenderFile, CustomSender customSender) {
        usesCustomSender = isCustomSenderFile;
        this.customSender = customSender;
    }

    /**
     * Re-runs dialog resolution, which may create temporary records, then rewrites the stored
     * row's dialog id and notifies the listener once the update task completes.
     */
    public void updateMessageDialogId() {
        SdkLogger.instance.info("SendFileCommand", "update Message dialog ID");
        final String dialogId = resolveDialogId();

        SdkLogger.instance.info("SendFileCommand", "update Message dialog ID - updating file message: " + this.rowId + " with new dialog id = " + dialogId);

        session.messageRepository.updateDialogId(this.rowId, dialogId).onResult(res -> {
            SdkLogger.instance.info("SendFileCommand", "Finished updating file message ( dialog ID and new time ) ");
            if (sendListener != null) {
                sendListener.onDialogUpdated();
            }
        }).start();
    }

    @Override
    public void execute() {
        SdkLogger.instance.info("SendFileCommand", "Sending file message. creating new conversation if there is no open one.");

        consumerName = session.participants.getConsumerName(this.conversationId);

        final Dialog2 activeDialog = this.session.dialogRepository.getActiveDialog();
        consumerName = session.participants.getConsumerName(this.conversationId);
        // With no active dialog, a new message is stored as QUEUED under "TEMP_DIALOG", and a
        // temporary conversation is created and announced.
        if (activeDialog == null) {
            SdkLogger.instance.error("SendFileCommand", ErrorCode.ERR_000000AF, "SHOULD NEVER HAPPEN!!");
            addMessageToDBAndSend("TEMP_DIALOG", consumer, ChatMessage.MessageState.QUEUED);
            String tempConversationId = createAndStoreTempConversation();
            publishConversationEvent(tempConversationId);
        } else {
            SdkLogger.instance.info("SendFileCommand", "checking current dialog, state - " + activeDialog.getState());
            // The state decides the stored message's fate: CLOSE marks it ERROR, OPEN and PENDING
            // mark it PENDING, and QUEUED marks it PENDING and also requests creation of the
            // queued conversation with form metadata. Any other state leaves it as is.
            switch (activeDialog.getState()) {
                case CLOSE: {
                    SdkLogger.instance.info("SendFileCommand", "Dialog is closed. Fail the file message");
                    markMessageError();
                    break;
                }
                case OPEN:
                case PENDING: {
                    SdkLogger.instance.info("SendFileCommand", "Dialog is open/pending. Sending message");
                    markMessagePending();
                    break;
                }
                case QUEUED: {
                    SdkLogger.instance.info("SendFileCommand", "Dialog is queued and waiting to be created...");
                    markMessagePending();
                    sendCreateConversation(activeDialog.getConversationId(), activeDialog.getDialogId(), activeDialog.getRequestId());
                    formMetadataOnNewConversation(this.brandId);
                    break;
                }
                default:
                    break;
            }
        }

        // Runs for every branch, including CLOSE; whether anything is sent is decided inside that
        // inherited method.
        sendMessageIfDialogIsOpen();
    }

    @Override
    protected void addMessageToDBAndSend(String dialogId, MessageParams consumer, ChatMessage.MessageState messageState) {
        // Each call generates a new event id, so each stored message gets its own; the masking
        // message below derives its id from this one.
        this.eventId = EventIdGenerator.generate();
        SdkLogger.instance.debug("SendFileCommand", "addMessageToDBAndSend, createNewChatMessage, ContentType: " + contentType);
        final ChatMessage lpChatMessage = createMessage(dialogId, consumer, messageState);
        lpChatMessage.setContentType(contentType);
        session.messageRepository.addMessage(lpChatMessage, true)
                .onStart(() -> FileSendCommand.this.addPendingMessageId(lpChatMessage))
                .onResult(lpId -> {
                    // -1 means the message row already existed and was updated, so no file record
                    // is created and rowId keeps its previous value.
                    if (lpId == -1) {
                        SdkLogger.instance.debug("SendFileCommand", "onResult: message was updated on DB (and not inserted). No need to add the file to DB");
                        return;
                    }
                    SdkLogger.instance.debug("SendFileCommand", "addMessageToDBAndSend,  MessagingChatMessage was added. row id: " + lpId + ". Adding fileMessage to db.");


                    FileMessageData file = new FileMessageData(thumbnailPath, fileName, localFilePath, null, lpId);
                    final Task fileRequest = SdkInstance.getInstance().getContext().fileMessageDao.addFileMessage(lpId, file);
                    // Blocks inside the result handler until the file row id is available; that
                    // id, not lpId, is what gets linked and reported as contentId.
                    final Long rowId = (Long) fileRequest.get();
                    // rowId holds the chat message row, which the state updates and failMessage
                    // later target.
                    FileSendCommand.this.rowId = lpId;
                    SdkLogger.instance.debug("SendFileCommand", "addMessageToDBAndSend, fileMessage was added to db. Thumbnail path: " + thumbnailPath + ", local file path: " + localFilePath);
                    // Link the chat message to its file message:
                    session.messageRepository.linkFileMessage(lpId, rowId).get();

                    if (sendListener != null) {
                        // isOffline is true only when the message was stored with state OFFLINE,
                        // as addMessageToDb does on its offline path.
                        sendListener.onMessageAdded(this.rowId, rowId, messageState.equals(ChatMessage.MessageState.OFFLINE));
                    }
                }).start();


        // For masked content, a second system message is stored with RECEIVED state and an event
        // id formed by appending "-mm", e.g. "e42" gives "e42-mm".
        if (this.consumer.isMasked()) {
            ChatMessage masking = new ChatMessage(lpChatMessage.getConversationId(),
                                                            consumer.getConsumerName(),
                                                            lpChatMessage.getTimestamp() + 1, // put the masking message right after the original message
                                                            lpChatMessage.getDialogId(),
                                                            eventId + "-mm",
                                                            ChatMessage.MessageType.SYSTEM_MASKED,
                                                            ChatMessage.MessageState.RECEIVED,
                                                            -3,
                                                            com.evdedex.api.response.model.c_2.text_plain.getText(),
                                                            ApiVersion.NONE);
            session.messageRepository.addMessage(masking, true).start();
        }
    }

    @Override
    protected SendMessageRequest createPublishEvent(ConversationContext session, String dialogId, String serverDialogId, String eventId, String agentSdeId, String eventType) {
        final SendFileRequest sendFileRequest = new SendFileRequest(session, dialogId, serverDialogId, eventId, agentSdeId, eventType);
        sendFileRequest.setHostedFileInfo(requestId, thumbnailUrl, fileUrl, dataUri);
        sendFileRequest.setDeliveryStatusInfo(this.welcomeMetadata);
        return sendFileRequest;
    }

    @Override
    protected ChatMessage createMessage(String dialogId, MessageParams consumer, ChatMessage.MessageState messageState) {
        return new ChatMessage(
                this.session.getOwnerId(this.conversationId),
                consumer.getConsumerId(),
                System.currentTimeMillis(),
                dialogId,
                eventId,
                resolveContentType(consumer),
                messageState,
                ApiVersion.NONE);
    }

    @Override
    protected void publishMessage(String dialogId, SendMessageRequest sendMessageRequest) {
        // The custom path ignores dialogId and receives only the request.
        if (usesCustomSender) {
            new CustomSendCommand(customSender, sendMessageRequest).execute();
        } else {
            super.publishMessage(dialogId, sendMessageRequest);
        }
    }

    /**
     * Stores the message before it is sent. It resolves a dialog first, then stores the message as
     * OFFLINE when the dialog store is ended, offline sending is allowed and the store is not
     * active; otherwise it stores it as QUEUED under the resolved id. Exceptions are logged and
     * not rethrown.
     */
    public void addMessageToDb() {
        try {
            SdkLogger.instance.debug("SendFileCommand", "addMessageToDB");
            String dialogId = resolveDialogId();
            SdkLogger.instance.debug("SendFileCommand", "addMessageToDB File! - dialogId = " + dialogId);

            DialogStore dialogStore = this.session.getDialogStore();
            if (dialogStore.isEnded() && isOfflineAllowed() && !dialogStore.isActive()) {
                // On the offline path, the id from resolveDialogId is set aside and the store's
                // current dialog is used instead, or "OFFLINE_DIALOG" when there is none.
                this.session.getDialogStore().getCurrentDialogTask().onResult(activeDialog -> {
                    String currentDialogId;
                    if (activeDialog == null) {
                        currentDialogId = "OFFLINE_DIALOG";
                    } else {
                        currentDialogId = activeDialog.getDialogId();
                        // Metadata is added only while the sequence is -1; bumping it to 0 means
                        // later offline messages on that dialog skip this step.
                        if (activeDialog.getLastServerSequence() == -1) {
                            SdkLogger.instance.debug("SendFileCommand", "Adding metadata for offline message.");
                            formMetadataOnNewConversation(FileSendCommand.this.brandId);
                            activeDialog.updateLastServerSequence(activeDialog.getLastServerSequence() + 1);
                        }
                    }
                    addMessageToDBAndSend(currentDialogId, consumer, ChatMessage.MessageState.OFFLINE);
                }).start();
            } else {
                addMessageToDBAndSend(dialogId, consumer, ChatMessage.MessageState.QUEUED);
            }
        } catch (Exception e) {
            SdkLogger.instance.error("SendFileCommand", ErrorCode.ERR_000000AA, "Exception while adding message to database or sending it.", e);
        }
    }

}
