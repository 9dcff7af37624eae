package chat.store

import app.conversation.Message2

/**
 * Stores the events created in the chat sdk.
 */
interface ChatEventStore {

    /**
     * Determines if the given event of the brand exists in the store.
     *
     * @param brandId brand identifier
     * @param eventId event identifier
     */
    fun hasEvent(brandId: String, eventId: String): Boolean

    /**
     * Gets the ids of the events of the brand.
     *
     * @param brandId brand identifier
     */
    fun getEventIds(brandId: String): Set<String>

    /**
     * Gets the messages for the given events of the brand.
     *
     * @param brandId brand identifier
     */
    fun getMessages(brandId: String, eventIds: Set<String>): List<Message2>

    /**
     * Removes the event with the given id.
     */
    fun removeEvent(eventId: String)

    /**
     * Checks if the dialog is open.
     *
     * @param dialogId dialog identifier
     */
    fun isDialogOpen(dialogId: String): Boolean

    /**
     * Selects the actual dialog.
     *
     * @param actualDialogId dialog identifier
     */
    fun selectDialog(actualDialogId: String)

    /**
     * Checks if the brand is registered.
     *
     * @param brandId brand identifier
     */
    fun isBrandRegistered(brandId: String): Boolean

    /**
     * Marks the given event of the brand as read.
     *
     * @param brandId brand identifier
     * @param eventId event identifier
     */
    fun markEventRead(brandId: String, eventId: String)

    /**
     * Marks the given events of the brand as read.
     *
     * @param brandId brand identifier
     */
    fun markEventsRead(brandId: String, eventIds: Set<String>)

    /**
     * Clears all events
     */
    fun clearAll()

    /**
     * Closes dialog in chat event store.
     *
     * @param dialogId dialog identifier
     */
    fun closeDialog(dialogId: String)

    /**
     * Clears all events of the brand
     *
     * @param brandId brand identifier
     */
    fun clearBrand(brandId: String)
}
