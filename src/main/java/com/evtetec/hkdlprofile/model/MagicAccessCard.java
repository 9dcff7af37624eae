/*
 * Holds one serializable access card with its names, number, ids, tier, guest type, status, expiry
 * text and card-face details. Every field starts non-null: the strings as "", the Boolean flags as
 * false and the mappings as a new CardFaceMappings. A getter therefore returns null only after a
 * setter was given null. The flags use the Boolean wrapper, so a null set through a setter passes
 * through here but throws NullPointerException wherever it is later unboxed to boolean.
 */
package com.evtetec.hkdlprofile.model;

import java.io.Serializable;

public class MagicAccessCard implements Serializable, Comparable<MagicAccessCard> {

    private String validUntilDateTime = "";
    private String assertion = "";
    /**
     * Boolean fields carry an "is" prefix while their accessors drop it, so isRemovable is read by
     * getRemovable and written by setRemovable.
     */
    private Boolean isRemovable = false;
    private Boolean canBePrimary = false;
    private Boolean printed = false;
    private String status = "";
    /**
     * A new CardFaceMappings has a null webIcon, so a default card holds a mappings object whose
     * icon is still null.
     */
    private CardFaceMappings cardFaceMappings = new CardFaceMappings();
    private String cardFace = "";
    private String tier = "";
    private String guestType = "";
    private String lastName = "";
    private String firstName = "";
    /**
     * isExpired is stored as given and is not worked out from validUntilDateTime; the two can
     * disagree unless the producer keeps them in step.
     */
    private Boolean isExpired = false;
    private Boolean isRenewable = false;
    private Boolean isPrimary = false;
    private String number = "";
    private String id = "";

    public String getAssertion() {
        return assertion;
    }

    public Boolean getCanBePrimary() {
        return canBePrimary;
    }

    public String getCardFace() {
        return cardFace;
    }

    public CardFaceMappings getCardFaceMappings() {
        return cardFaceMappings;
    }

    public Boolean getExpired() {
        return isExpired;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGuestType() {
        return guestType;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNumber() {
        return number;
    }

    public Boolean getPrimary() {
        return isPrimary;
    }

    public Boolean getPrinted() {
        return printed;
    }

    public Boolean getRemovable() {
        return isRemovable;
    }

    public Boolean getRenewable() {
        return isRenewable;
    }

    public String getStatus() {
        return status;
    }

    public String getTier() {
        return tier;
    }

    public String getValidUntilDateTime() {
        return validUntilDateTime;
    }

    public void setAssertion(String assertion) {
        this.assertion = assertion;
    }

    public void setCanBePrimary(Boolean canBePrimary) {
        this.canBePrimary = canBePrimary;
    }

    public void setCardFace(String cardFace) {
        this.cardFace = cardFace;
    }

    public void setCardFaceMappings(CardFaceMappings cardFaceMappings) {
        this.cardFaceMappings = cardFaceMappings;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGuestType(String guestType) {
        this.guestType = guestType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPrimary(Boolean primary) {
        isPrimary = primary;
    }

    public void setPrinted(Boolean printed) {
        this.printed = printed;
    }

    public void setRemovable(Boolean removable) {
        isRemovable = removable;
    }

    public void setRenewable(Boolean renewable) {
        isRenewable = renewable;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public void setValidUntilDateTime(String validUntilDateTime) {
        this.validUntilDateTime = validUntilDateTime;
    }

    @Override
    public int compareTo(MagicAccessCard entityDetails) {
        return 0;
    }

    @Override
    public String toString() {
        // CardFaceMappings does not override toString, so this text shows the mappings as the
        // default class-name-and-hash form, not the web icon.
        return "MagicAccessCard{" +
                "validUntilDateTime='" + validUntilDateTime + '\'' +
                ", assertion='" + assertion + '\'' +
                ", isRemovable=" + isRemovable +
                ", canBePrimary=" + canBePrimary +
                ", printed=" + printed +
                ", status='" + status + '\'' +
                ", cardFaceMappings=" + cardFaceMappings +
                ", cardFace='" + cardFace + '\'' +
                ", tier='" + tier + '\'' +
                ", guestType='" + guestType + '\'' +
                ", lastName='" + lastName + '\'' +
                ", firstName='" + firstName + '\'' +
                ", isExpired=" + isExpired +
                ", isRenewable=" + isRenewable +
                ", isPrimary=" + isPrimary +
                ", number='" + number + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
