/*
 * Holds one serializable card's guest type, type, expiry text, status and tier. Each field starts
 * non-null, as ADULT, "", "", "" and PLATINUM, so a freshly made card returns those values until a
 * setter replaces them.
 */
package com.evtetec.hkdlprofile.model;

import com.evtetec.hkdlprofile.utils.HKDLProfileUtils;

import java.io.Serializable;

public class Cards implements Serializable {

    private Cards.GuestType guestType = GuestType.ADULT;
    private String type = "";
    private String validUntilDateTime = "";
    private String status = "";
    private Cards.Tier tier = Tier.PLATINUM;

    public Cards.GuestType getGuestType() {
        return guestType;
    }

    /**
     * Returns whatever HKDLProfileUtils.isCardDateTimeInValid gives for the stored expiry string;
     * this class does no date parsing itself.
     */
    public Boolean getIsNotExpired() {
        return HKDLProfileUtils.isCardDateTimeInValid(validUntilDateTime);
    }

    public String getStatus() {
        return status;
    }

    public Cards.Tier getTier() {
        return tier;
    }

    public String getType() {
        return type;
    }

    public String getValidUntilDateTime() {
        return validUntilDateTime;
    }

    public void setGuestType(Cards.GuestType guestType) {
        this.guestType = guestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTier(Cards.Tier tier) {
        this.tier = tier;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValidUntilDateTime(String validUntilDateTime) {
        this.validUntilDateTime = validUntilDateTime;
    }

    @Override
    public String toString() {
        // The enum values are quoted too, so a default card prints guestType='ADULT' and
        // tier='PLATINUM'.
        return "Cards{" +
                "guestType='" + guestType + '\'' +
                ", type='" + type + '\'' +
                ", validUntilDateTime='" + validUntilDateTime + '\'' +
                ", status='" + status + '\'' +
                ", tier='" + tier + '\'' +
                '}';
    }

        /**
         * Nested in Cards, so code outside the class refers to them as Cards.GuestType and
         * Cards.Tier.
         */
        public enum GuestType {ADULT, SENIOR, STUDENT, CHILD}

        public enum Tier {PLATINUM, GOLD, SILVER}
}
