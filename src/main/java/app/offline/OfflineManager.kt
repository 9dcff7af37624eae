/*
 * Sends locally queued offline messages into a dialog and creates a dialog when no usable one
 * exists. DialogStore is delegated to controller, whose unreadCount is read as a behavior mode and
 * whose dialogId, isEnded and isReady gate the work. processOfflineMessages leads to
 * createOfflineConversation, which may create a dialog. scheduleActiveDialog leads to
 * processActiveDialog, which may add a welcome message and then sends pending messages. Nearly
 * every path ends in clearDialogAndConversation, which clears the dialog's target from both
 * repositories.
 */
package app.offline

import app.conversation.Dialog2
import app.conversation.Message2
import app.logging.EvdeDexLogger
import chat.store.ChatBrandApi
import chat.store.ChatEventStore
import chat.store.ChatSessionApi
import chat.store.DialogStore
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dialogs.DialogType
import messaging.WelcomeMessage
import tasks.Task
import tasks.TaskExecutor
import welcome.WelcomeMessageStore

/**
 * Every DialogStore member not written here forwards to controller, so unreadCount, dialogId,
 * isEnded, isReady, addMessage, cancelRequest and loadDialog all act on controller's state.
 */
internal class OfflineManager(
    private val controller: DialogStore,
    private val conversationRepository: ChatSessionApi,
    private val dialogRepository: ChatBrandApi,
    private val messagesRepository: ChatEventStore,
    private val welcomeMessageManager: WelcomeMessageStore
) : DialogStore by controller {

    /**
     * True only when unreadCount equals 2.
     */
    val isMessagesBehavior: Boolean
        get() = unreadCount == CONTINUE_CONVERSATION_LOAD_ACTIVE

    /**
     * True only when unreadCount equals 1.
     */
    val isDialogOnlyBehavior: Boolean
        get() = unreadCount == CLOSE_AND_CREATE_NEW_DIALOG

    /**
     * Nothing is removed until the returned Task runs; the lambda yields null to satisfy the Void
     * result type.
     */
    fun removePendingMessagesTask(): Task<Void> {
        return Task<Void> {
            removePendingMessages()
            null
        }
    }

    /**
     * Returns at once; the checks and any dialog creation run on a background thread.
     */
    fun processOfflineMessages() {
        TaskExecutor.runInBackground {
            createOfflineConversation()
        }
    }

    fun scheduleActiveDialog(activeDialog: Dialog2) {
        TaskExecutor.runInBackground { processActiveDialog(activeDialog)}
    }

    /**
     * Uses the default requestId of 0.
     */
    fun createDefaultDialogTask() = createDialogTask()

    fun deleteMessage(brandId: String, eventId: String) = messagesRepository.removeEvent(brandId, eventId)

    /**
     * The Task defers createDialog until it is executed, and its result can be null because
     * createDialog returns Dialog2?.
     */
    fun createDialogTask(requestId: Long = 0): Task<Dialog2> {
        return Task<Dialog2> { createDialog(requestId) }
    }

    /**
     * Steps run in a fixed order. An unregistered brand only clears the target. A POST_SURVEY
     * dialog goes to mode handling. Any other dialog gets a welcome check only when
     * lastServerSequence is 0 or negative, and then its pending messages are sent.
     */
    private fun processActiveDialog(activeDialog: Dialog2) {
        val brandId = activeDialog.brandId
        if (!messagesRepository.isBrandRegistered(brandId)) {
            EvdeDexLogger.debug(TAG, "No offline messages found. Skipping offline messages processing.")
            clearDialogAndConversation(activeDialog.targetId)
            return
        }
        if (activeDialog.dialogType == DialogType.POST_SURVEY) {
            handleActiveDialog(activeDialog)
            return
        }
        if (activeDialog.lastServerSequence <= 0) {
            sendWelcomeIfNeeded(brandId, activeDialog.dialogId)
        }
        sendMessages(activeDialog, getPendingMessages(brandId, activeDialog.dialogId))
    }

    private fun handleActiveDialog(dialog: Dialog2) {
        EvdeDexLogger.debug(TAG, "Handling active PCS dialog.")
        // The repository is cleared before the mode is read and pending messages are fetched.
        messagesRepository.clearAll()
        val mode = unreadCount
        when {
            mode == CONTINUE_CONVERSATION -> {
                sendMessages(dialog, getPendingMessages(dialog.brandId, dialog.dialogId))
            }
            // With mode 1, each pending message is marked read without being sent. The dialog is
            // then closed and its target cleared.
            mode == CLOSE_AND_CREATE_NEW_DIALOG -> {
                getPendingMessages(dialog.brandId, dialog.dialogId).forEach {
                    messagesRepository.markEventRead(it.messagingChatMessage.eventId)
                }
                messagesRepository.closeDialog(dialog.dialogId)
                clearDialogAndConversation(dialog.targetId)
            }
            // With mode 2, the dialog is only loaded. Nothing is sent or marked read, and the
            // target is left in place.
            mode == CONTINUE_CONVERSATION_LOAD_ACTIVE -> {
                controller.loadDialog(dialog.dialogId, null)
            }
            else -> {
                EvdeDexLogger.debug(TAG, "Unsupported PCS dialog behavior value: $mode. Sending messages as is")
                val messages = getPendingMessages(dialog.brandId, dialog.dialogId)
                sendMessages(dialog, messages)
            }
        }
    }

    private fun removePendingMessages() {
        LogInstrumentation.d("OfflineManager", "Started removing pending offline messages")
        try {
            messagesRepository.clearBrand(dialogId)
            LogInstrumentation.d("OfflineManager", "Pending offline messages successfully deleted")
        } catch (t: Throwable) {
            LogInstrumentation.d("OfflineManager", "Error occurred while clearing pending offline messages.")
        }
    }

    private fun createOfflineConversation() {
        // When isEnded is false, the method returns before any repository is read.
        if (!isEnded) {
            EvdeDexLogger.debug(TAG, "Offline mode is disabled. Skipping sending offline messages.")
            return
        }
        val brandId = dialogId
        if (brandId.isEmpty()) {
            EvdeDexLogger.debug(TAG, "Brand id is empty. Skipping sending offline messages.")
            return
        }
        if (!messagesRepository.isBrandRegistered(brandId)) {
            EvdeDexLogger.debug(TAG, "No offline messages found. Skipping creation of new conversation.")
            return
        }
        // Placeholder or closed dialogs don't count; fall back to the brand's dialog.
        val currentDialog = dialogRepository.brands
            ?.takeUnless { dialog -> dialog.dialogId == OFFLINE_DIALOG_ID }
            ?.takeUnless { dialog -> dialog.dialogId == TEMP_DIALOG_ID }
            ?.takeUnless { dialog -> dialog.isClosed }
            ?: dialogRepository.findDialog(brandId)
        // A dialog is created only when neither source yields one. The Task executes synchronously
        // on this background thread, and cancelRequest(0) follows.
        if (currentDialog == null) {
            val newDialog = createDialogTask().execute()
            EvdeDexLogger.debug(TAG, "Sending new conversation request for offline dialog: $newDialog")
            cancelRequest(0)
        }
    }

    private fun createDialog(requestId: Long): Dialog2? {
        // Both ids come from the delegated dialogId. The session is opened first, because its
        // conversationId is needed to fetch the dialog with the same requestId.
        val brandId = dialogId
        val currentBrandId = dialogId
        val conversation = conversationRepository.openSession(currentBrandId, brandId, requestId)
        return dialogRepository.fetchConversation(currentBrandId, brandId, conversation.conversationId, requestId)
    }

    private fun sendMessages(dialog: Dialog2, messages: List<Message2>) {
        // The set starts with the ids already stored for dialogId and grows as messages are sent.
        // Because the sequence is lazy, a repeat is skipped: for messages [a, b, a] with nothing
        // stored, a and b are added and the second a is filtered out.
        val sentMessages = messagesRepository.getEventIds(dialogId).toMutableSet()
        messages
            .asSequence()
            .filterNot { sentMessages.contains(it.messagingChatMessage.eventId) }
            .forEach { message ->
                val chatEvent = message.messagingChatMessage
                EvdeDexLogger.debug(TAG, "Sending offline message: ${EvdeDexLogger.maskPii(chatEvent)}")
                sentMessages.add(chatEvent.eventId)
                addMessage(message)
            }
        // Every id in the set is marked read for the dialog's brand, including ids that were
        // stored before this call.
        messagesRepository.markEventsRead(dialog.brandId, sentMessages)
        clearDialogAndConversation(dialog.targetId)
    }

    /**
     * The welcome is skipped when isReady is false or when isDialogOpen reports the dialog.
     * Otherwise the frequency and status decide.
     */
    private fun sendWelcomeIfNeeded(brandId: String, dialogId: String) {
        if (!isReady) {
            EvdeDexLogger.debug(TAG, "Offline welcome message is disabled.")
            return
        }
        if (messagesRepository.isDialogOpen(dialogId)) {
            EvdeDexLogger.debug(TAG, "Offline welcome message was already added to database.")
            return
        }
        val welcomeMessage = welcomeMessageManager.getWelcomeMessage(brandId)
        when {
            welcomeMessage.frequency == WelcomeMessage.WelcomeFrequency.EVERY_CONVERSATION -> {
                EvdeDexLogger.debug(TAG, "Welcome message is set for every conversation. Processing...")
                setWelcomeMessage(brandId, dialogId, welcomeMessage)
            }
            // This branch is reached only when the frequency is not EVERY_CONVERSATION. A status
            // of 0 or 1 adds the welcome; a status of 2 or more skips it.
            conversationRepository.getStatus() < 2 -> {
                EvdeDexLogger.debug(TAG, "Welcome message frequency is set to first conversation. Processing...")
                setWelcomeMessage(brandId, dialogId, welcomeMessage)
            }
            else -> {
                EvdeDexLogger.debug(TAG, "Welcome message should not be shown for this flow.")
            }
        }
    }

    private fun getPendingMessages(brandId: String, dialogId: String): List<Message2> {
        // selectDialog is called before the event ids are read.
        messagesRepository.selectDialog(dialogId)
        val brandEventIds = messagesRepository.getEventIds(brandId)
        return messagesRepository.getMessages(brandId, brandEventIds)
    }

    private fun clearDialogAndConversation(targetId: String) {
        EvdeDexLogger.debug(TAG, "Clear offline dialog and conversation")
        dialogRepository.clearTarget(targetId)
        conversationRepository.removeTarget(targetId)
    }

    companion object {

        /**
         * These ids, like closed dialogs, are excluded when createOfflineConversation looks for
         * the current dialog.
         */
        private const val OFFLINE_DIALOG_ID = "OFFLINE_DIALOG"
        private const val TEMP_DIALOG_ID = "TEMP_DIALOG"
        private const val TAG = "OfflineManager"

        /**
         * Mode values compared against unreadCount in handleActiveDialog and the two behavior
         * properties.
         */
        private const val CONTINUE_CONVERSATION = 0
        private const val CLOSE_AND_CREATE_NEW_DIALOG = 1
        private const val CONTINUE_CONVERSATION_LOAD_ACTIVE = 2
    }
}
