/*
 * Holds one ticket's display and policy data and carries it between Android components as a
 * Parcel. CREATOR rebuilds an instance through the private Parcel constructor, which reads fields
 * in exactly the order writeToParcel writes them, so the two must change together. Unlike the
 * annual pass, a ticket reports no avatar or end date, always returning null for both. Equality
 * and hash code depend only on the barcode.
 */
package com.evtetec.wdpro.ticketsandpasses.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An implementation of {@link Entitlement} containing type and data for a Ticket.
 * Implements the Parcelable to be able to pass the object across activity boundaries
 *
 */
public class TicketEntitlement implements Entitlement {
    /**
     * Android locates this creator by the field name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<TicketEntitlement> CREATOR = new Parcelable.Creator<TicketEntitlement>() {
        @Override
        public TicketEntitlement createFromParcel(final Parcel in) {
            return new TicketEntitlement(in);
        }

        @Override
        public TicketEntitlement[] newArray(final int size) {
            return new TicketEntitlement[size];
        }
    };

    private final String ownerName;
    private final String firstName;
    private final String lastName;
    private final String ticketTitle;
    private final String barcode;
    private final String ticketPolicyTitle;
    private final String ticketPolicy;
    private final String ticketFinePrint;
    private final String ticketCalendarId;
    private String guestId;

    private String ticketDetailedName;


    /**
     * Returns the stored ownerName as given, not a join of firstName and lastName.
     */
    @Override
    public String getOwnerFullName() {
        return ownerName;
    }

    @Override
    public String getAvatarImageUrl() {
        // Tickets carry no avatar, so Entitlement callers get null for every ticket.
        return null;
    }

    @Override
    public String getValidityEndDate() {
        // Always null, so code showing an end date must handle tickets without one.
        return null;
    }

    @Override
    public String getEntitlementName() {
        return ticketTitle;
    }

    @Override
    public String getBarcode() {
        return barcode;
    }

    @Override
    public Type getType() {
        return Type.TICKET;
    }

    public String getTicketDetailedName() {
        return ticketDetailedName;
    }

    public String getTicketPolicyTitle() {
        return ticketPolicyTitle;
    }

    public String getTicketPolicy() {
        return ticketPolicy;
    }

    public String getTicketCalendarId() {
        return ticketCalendarId;
    }

    @Override
    public boolean equals(final Object o) {
        // True for the same object, or for another TicketEntitlement whose barcode matches: both
        // null, or equal strings. An AnnualPassEntitlement with the same barcode is never equal,
        // because of the instanceof check.
        return this == o || o instanceof TicketEntitlement && !(barcode != null ? !barcode.equals(((TicketEntitlement) o).barcode) : ((TicketEntitlement) o).barcode != null);
    }

    @Override
    public int hashCode() {
        // A null barcode hashes to 0, matching equals, which treats two null barcodes as equal.
        return barcode != null ? barcode.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(ownerName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(ticketTitle);
        dest.writeString(barcode);
        dest.writeString(ticketPolicyTitle);
        dest.writeString(ticketPolicy);
        dest.writeString(ticketFinePrint);
        // The last three strings go guestId, ticketDetailedName, then ticketCalendarId, which
        // differs from declaration order; the constructor reads them in the same order.
        dest.writeString(guestId);
        dest.writeString(ticketDetailedName);
        dest.writeString(ticketCalendarId);
    }

    /**
     * Reads the eleven strings in the order writeToParcel wrote them; a mismatch would shift every
     * later field into the wrong slot.
     */
    private TicketEntitlement(final Parcel in) {
        ownerName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        ticketTitle = in.readString();
        barcode = in.readString();
        ticketPolicyTitle = in.readString();
        ticketPolicy = in.readString();
        ticketFinePrint = in.readString();
        guestId = in.readString();
        ticketDetailedName = in.readString();
        ticketCalendarId = in.readString();
    }

}
