package com.evtetec.wdpro.ticketsandpasses.data;

import android.os.Parcelable;

/**
 * A common view over tickets and annual passes. Implementations must be Parcelable so they can be
 * placed in intents.
 */
public interface Entitlement extends Parcelable {

    /**
     * Each implementation returns one fixed Type, so callers can branch without instanceof.
     */
    enum Type {
        ANNUAL_PASS,
        TICKET
    }


    /**
     * The owner of the entitlement
     */
    String getOwnerFullName();

    /**
     * The image url of the person shown on the ticket and pass. Used only by Annual Pass.
     */
    String getAvatarImageUrl();

    /**
     * The date the entitlement expires.
     */
    String getValidityEndDate();

    /**
     * The name of the specific Entitlement.
     */
    String getEntitlementName();

    /**
     * Barcode of the entitlement
     */
    String getBarcode();

    /**
     * Map the entitlement to a specific Ticket or Pass type
     */
    Type getType();
}
