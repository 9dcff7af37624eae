/*
 * Adds the guest's XID, avatar and affiliation subtypes to the base account profile. Builder
 * extends the base builder with its own type as parameter, so calls inherited from the base
 * builder still return this Builder and can be chained with xid, avatar and
 * compactAffiliationsSubtypes. build() passes the builder to the private constructor, which lets
 * the base class read its fields and then copies the three added ones. Only the avatar can change
 * after building.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.evtetec.wdpro.service.model.Affiliations.Affiliation.AffiliationType;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * The signed-in guest as the app keeps it: the account data, the guest's XID, avatar and
 * affiliations. Built with {@link Builder}.
 */
public class UserMinimumProfile extends UserBaseProfile implements Serializable {

    private String xid;

    private Avatar avatar;

    /**
     * Holds the same set object that was handed to the builder; the constructor copies only the
     * reference.
     */
    private EnumSet<AffiliationType> compactAffiliationsSubtypes;

    /**
     * Private, so instances come only from Builder.build(); super(builder) fills the base fields
     * first.
     */
    private UserMinimumProfile(Builder builder) {
        super(builder);
        this.xid = builder.xid;
        this.avatar = builder.avatar;
        this.compactAffiliationsSubtypes = builder.compactAffiliationsSubtypes;
    }

    public String getXid() {
        return xid;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    /**
     * The one field that can change after the object is built.
     */
    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public EnumSet<AffiliationType> getCompactAffiliationsSubtypes() {
        return compactAffiliationsSubtypes;
    }

    public static class Builder extends UserBaseProfile.Builder<Builder> {

        private String xid;

        private Avatar avatar;

        private EnumSet<AffiliationType> compactAffiliationsSubtypes;

        public Builder xid(String xid) {
            this.xid = xid;
            return this;
        }

        public Builder avatar(Avatar avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder compactAffiliationsSubtypes(EnumSet<AffiliationType> compactAffiliationsSubtypes) {
            this.compactAffiliationsSubtypes = compactAffiliationsSubtypes;
            return this;
        }

        /**
         * Each call makes a new profile from the builder's current values, so one builder can make
         * several profiles.
         */
        @Override
        public UserMinimumProfile build() {
            return new UserMinimumProfile(this);
        }
    }
}
