/*
 * Creates a new profile from caller-supplied options through the guest service and returns the
 * guest the service gives back.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class CreateProfileFromOptionsTask extends Task<Guest> {

    GuestManager guestManager;
    ProfileOptions profile;

    protected CreateProfileFromOptionsTask() {
        // Null callback; guestManager and profile must be assigned before execute, which
        // dereferences guestManager.
        super(null);
    }

    @Override
    public Guest execute() {
        return guestManager.guestService.createNewProfileHandleOutdated(profile);
    }
}
