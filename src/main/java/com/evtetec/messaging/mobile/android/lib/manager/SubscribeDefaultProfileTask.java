/*
 * Subscribes the current guest's default profile for a channel to the list in buListId, failing
 * before the service call if that channel has no default profile.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class SubscribeDefaultProfileTask extends Task<Void> {

    GuestManager guestManager;
    Channel channel;
    String buListId;

    protected SubscribeDefaultProfileTask() {
        // No callback; all three fields must be set before execute.
        super(null);
    }

    @Override
    public Void execute() {
        Guest guest = guestManager.getCurrentGuest();
        DeliveryProfile currentProfile = guestManager.defaultProfileSelector.getDefaultProfileForChannel(guest, channel);
        // Thrown as RuntimeException rather than UmError, unlike the GuestManager checks.
        if (currentProfile == null) {
            throw new RuntimeException("No current profile is set for channel " + channel);
        }
        String profileId = currentProfile.getId();

        guestManager.guestService.subscribe(buListId, profileId);
        return null;
    }
}
