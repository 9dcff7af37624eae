/*
 * Deletes a guest by ID on the service, then deselects it if it was the guest selected in the
 * session.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.service.Task;

class DeleteGuestTask extends Task<Void> {

    String guestId;
    GuestManager guestManager;

    protected DeleteGuestTask() {
        super(null);
    }

    @Override
    public Void execute() {
        guestManager.guestService.deleteGuest(guestId);

        // hasSelectedGuest is checked first so getCurrentGuest is only read when a session guest
        // exists; guestId must be non-null for the equals call.
        boolean haveSelectedDeletedGuest = guestManager.sessionService.hasSelectedGuest()
                && guestId.equals(guestManager.getCurrentGuest().getExternalId());
        if (haveSelectedDeletedGuest) {
            guestManager.deselectGuest();
        }
        return null;
    }
}
