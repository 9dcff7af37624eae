package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;

/**
 * <p>
 * An InboxManager is used to perform inbox api services.
 * </p>
 *
 */
public interface UmInboxManager {

    /**
     * Fetch gets a complete inbox page with its rollup and read states and requests the messages at an offset
     *
     * @param offset a valid offset
     * @param callback to call after processing this request.
     */
    void fetchInboxList(int offset, Callback<InboxPage> callback);

    /**
     * Fetch gets a complete indicated inbox page with its rollup and read states and requests the messages at an
     * offset
     *
     * @param inboxDomainId a valid inbox domain id to query for the messages of
     * @param offset a valid offset
     * @param callback to call after processing this request.
     */
    void fetchInboxList(String inboxDomainId, int offset, Callback<InboxPage> callback);

    /**
     * Fetches the details of the given messageId from current active inbox domain
     *
     * @param messageId a valid message id to obtain the details of. Must exist in the current active domain.
     * @param callback to call with the fetched message.
     */
    void fetchItemDetails(String messageId, Callback<InboxMessage> callback);

    /**
     *
     * Fetches the details of the given messageId from the provided {@code inboxDomainId}
     *
     * @param inboxDomainId a valid inbox domain id that must exist under current application's inbox domains
     * @param messageId a valid message id under that domain
     * @param callback to call when data is ready or error occurred
     */
    void fetchItemDetails(String inboxDomainId, String messageId, Callback<InboxMessage> callback);

    /**
     * Removes an item from within an inbox page.
     *
     * @param messageId the message id to delete from current active domain's page.
     * @param callback to call when deletion completes.
     */
    void deleteMessage(String messageId, Callback<Void> callback);

    /**
     * Removes an item from with the provided {@code inboxDomainId} page
     *
     * @param inboxDomainId a valid inbox domain id that must exist in the current application's inbox domains
     * @param messageId a valid message id from the provided domain id
     * @param callback to call after deletion occurs
     */
    void deleteMessage(String inboxDomainId, String messageId, Callback<Void> callback);

    /**
     * Removes messages from the current active domain's page
     *
     * @param messageId the messages to delete from current active domain's page
     * @param callback to call when deletion completes.
     */
    void deleteMessages(Iterable<String> messageId, Callback<Void> callback);

    /**
     * Removes messages from the provided {@code inboxDomainId} page
     *
     * @param inboxDomainId a valid inbox domain id from current application's inbox domains
     * @param messageIds a list of one or more message id to delete
     * @param callback to call when deletion completes.
     */
    void deleteMessages(String inboxDomainId, Iterable<String> messageIds, Callback<Void> callback);

    /**
     * Marks a message read or unread
     *
     * @param itemId the message to mark from current active domain's page
     * @param asRead whether to mark it as read or not
     * @param callback to call when the marking completes.
     */
    void markMessage(String itemId, boolean asRead, Callback<Void> callback);

    /**
     * Marks a message read or unread
     *
     * @param inboxDomainId a valid inbox domain id from current application's inbox domains
     * @param itemId a valid message id from the provided domain
     * @param asRead whether to mark it as read or not
     * @param callback to call when the marking completes.
     */
    void markMessage(String inboxDomainId, String itemId, boolean asRead, Callback<Void> callback);

    /**
     * Marks messages read or unread
     *
     * @param messageIds the messages to mark
     * @param asRead whether to mark them as read or not
     * @param callback to call when the marking completes.
     */
    void markMessages(Iterable<String> messageIds, boolean asRead, Callback<Void> callback);

    /**
     * Marks messages read or unread
     *
     * @param inboxDomainId a valid inbox domain id from current application's inbox domains
     * @param messageIds a list of messages identifiers to mark
     * @param asRead whether to mark them as read or not
     * @param callback to call when marking is concluded.
     */
    void markMessages(String inboxDomainId, Iterable<String> messageIds, boolean asRead, Callback<Void> callback);

    /**
     * Checks if the current active domain is read only
     *
     * @param callback to call when the read only status is ready.
     */
    void isInboxReadOnly(Callback<Boolean> callback);

    /**
     * Checks if the indicated {@code inboxDomainId} domain is read only
     *
     * @param inboxDomainId a valid inbox domain id to check
     * @param callback to call when the status is ready
     */
    void isInboxReadOnly(String inboxDomainId, Callback<Boolean> callback);
}
