/*
 * Holds the state of one session: the current guest, which can be set and cleared, and inbox
 * summaries kept by id.
 */
package com.evtetec.messaging.mobile.android.lib.model;

import com.evtetec.messaging.mobile.android.lib.model.guest.impl.GuestImpl;
import com.evtetec.messaging.mobile.android.lib.model.inbox.InboxSummary;

import java.util.HashMap;
import java.util.Map;

public class Session {
    private GuestImpl guest;
    /**
     * One summary per id; setting an id again replaces the old summary, and an unknown id reads
     * back as null.
     */
    private Map<String, InboxSummary> domains = new HashMap<>();

    public void setGuest(GuestImpl guest) {
        this.guest = guest;
    }

    public void removeGuest() {
        this.guest = null;
    }

    public GuestImpl getGuest() {
        return guest;
    }

    /**
     * Needs a guest to be set first; after removeGuest this dereferences null.
     */
    public String getExternalId() {
        return guest.getExternalId();
    }

    public InboxSummary getInboxDomain(String id) {
        return domains.get(id);
    }

    public void setInboxDomain(String id, InboxSummary domain) {
        domains.put(id, domain);
    }
}
