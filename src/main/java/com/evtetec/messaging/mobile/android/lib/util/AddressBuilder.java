package com.evtetec.messaging.mobile.android.lib.util;

import com.evtetec.messaging.mobile.android.lib.model.guest.Address;
import com.evtetec.messaging.mobile.android.lib.model.guest.Channel;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple utility for building addresses
 */
public class AddressBuilder {
    /**
     * Attribute keys for building addresses
     */
    public static enum Attr {
        /**
         * Constant names are used verbatim as attribute keys through name(), so renaming one
         * changes the key.
         */
        mdn,
        deviceId,
        emailAddress,
        applicationId,
        applicationToken,
        inboxDomainId,
        guestId
    }

    public static class AttrPair {
        final Attr key;
        final String value;

        public AttrPair(Attr key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Shorthand for building a pair inline in a newAddress call.
     */
    public static AttrPair attr(Attr key, String value){
        return new AttrPair(key, value);
    }

    /**
     * Creates a new {@link Address}
     * @param channel channel for the address
     * @param pairs attribute key/value pairs
     * @return address
     */
    public static Address newAddress(Channel channel, AttrPair... pairs){
        Map<String, String> attributes = new HashMap<String, String>();
        for(AttrPair pair : pairs){
            // A later pair with the same key overwrites an earlier one. No pairs gives an empty
            // map.
            attributes.put(pair.key.name(), pair.value);
        }
        Address address = new Address();
        address.setAttributes(attributes);
        address.setChannel(channel);
        return address;
    }
}
