package chat.store

import app.conversation.Dialog2

/**
 * Brand and conversation lookups all return Dialog2. A targetId used with fetchConversation is
 * released again through clearTarget.
 */
interface ChatBrandApi {

    /**
     * Retrieves the result for a brand.
     *
     * @param brandId the brand to fetch
     * @return the brand result
     */
    fun fetchBrand(brandId: String): Dialog2

    /**
     * Retrieves the result for a conversation.
     *
     * @param targetId the target requesting
     * @param brandId the brand of the conversation
     * @param conversationId the conversation requested
     * @param requestId the id of the request
     * @return the result of the request
     */
    fun fetchConversation(
        targetId: String,
        brandId: String,
        conversationId: String,
        requestId: Long
    ): Dialog2

    /**
     * Retrieves the brands.
     */
    val brands: Dialog2

    /**
     * Informs the chat store that the given target is no longer active.
     *
     * @param targetId to remove
     */
    fun clearTarget(targetId: String)
}
