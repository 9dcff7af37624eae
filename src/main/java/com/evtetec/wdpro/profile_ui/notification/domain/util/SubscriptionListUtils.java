/*
 * Copies an SDK SubscriptionList into a fresh SubscriptionList builder with its id, name,
 * description and every property, so a caller can change fields and build a new list.
 */
package com.evtetec.wdpro.profile_ui.notification.domain.util;

import com.evtetec.wdpro.ref_unify_messaging.model.SubscriptionList;

import java.util.Map;

/**
 * Utility Class for SubscriptionList Model Creation
 */
public class SubscriptionListUtils {
    public static SubscriptionList.Builder builderFrom(SubscriptionList list) {
        // The third constructor argument is passed as null rather than taken from the list, and
        // the enabled state is not copied.
        SubscriptionList.Builder builder = new SubscriptionList.Builder(list.getId(), list.getName(), null, list.getDescription());
        Map<String, String> properties = list.getProperties();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            builder.withProperty(property.getKey(), property.getValue());
        }
        return builder;
    }
}
