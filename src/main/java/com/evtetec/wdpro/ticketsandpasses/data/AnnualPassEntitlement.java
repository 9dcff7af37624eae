/*
 * Holds one annual pass's display data and carries it between Android components as a Parcel.
 * CREATOR rebuilds an instance through the private Parcel constructor, which reads fields in
 * exactly the order writeToParcel writes them, so the two must change together. Equality and hash
 * code depend only on the barcode, so two passes with the same barcode, or both with null
 * barcodes, count as equal in sets and maps.
 */
package com.evtetec.wdpro.ticketsandpasses.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An implementation of {@link Entitlement} containing type and data for an Annual Pass.
 * Implements the Parcelable to be able to pass the object across activity boundaries
 *
 */
public class AnnualPassEntitlement implements Parcelable, Entitlement{

    /**
     * Android locates this creator by the field name CREATOR when unparceling.
     */
    public static final Parcelable.Creator<AnnualPassEntitlement> CREATOR = new Parcelable.Creator<AnnualPassEntitlement>() {
        @Override
        public AnnualPassEntitlement createFromParcel(final Parcel in) {
            return new AnnualPassEntitlement(in);
        }

        @Override
        public AnnualPassEntitlement[] newArray(final int size) {
            return new AnnualPassEntitlement[size];
        }
    };

    private final String ownerName;
    private final String firstName;
    private final String lastName;
    private final String annualPassTitle;
    private final String barcode;
    private final String validityEndDate;
    private final String avatarImageUrl;
    private final String passType;
    private final String affiliationType;
    private String guestId;



    /**
     * Returns the stored ownerName as given, not a join of firstName and lastName.
     */
    @Override
    public String getOwnerFullName() {
        return ownerName;
    }

    @Override
    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    @Override
    public String getValidityEndDate() {
        return validityEndDate;
    }

    @Override
    public String getEntitlementName() {
        return annualPassTitle;
    }

    public String getPassType() {
        return passType;
    }

    @Override
    public String getBarcode() {
        return barcode;
    }

    @Override
    public Type getType() {
        return Type.ANNUAL_PASS;
    }

    public String getAffiliationType() {
        return affiliationType;
    }

    @Override
    public boolean equals(final Object o) {
        // True for the same object, or for another AnnualPassEntitlement whose barcode matches:
        // both null, or equal strings. A TicketEntitlement with the same barcode is never equal,
        // because the instanceof check fails.
        return this == o || o instanceof AnnualPassEntitlement && !(barcode != null ? !barcode.equals(((AnnualPassEntitlement) o).barcode) : ((AnnualPassEntitlement) o).barcode != null);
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
        dest.writeString(annualPassTitle);
        dest.writeString(barcode);
        dest.writeString(validityEndDate);
        dest.writeString(avatarImageUrl);
        // guestId sits between avatarImageUrl and passType, out of declaration order; the
        // constructor reads it at the same position.
        dest.writeString(guestId);
        dest.writeString(passType);
        dest.writeString(affiliationType);
    }

    /**
     * Reads the ten strings in the order writeToParcel wrote them; a mismatch would shift every
     * later field into the wrong slot.
     */
    private AnnualPassEntitlement(final Parcel in) {
        ownerName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        annualPassTitle = in.readString();
        barcode = in.readString();
        validityEndDate = in.readString();
        avatarImageUrl = in.readString();
        guestId = in.readString();
        passType = in.readString();
        affiliationType = in.readString();
    }

}
