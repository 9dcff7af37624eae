/*
 * Implements DialogStore over a ConversationContext, forwarding dialog loading, message sending
 * and request cancellation to it. Two volatile flags hold local state: setReady writes the flag
 * read by isOpen, and setEnded writes the flag read by isActive. isEnded, isReady and unreadCount
 * read shared values through StateUtils instead, so those two setters do not change them.
 */
package app.offline

import chat.store.DialogStore
import com.evdedex.infra.f_2
import config.StateUtils
import app.conversation.ChatMessage.MessageState
import app.conversation.ConversationUtils
import app.conversation.Message2
import app.util.EventBus
import events.EventRequest
import flags.DialogFlags
import flags.PagedLiveDataFactory
import app.core.ConversationContext
import messaging.request.NewConversationRequest
import responses.NewConversationResponse
import welcome.WelcomeMessage

class OfflineMessagingManager(private val mMessaging: ConversationContext) : DialogStore {

    @Volatile
    private var offlineMode = false
    @Volatile
    private var welcomeMessageSent = false
    private val conversationUtils = ConversationUtils(mMessaging)

    /**
     * Passes the active brand id first and the requested dialogId second.
     */
    override fun loadDialog(dialogId: String, callback: f_2<Int?, Exception>?) {
        mMessaging.loadDialog(getDialogId(), dialogId, callback)
    }

    override val isActive: Boolean
        get() = welcomeMessageSent

    override fun setWelcomeMessage(brandId: String, dialogId: String, welcomeMessage: WelcomeMessage) {
        conversationUtils.sendWelcomeMessage(brandId, welcomeMessage, dialogId, MessageState.OFFLINE)
    }

    /**
     * Messages without file info are sent as text, and the others as files using the file's url.
     * Both calls pass true as their last argument.
     */
    override fun addMessage(message: Message2) {
        val chatMessage = message.chatMessage
        val fileInfo = message.fileInfo
        if (fileInfo == null) {
            mMessaging.sendTextMessage(
                chatMessage.eventId, chatMessage.dialogId, chatMessage.type, true)
        }
        else {
            mMessaging.sendFileMessage(
                chatMessage.eventId, chatMessage.dialogId, fileInfo.url, chatMessage.type, true)
        }
    }

    override fun isEnded(): Boolean {
        return StateUtils.isSet(DialogFlags.ENDED)
    }

    override val isReady: Boolean
        get() = StateUtils.isSet(DialogFlags.READY)

    override fun setReady(ready: Boolean) {
        offlineMode = ready
    }

    override fun setEnded(done: Boolean) {
        welcomeMessageSent = done
    }

    override val isOpen: Boolean
        get() = offlineMode

    /**
     * Cancels the pending request with this id in the context's request list, then posts a new
     * temporary-conversation request carrying the same id on the EventBus.
     */
    override fun cancelRequest(requestId: Long) {
        // The active brand id is used both as brand id and as target id of the temporary conversation
        val brandId = getDialogId()
        val request: EventRequest<NewConversationResponse.RequestType, NewConversationRequest> =
            NewConversationRequest(mMessaging, brandId, brandId, "TEMP_CONVERSATION",
                "TEMP_DIALOG")
        request.setRequestId(requestId)
        mMessaging.requests.cancel(requestId)
        EventBus.getDefault().post(request)
    }

    // Returns the active brand id
    override fun getDialogId(): String =  mMessaging.activeBrandId

    override val unreadCount: Int
        get() = StateUtils.getCount(PagedLiveDataFactory.UNREAD)
}
