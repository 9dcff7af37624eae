package com.evtetec.messaging.mobile.android.lib.service;

import com.evtetec.messaging.mobile.android.lib.manager.AutoGuestIdProvider;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.webService.session.SessionHolder;

/*
    Work on a guest is done on the selected guest held by the session.
 */
public class GuestSessionService {

    private GuestService guestService;
    private AutoGuestIdProvider autoGuestIdProvider;
    private SessionHolder sessionHolder;

    public GuestSessionService(GuestService guestService,
                               AutoGuestIdProvider autoGuestIdProvider,
                               SessionHolder sessionHolder) {
        this.guestService = guestService;
        this.autoGuestIdProvider = autoGuestIdProvider;
        this.sessionHolder = sessionHolder;
    }

    public Guest selectGuest(String guestId) {
        // not forced; the server is only hit if the held guest is missing, different, changed or stale.
        Guest guest = guestService.getGuest(guestId, false);
        return guest;
    }

    public void deselectGuest() {
        // This only drops the guest held by the session; nothing is sent to the server.
        sessionHolder.removeGuest();
    }

    public Guest getGuest() {
        // This reads the guest the session holds, with no server call and no staleness check.
        return sessionHolder.getGuest();
    }

    public boolean hasSelectedGuest() {
        return sessionHolder.hasGuest();
    }

}
