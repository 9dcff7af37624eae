package chat.store

import app.conversation.Conversation

/**
 * Api of the chat store giving access to the active session
 */
interface ChatSessionApi {

    /**
     * Informs the session store that the given target is no longer needed.
     *
     * @param targetId to remove
     */
    fun removeTarget(targetId: String)

    /**
     * Opens a conversation with the given parameters.
     *
     * @param targetId is the id of the target of the session
     * @param brandId is the brand of the conversation
     * @param requestId is the id of the request
     * @return the opened conversation
     */
    fun openSession(targetId: String, brandId: String, requestId: Long): Conversation

    /**
     * Retrieves the state of the current chat session.
     *
     * @return the state
     */
    val status: Int
}
