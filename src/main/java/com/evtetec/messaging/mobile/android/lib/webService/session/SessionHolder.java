/*
 * Keeps the in-memory session state: the selected guest with its etag, inbox summaries keyed by
 * domain, and the time a guest was last stored. holdGuest sets the guest and the etag together,
 * and removeGuest clears both. Until a guest is held, getGuest and getExternalId throw
 * NoSessionException.
 */
package com.evtetec.messaging.mobile.android.lib.webService.session;

import com.evtetec.messaging.mobile.android.lib.model.Session;
import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;

import java.util.concurrent.atomic.AtomicBoolean;

public class SessionHolder {
    private Session session = new Session();
    private String etag;
    public AtomicBoolean etagChanged = new AtomicBoolean(false);
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis. A value of 0 means
     * neither holdGuest nor markLastUpdate has run since this holder was created.
     */
    public long lastUpdate = 0;

    public void holdGuest(GuestImpl guest, String etag) {
        markLastUpdate();
        this.etag = etag;
        session.setGuest(guest);
    }

    public void setEtag(String newEtag) {
        etag = newEtag;
    }

    public String getEtag() {
        return etag;
    }

    public void holdInboxDomain(String domain, InboxSummary inboxSummary) {
        session.setInboxDomain(domain, inboxSummary);
    }

    public void removeGuest() {
        session.removeGuest();
        etag = null;
    }

    public GuestImpl getGuest() {
        checkIfGuestIsSelected();
        return session.getGuest();
    }

    public String getExternalId() {
        checkIfGuestIsSelected();
        return session.getExternalId();
    }

    public InboxSummary getInboxDomain(String domain) {
        return session.getInboxDomain(domain);
    }

    public boolean hasInboxDomain(String domain) {
        return session.getInboxDomain(domain) != null;
    }

    /**
     * Guards the accessors that need a guest, so a caller with no selected guest gets
     * NoSessionException instead of a null guest.
     */
    private void checkIfGuestIsSelected() {
        if (!hasGuest()) {
            throw new NoSessionException();
        }
    }

    public boolean hasGuest() {
        return session.getGuest() != null;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void markLastUpdate() {
        lastUpdate = System.currentTimeMillis();
    }

}
