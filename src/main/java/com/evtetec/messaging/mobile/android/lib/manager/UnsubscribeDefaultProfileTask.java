/*
 * Unsubscribes the current guest's default profile for a channel from the list in buListId, using
 * the same lookup and failure rule as the subscribe task.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class UnsubscribeDefaultProfileTask extends Task<Void> {

    GuestManager guestManager;
    Channel channel;
    String buListId;

    protected UnsubscribeDefaultProfileTask() {
        // Fields are assigned by the creator before execute; the Task has no callback.
        super(null);
    }

    @Override
    public Void execute() {
        Guest guest = guestManager.getCurrentGuest();
        DeliveryProfile currentProfile = guestManager.defaultProfileSelector.getDefaultProfileForChannel(guest, channel);
        if (currentProfile == null) {
            throw new RuntimeException("No current profile is set for channel " + channel);
        }
        // Only the profile ID is taken from the default profile; buListId is passed through
        // unchanged.
        String profileId = currentProfile.getId();

        guestManager.guestService.unsubscribe(buListId, profileId);
        return null;
    }
}
