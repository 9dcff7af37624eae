/*
 * Unsubscribes the profile in profileId from the list in buListId, once the current guest is
 * confirmed to have a GCM profile.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfileImpl;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class UnsubscribeFromListTask extends Task<Void> {

    String buListId;
    GuestManager guestManager;
    String profileId;

    protected UnsubscribeFromListTask() {
        // Null callback; buListId, guestManager and profileId are set before execute.
        super(null);
    }

    @Override
    public Void execute() {
        DeliveryProfileImpl currentProfile = (DeliveryProfileImpl) guestManager.getCurrentGuest().getCurrentGcmProfile();
        // The GCM profile is only checked for presence; its ID is not used in the call below.
        if (currentProfile == null) {
            throw new UmError("No current GCM profile for current guest exists");
        }
        guestManager.guestService.unsubscribe(buListId, profileId);
        return null;
    }
}
