package com.evtetec.messaging.mobile.android.lib.model.guest;

import com.evtetec.messaging.mobile.android.lib.util.AddressBuilder;

import java.util.Map;

/**
 * Where a delivery profile delivers: its channel and the channel's attributes (keys are the names
 * of AddressBuilder.Attr, e.g. deviceId and applicationId for GCM, inboxDomainId and guestId for the
 * inbox).
 */
public class Address {
    private Channel channel;
    private Map<String, String> attributes;

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /**
     * The device id attribute, or null for an address without one (an inbox address).
     */
    public String getDeviceId() {
        return attributes == null ? null : attributes.get(AddressBuilder.Attr.deviceId.name());
    }
}
