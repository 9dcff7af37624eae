package com.evtetec.messaging.mobile.android.lib.model.guest;

/**
 * Kind of a guest's external id; a guest registered by the park's account id is a SWID.
 */
public enum ExternalIdType {
    SWID
}
