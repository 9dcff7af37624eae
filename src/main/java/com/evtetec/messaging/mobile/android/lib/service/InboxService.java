package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.errors.InvalidSettingError;
import com.evtetec.messaging.mobile.android.lib.model.errors.NoInboxDomainIdError;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxMessage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxPage;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;
import com.evtetec.messaging.mobile.android.lib.util.UmLog;
import com.evtetec.messaging.mobile.android.lib.webService.WebServiceFactory;
import com.evtetec.messaging.mobile.android.lib.webService.inbox.InboxWebService;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

import java.io.IOException;

import retrofit2.Response;

import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.handleException;
import static com.evtetec.messaging.mobile.android.lib.util.ResponseUtils.handleHttpError;

/**
 * Inbox operations for the guest held in SessionHolder. Every call blocks the calling thread on a
 * Retrofit execute(). Overloads without a domainId use the inbox domain id from SettingsProvider.
 */
public class InboxService {
    private WebServiceFactory webServiceFactory;
    private SessionHolder sessionHolder;
    private SettingsProvider settingsProvider;

    public InboxService(WebServiceFactory webServiceFactory, SessionHolder sessionHolder, SettingsProvider settingsProvider) {
        this.webServiceFactory = webServiceFactory;
        this.sessionHolder = sessionHolder;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Retrieves a list of inbox messages using the settings-defined page size.
     *
     * @param offset Position of first message, using 0-based numbering
     */
    public InboxPage getList(int offset) {
        // A malformed page-size setting surfaces as NumberFormatException. It is rethrown as
        // InvalidSettingError naming the setting key, so callers see a configuration error rather
        // than a parsing error.
        try {
            return getList(offset, settingsProvider.getDefaultInboxPageSize());
        } catch (NumberFormatException e) {
            throw new InvalidSettingError("defaultInboxListPageSize");
        }
    }

    /**
     * Retrieves a list of inbox messages from a specified domain using the settings-defined page size.
     *
     * @param domainId The GUID of the domain
     * @param offset   Position of first message, using 0-based numbering
     */
    public InboxPage getList(String domainId, int offset) {
        // Same setting conversion as getList(int), but with an explicit domain.
        try {
            return getList(domainId, offset, settingsProvider.getDefaultInboxPageSize());
        } catch (NumberFormatException e) {
            throw new InvalidSettingError("defaultInboxListPageSize");
        }
    }

    /**
     * Retrieves a list of inbox messages.
     *
     * @param offset   Position of first message, using 0-based numbering
     * @param pageSize Number of messages requested
     */
    public InboxPage getList(int offset, int pageSize) {
        // Without a configured inbox domain there is nothing to query, so this fails before any
        // request is made.
        if (!settingsProvider.hasInboxDomainId()) {
            throw new NoInboxDomainIdError();
        }

        return getList(settingsProvider.getInboxDomainId(), offset, pageSize);
    }

    /**
     * Retrieves a list of inbox messages from a specified domain.
     *
     * @param domainId The GUID of the domain
     * @param offset   Position of first message, using 0-based numbering
     * @param pageSize Number of messages requested
     */
    public InboxPage getList(String domainId, int offset, int pageSize) {
        // Page sizes below 1 are rejected here, before any request. No upper bound is applied.
        pageSize = checkLimit(pageSize);
        String externalId = sessionHolder.getExternalId();
        InboxWebService webService = webServiceFactory.getWebService(InboxWebService.class);

        // Catches Exception, not only IOException, so errors thrown by handleHttpError also pass
        // through handleException.
        try {
            Response<InboxPage> response = webService.getInboxList(externalId, domainId, offset, pageSize).execute();
            return handleHttpError(response).body();
        } catch (Exception e) {
            handleException(e);
        }

        // Reached only if handleException returns without throwing. The caller then receives null.
        return null;
    }

    /**
     * Retrieves a single inbox message.
     *
     * @param messageId The GUID of the inbox message
     */
    public InboxMessage getItemDetail(String messageId) {
        return getItemDetail(settingsProvider.getInboxDomainId(), messageId);
    }

    /**
     * Retrieves a single inbox message from a specified domain
     *
     * @param domainId  The GUID of the domain
     * @param messageId The GUID of the inbox message in the domain
     */
    public InboxMessage getItemDetail(String domainId, String messageId) {
        String externalId = sessionHolder.getExternalId();
        InboxWebService webService = webServiceFactory.getWebService(InboxWebService.class);

        try {
            // The argument order here is messageId then domainId, unlike getInboxList, which takes
            // domainId first.
            Response<InboxMessage> response = webService.getItemDetail(externalId, messageId, domainId).execute();
            return handleHttpError(response).body();
        } catch (IOException e) {
            handleException(e);
        }

        return null;
    }

    /**
     * Marks an inbox message as read or not read.
     *
     * @param messageId The GUID of the inbox message
     * @param state     The value indicating whether to mark as read or not read. True marks the message
     *                  as read and false marks the message as no longer read.
     */
    public void markMessage(String messageId, boolean state) {
        markMessage(settingsProvider.getInboxDomainId(), messageId, state);
    }

    /**
     * Marks an inbox message as read or not read for a specified domain
     *
     * @param domainId  The GUID of the domain
     * @param messageId The GUID of the inbox message in the domain
     * @param state     The value indicating whether to mark as read or not read. True marks the message
     *                  as read and false marks the message as no longer read.
     */
    public void markMessage(String domainId, String messageId, boolean state) {
        String externalId = sessionHolder.getExternalId();
        InboxWebService webService = webServiceFactory.getWebService(InboxWebService.class);
        Response<?> response;

        try {
            // True sends markAsRead and false sends markAsUnread. Both responses go through the
            // same HTTP error check.
            if (state) {
                response = webService.markAsRead(externalId, messageId, domainId).execute();
            } else {
                response = webService.markAsUnread(externalId, messageId, domainId).execute();
            }

            handleHttpError(response);
        } catch (IOException e) {
            handleException(e);
        }
    }

    /**
     * Deletes an inbox message.
     *
     * @param messageId The GUID of the inbox message
     */
    public void deleteMessage(String messageId) {
        deleteMessage(settingsProvider.getInboxDomainId(), messageId);
    }

    /**
     * Deletes an inbox message from the specified domain
     *
     * @param domainId  The GUID of the domain
     * @param messageId The GUID of the inbox message in the domain
     */
    public void deleteMessage(String domainId, String messageId) {
        String externalId = sessionHolder.getExternalId();
        InboxWebService webService = webServiceFactory.getWebService(InboxWebService.class);

        try {
            Response<?> response = webService.deleteMessage(externalId, messageId, domainId).execute();
            handleHttpError(response);
        } catch (IOException e) {
            handleException(e);
        }
    }

    /**
     * Batch deletes inbox messages.
     *
     * @param messageIds A list of the GUIDs of the inbox messages to be deleted.
     */
    public void deleteMessages(Iterable<String> messageIds) {
        deleteMessages(settingsProvider.getInboxDomainId(), messageIds);
    }

    /**
     * Batch deletes inbox messages from the specified domain.
     *
     * @param domainId   The GUID of the domain
     * @param messageIds A list of inbox message GUIDs in the domain.
     */
    public void deleteMessages(String domainId, Iterable<String> messageIds) {
        // Sends one request per id, in iteration order. An empty iterable sends nothing. If a
        // delete throws, the loop stops and earlier deletes stay applied.
        for (String messageId : messageIds) {
            deleteMessage(domainId, messageId);
        }
    }

    /**
     * Retrieves the @{@link InboxSummary} for the configured inbox domain.
     *
     * @return A @{@link InboxSummary} object if an inbox domain is configured, otherwise null.
     */
    public InboxSummary getCurrentInboxSummary() {
        // Returns null rather than throwing when no domain is configured. isDomainReadOnly relies
        // on this to detect that case.
        if (!settingsProvider.hasInboxDomainId()) {
            return null;
        }

        return getInboxSummary(settingsProvider.getInboxDomainId());
    }

    /**
     * Retrieves the @{@link InboxSummary} for the specified domain.
     * A fetched summary is held in the session for later calls.
     *
     * @param domainId The GUID of the domain
     * @return A @{@link InboxSummary} object if the specified domain exists, otherwise null.
     */
    public InboxSummary getInboxSummary(String domainId) {
        // A summary already held in the session is returned without a network call, so it reflects
        // the state at its first fetch.
        if (sessionHolder.hasInboxDomain(domainId)) {
            return sessionHolder.getInboxDomain(domainId);
        }

        InboxSummary inboxSummary = fetchInboxSummary(domainId);

        // The result is held even when the fetch yielded null.
        sessionHolder.holdInboxDomain(domainId, inboxSummary);

        return inboxSummary;
    }

    /**
     * Issues a call to retrieve the @{@link InboxSummary} for the specified domain.
     *
     * @param domainId The GUID of the domain
     * @return A @{@link InboxSummary} object if the specified domain exists, otherwise null.
     */
    public InboxSummary fetchInboxSummary(String domainId) {
        // Always goes to the network. Use getInboxSummary to read through the session cache.
        InboxWebService webService = webServiceFactory.getWebService(InboxWebService.class);
        String externalId = sessionHolder.getExternalId();
        try {
            Response<InboxSummary> response = webService.getInboxSummary(externalId, domainId).execute();
            return handleHttpError(response).body();
        } catch (IOException e) {
            handleException(e);
            return null;
        }
    }

    /**
     * Indicates whether or not the configured domain is read-only.
     *
     * @throws NoInboxDomainIdError
     * @return True indicates that the specified inbox domain is read-only for the guest, meaning the guest
     * cannot remove inbox messages. False indicates that the app can remove inbox messages on behalf of
     * the guest.
     */
    public Boolean isDomainReadOnly() {
        InboxSummary summary = getCurrentInboxSummary();
        // A null summary here is reported as the missing-domain error.
        if (summary == null) {
            throw new NoInboxDomainIdError();
        }

        return summary.isDeleteByGuestForbidden();
    }

    /**
     * Indicates whether or not the specified domain is read-only.
     *
     * @param domainId The GUID of the domain
     * @return True indicates that the specified inbox domain is read-only for the guest, meaning the guest
     * cannot remove inbox messages. False indicates that the app can remove inbox messages on behalf of
     * the guest.
     */
    public Boolean isInboxReadOnly(String domainId) {
        // Reads through the session cache like getInboxSummary.
        InboxSummary summary = getInboxSummary(domainId);
        // A null summary here is reported as the missing-domain error, as in isDomainReadOnly.
        if (summary == null) {
            throw new NoInboxDomainIdError();
        }

        return summary.isDeleteByGuestForbidden();
    }

    /**
     * Accepts any size of 1 or more and returns it unchanged. For example, 0 or -5 is logged and
     * thrown as InvalidSettingError.
     */
    private int checkLimit(int size) {
        if (size < 1) {
            UmLog.error("The page size cant be smaller than %d", 1);
            throw new InvalidSettingError("Inbox List page size");
        }

        return size;
    }

    /**
     * Batch marks a collection of inbox messages.
     *
     * @param messageIds A list of the GUIDs of the inbox messages to be marked.
     * @param state      The target state (true = read, false = unread).
     */
    public void markMessages(Iterable<String> messageIds, boolean state) {
        markMessages(settingsProvider.getInboxDomainId(), messageIds, state);
    }

    /**
     * Batch marks a collection of inbox messages for a specified domain.
     *
     * @param domainId   The Guid of the domain
     * @param messageIds A list of the GUIDs of the inbox messages to be marked.
     * @param state      The target state (true = read, false = unread).
     */
    public void markMessages(String domainId, Iterable<String> messageIds, boolean state) {
        // One request per id, in order. The first throwing failure stops the batch, and earlier
        // marks stay applied.
        for (String messageId : messageIds) {
            markMessage(domainId, messageId, state);
        }
    }

}
