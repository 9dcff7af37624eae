/*
 * Runs profile creation on the guest service with the options held in opts and returns the guest
 * it yields.
 */
package com.evtetec.messaging.mobile.android.lib.manager;

import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;
import com.evtetec.messaging.mobile.android.lib.model.guest.ProfileOptions;
import com.evtetec.messaging.mobile.android.lib.service.Task;

class CreateProfileTask extends Task<Guest> {

    ProfileOptions opts;
    GuestManager guestManager;

    protected CreateProfileTask() {
        // No callback is given to Task; opts and guestManager are expected to be set by the
        // creator.
        super(null);
    }

    @Override
    public Guest execute() {
        return guestManager.guestService.createNewProfileHandleOutdated(opts);
    }
}
