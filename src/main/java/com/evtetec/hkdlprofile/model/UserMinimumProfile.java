package com.evtetec.hkdlprofile.model;

import com.evtetec.wdpro.httpclient.authentication.model.UserBaseProfile;
import com.google.common.base.CharMatcher;

import java.io.Serializable;

/**
 * Basic user profile information. <br/>
 * To create you must use {@link Builder}.
 */
public class UserMinimumProfile extends UserBaseProfile implements Serializable {

    /**
     * Fixed so that changes to this class do not by themselves break reading stored instances.
     */
    private static final long serialVersionUID = -4244212511206581916L;

    /**
     * Raise this when the stored shape changes. Instances serialized under an older value then
     * report false from isCurrentVersion.
     */
    private static final int MODEL_VERSION = 1;

    /**
     * Set to MODEL_VERSION at construction, but a deserialized instance keeps the value it was
     * saved with.
     */
    private int modelVersion = MODEL_VERSION;

    private String xid;

    private Avatar avatar;

    private String countryCodeDetected;

    private String region;

    /**
     * Private, so build() is the only way to create one. The builder's values are read once here,
     * so later builder calls do not change an already built profile.
     */
    private UserMinimumProfile(UserMinimumProfile.Builder builder) {
        super(builder);
        this.xid = UserMinimumProfile.Builder.readXid(builder);
        this.avatar = UserMinimumProfile.Builder.readAvatar(builder);
        this.countryCodeDetected = UserMinimumProfile.Builder.readCountryCodeDetected(builder);
        this.region = UserMinimumProfile.Builder.readRegion(builder);

    }

    /**
     * Retrieves the avatar
     *
     * @return the avatar
     */
    public Avatar getAvatar() {
        return avatar;
    }

    /**
     * Gets the country code detected
     *
     * @return the country code detected
     */
    public String getCountryCodeDetected() {
        return countryCodeDetected;
    }


    /**
     * Retrieves the XID formatted for display
     *
     * @return the formatted XID
     */
    public String getFormattedXid() {
        // A null XID is returned unchanged; only non-null values are formatted.
        if (xid != null) {
            return CharMatcher.is('-').removeFrom(xid);
        }
        return xid;
    }


    /**
     * Retrieves the Region
     *
     * @return the region
     */
    public String getRegion() {
        return region;
    }

    /**
     * Retrieves the XID
     *
     * @return the XID
     */
    public String getXid() {
        return xid;
    }

    /**
     * Check if is latest model version or not
     */
    public boolean isCurrentVersion() {
        // Used to detect profiles saved under an earlier MODEL_VERSION.
        return MODEL_VERSION == modelVersion;
    }

    /**
     * Avatar setter
     *
     * @param avatar
     */
    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    /**
     * Builder of {@link UserMinimumProfile}.
     */
    public static class Builder extends UserBaseProfile.Builder<UserMinimumProfile.Builder> {

        /**
         * Fields left unset stay null in the built profile, because build() does not check them.
         */
        private String xid;

        private Avatar avatar;

        private String countryCodeDetected;

        private String region;

        public Builder() {
        }

        /**
         * Each call returns a new profile from the builder's current values.
         */
        @Override
        public UserMinimumProfile build() {
            return new UserMinimumProfile(this);
        }

        /**
         * These accessors expose the builder's fields to the outer constructor.
         */
        static Avatar readAvatar(UserMinimumProfile.Builder builder) {
            return builder.avatar;
        }

        static String readCountryCodeDetected(UserMinimumProfile.Builder builder) {
            return builder.countryCodeDetected;
        }

        static String readRegion(UserMinimumProfile.Builder builder) {
            return builder.region;
        }

        static String readXid(UserMinimumProfile.Builder builder) {
            return builder.xid;
        }

        /**
         * @param avatar
         */
        public UserMinimumProfile.Builder avatar(Avatar avatar) {
            this.avatar = avatar;
            return this;
        }

        /**
         * @param countryCodeDetected to be set
         * @return this builder for next call or build
         */
        public UserMinimumProfile.Builder countryCodeDetected(String countryCodeDetected) {
            this.countryCodeDetected = countryCodeDetected;
            return this;
        }

        /**
         * @param region
         * @return this builder for next call or build
         */
        public UserMinimumProfile.Builder region(String region) {
            this.region = region;
            return this;
        }

        /**
         * @param xid
         * @return this builder for next call or build
         */
        public UserMinimumProfile.Builder xid(String xid) {
            this.xid = xid;
            return this;
        }
    }
}
