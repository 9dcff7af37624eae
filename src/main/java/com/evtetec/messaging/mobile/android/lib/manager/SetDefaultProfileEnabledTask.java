/*
 * Enables or disables the current guest's default profile for one channel, resolving it through
 * the default profile selector and then updating it on the guest service.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class SetDefaultProfileEnabledTask extends Task<Void> {

    GuestManager guestManager;
    Channel channel;
    boolean enabled;

    protected SetDefaultProfileEnabledTask() {
        // Null callback; guestManager, channel and enabled are set by the creator, with enabled
        // false until assigned.
        super(null);
    }

    @Override
    public Void execute() {
        Guest guest = guestManager.getCurrentGuest();
        DeliveryProfile currentProfile = guestManager.defaultProfileSelector.getDefaultProfileForChannel(guest, channel);
        // No default profile fails with a plain RuntimeException, not UmError as in GuestManager.
        if(currentProfile == null){
            throw new RuntimeException("No current profile is set for channel " + channel);
        }

        String profileId = currentProfile.getId();
        guestManager.guestService.setProfileEnabledHandleOutdated(profileId, enabled);
        return null;
    }
}
