package chat.store

import app.conversation.Message2
import com.evdedex.infra.f_2
import welcome.WelcomeMessage

/**
 * Stores the state of the current dialog in the chat store.
 */
interface DialogStore {

    /**
     * Determines the id of the dialog
     */
    val dialogId: String

    /**
     * Determines if the dialog is currently open.
     */
    val isOpen: Boolean

    /**
     * Loads the given dialog and reports the result to the callback.
     */
    fun loadDialog(dialogId: String, callback: f_2<Int, Exception>)

    /**
     * Handles the request with the given id.
     */
    fun cancelRequest(requestId: Long)

    /**
     * Indicates whether a conversation of this dialog is active.
     */
    val isActive: Boolean

    /**
     * Indicates whether this dialog is ready.
     */
    val isReady: Boolean

    /**
     * Stores the welcome message of this dialog.
     */
    fun setWelcomeMessage(brandId: String, dialogId: String, welcomeMessage: WelcomeMessage)

    /**
     * Adds a message to the store.
     */
    fun addMessage(message: Message2)

    /**
     * Gives information about the amount of unread messages.
     */
    val unreadCount: Int

    /**
     * Whether this dialog has ended. This is the value written by setEnded.
     */
    val isEnded: Boolean

    /**
     * Sets the value reported by isReady.
     */
    fun setReady(isReady: Boolean)

    /**
     * Sets the value reported by isEnded.
     */
    fun setEnded(isEnded: Boolean)
}
