package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.config.SettingsProvider;
import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;
import com.evtetec.messaging.mobile.android.lib.model.guest.DeliveryProfile;
import com.evtetec.messaging.mobile.android.lib.model.guest.Guest;

public class DefaultProfileSelector {
    private SettingsProvider settingsProvider;

    public DefaultProfileSelector(SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    /**
     * Selects the default profile to be used to create a new profile for the specified channel
     *
     * @param guest Guest to pull default profile from
     * @param channel channel to select profile for
     * @return default profile the specified channel
     */
    public DeliveryProfile getDefaultProfileForChannel(Guest guest, Channel channel){
        // GCM and INBOX have dedicated lookups; the inbox one uses the configured domain id. A
        // null channel throws here.
        if(channel.equals(Channel.GCM))
            return guest.getCurrentGcmProfile();
        else if(channel.equals(Channel.INBOX))
            return guest.getInboxProfile(settingsProvider.getInboxDomainId());
        else
            return guest.getFirstProfileByChannel(channel);
    }
}
