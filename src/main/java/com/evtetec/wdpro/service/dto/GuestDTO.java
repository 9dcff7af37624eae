/*
 * Describes one guest: name, age and age group, addresses, phones, e-mails, identifiers, roles and
 * links, plus booking-related ids, flags and redemption counts. PhoneDTO and EmailDTO are made
 * through their nested Builders: a caller sets values by chained calls, then build() hands the
 * Builder to the constructor, which copies each value. Optional fields start absent, while the
 * lists, the link map and the name have no initializer and stay null until assigned. Only groupId,
 * itemId and orderId have setters, so those are the only fields this class lets callers replace.
 */
package com.evtetec.wdpro.service.dto;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GuestDTO {

    /**
     * Serializable phone DTO, created through its Builder.
     */
    public static class PhoneDTO implements Serializable {

        /**
         * Builder for PhoneDTO.
         */
        public static class Builder {
            /**
             * Until set, the Builder fields keep Java defaults: 0 for the id, null for both
             * strings, false for preferred.
             */
            private int externalReferenceId;
            private String phoneNumber;
            private String phoneType;
            private boolean preferred;

            /**
             * @return PhoneDTO
             */
            public PhoneDTO build() {
                // Each call makes a new PhoneDTO from the Builder's current values, so one Builder
                // can build several DTOs, and later setter calls do not change DTOs already built.
                return new PhoneDTO(this);
            }

            /**
             * @param externalReferenceId
             *            to set
             * @return Builder
             */
            public Builder externalReferenceId(final int externalReferenceId) {
                this.externalReferenceId = externalReferenceId;
                // Returning this lets setters chain, e.g. new
                // PhoneDTO.Builder().phoneNumber(n).preferred(true).build().
                return this;
            }

            /**
             * @param phoneNumber
             *            to set
             * @return Builder
             */
            public Builder phoneNumber(final String phoneNumber) {
                this.phoneNumber = phoneNumber;
                return this;
            }

            /**
             * @param phoneType
             *            to set
             * @return Builder
             */
            public Builder phoneType(final String phoneType) {
                this.phoneType = phoneType;
                return this;
            }

            /**
             * @param preferred
             *            to set
             * @return Builder
             */
            public Builder preferred(final boolean preferred) {
                this.preferred = preferred;
                return this;
            }

        }

        private boolean preferred;
        private int externalReferenceId;
        private String phoneNumber;
        private String phoneType;

        /**
         * @param builder
         *            containing object properties
         */
        public PhoneDTO(final Builder builder) {
            // Copies each Builder value at construction; the PhoneDTO keeps no reference to the
            // Builder afterwards.
            this.preferred = builder.preferred;
            this.externalReferenceId = builder.externalReferenceId;
            this.phoneNumber = builder.phoneNumber;
            this.phoneType = builder.phoneType;
        }

        private int getExternalReferenceId() {
            return externalReferenceId;
        }

        /**
         * @return String
         */
        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * @return String
         */
        public String getPhoneType() {
            return phoneType;
        }

        /**
         * @return boolean
         */
        public boolean isPreferred() {
            return preferred;
        }
    }

    /**
     * Serializable e-mail DTO, created through its Builder.
     * 
     */
    public static class EmailDTO implements Serializable {

        /**
         * Builder for EmailDTO.
         */
        public static class Builder {

            /**
             * Unset fields keep Java defaults (null, null, 0, false) and pass to the EmailDTO
             * unchanged.
             */
            private String emailAddress;
            private String emailType;
            private int externalReferenceId;
            private boolean preferred;

            /**
             * @return EmailDTO
             */
            public EmailDTO build() {
                // Each call makes a new EmailDTO from the Builder's current values, so a reused
                // Builder does not affect e-mails built earlier.
                return new EmailDTO(this);
            }

            /**
             * @param emailAddress
             *            to set
             * @return Builder
             */
            public Builder emailAddress(final String emailAddress) {
                this.emailAddress = emailAddress;
                // Returns this Builder so calls chain, e.g.
                // emailAddress(a).emailType(t).preferred(true).build().
                return this;
            }

            /**
             * @param emailType
             *            to set
             * @return Builder
             */
            public Builder emailType(final String emailType) {
                this.emailType = emailType;
                return this;
            }

            /**
             * @param externalReferenceId
             *            to set
             * @return Builder
             */
            public Builder externalReferenceId(final int externalReferenceId) {
                this.externalReferenceId = externalReferenceId;
                return this;
            }

            /**
             * @param preferred
             *            to set
             * @return Builder
             */
            public Builder preferred(final boolean preferred) {
                this.preferred = preferred;
                return this;
            }
        }

        private boolean preferred;
        private int externalReferenceId;
        private String emailAddress;
        private String emailType;

        /**
         * @param builder
         *            containing object properties
         */
        public EmailDTO(final Builder builder) {
            // Copies each Builder value at construction, so the EmailDTO does not change if the
            // Builder is changed later.
            this.preferred = builder.preferred;
            this.externalReferenceId = builder.externalReferenceId;
            this.emailAddress = builder.emailAddress;
            this.emailType = builder.emailType;
        }

        /**
         * @return String
         */
        public String getEmailAddress() {
            return emailAddress;
        }

        /**
         * @return String
         */
        public String getEmailType() {
            return emailType;
        }

        /**
         * @return int
         */
        public int getExternalReferenceId() {
            return externalReferenceId;
        }

        /**
         * @return boolean
         */
        public boolean isPreferred() {
            return preferred;
        }
    }

    /**
     * DTO for a guest address
     * 
     */
    public static class AddressDTO {

        /**
         * Unlike phone and e-mail, addresses have no builder or setters, so these fields stay null
         * or false unless filled from outside the class.
         */
        private String addressLine1;
        private String city;
        private String country;
        private String postalCode;
        private boolean preferred;
        private String type;

        /**
         * @return String
         */
        public String getAddressLine1() {
            return addressLine1;
        }

        /**
         * @return String
         */
        public String getCity() {
            return city;
        }

        /**
         * @return String
         */
        public String getCountry() {
            return country;
        }

        /**
         * @return String
         */
        public String getPostalCode() {
            return postalCode;
        }

        /**
         * @return String
         */
        public String getType() {
            return type;
        }

        /**
         * @return boolean
         */
        public boolean isPreferred() {
            return preferred;
        }
    }

    /**
     * Name object for GuestDTO
     * 
     */
    public static class NameDTO {

        /**
         * Null until assigned; no setter or builder exists here.
         */
        private String firstName;
        private String lastName;
        private String title;

        /**
         * @return String
         */
        public String getFirstName() {
            return firstName;
        }

        /**
         * @return String
         */
        public String getLastName() {
            return lastName;
        }

        /**
         * @return String
         */
        public String getTitle() {
            return title;
        }
    }

    /**
     * A type and value pair; nothing here checks which types are allowed or that the value is set.
     */
    public static class IdentifierDTO {
        private String type;
        private String value;

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Read through getAddresses(); the field and getter names differ.
     */
    private List<AddressDTO> addressList;
    /**
     * A primitive int, so an unset age reads as 0, the same as an age of zero.
     */
    private int age;

    /**
     * An absent age group means no value was given; it is not derived from age.
     */
    private Optional<String> ageGroup = Optional.absent();
    private List<EmailDTO> emails;
    private String guestId;
    private String id;
    /**
     * No initializer, so identifiers, emails, phones and the link map are null rather than empty
     * until assigned.
     */
    private List<IdentifierDTO> identifiers;
    private Map<String, LinkDTO> links;
    private NameDTO name;
    private List<PhoneDTO> phones;
    /**
     * Absent means no count was given, which differs from a present 0; nothing here ties the
     * remaining count to the allowed count.
     */
    private Optional<Integer> redemptionsAllowed = Optional.absent();
    private Optional<Integer> redemptionsRemaining = Optional.absent();
    /**
     * role and roles are two separate lists with their own getters; nothing in this class keeps
     * them in step.
     */
    private List<String> role;
    private List<String> roles;
    /**
     * A primitive boolean, so it reads as false when unset.
     */
    private boolean redeemable;
    private Optional<String> orderId = Optional.absent();
    private Optional<String> itemId = Optional.absent();
    private Optional<String> groupId = Optional.absent();
    private Optional<String> entitlementId = Optional.absent();
    private Optional<String> bookingId = Optional.absent();
    /**
     * Optional<Boolean> gives three states: absent, present true and present false.
     */
    private Optional<Boolean> modifiable = Optional.absent();
    private Optional<Boolean> cancellable = Optional.absent();

    /**
     * @return the addressList
     */
    public List<AddressDTO> getAddresses() {
        // Returns the stored list itself, which is null until a list is assigned.
        return addressList;
    }

    /**
     * @return int
     */
    public int getAge() {
        return age;
    }

    /**
     * @return Optional<String>
     */
    public Optional<String> getAgeGroup() {
        return ageGroup;
    }

    /**
     * @return Optional<String>
     */
    public Optional<String> getBookingId() {
        return bookingId;
    }

    /**
     * @return Optional<Boolean>
     */
    public Optional<Boolean> getCancellable() {
        // Absent means cancellability is unknown; callers must not treat absent as false without
        // deciding to.
        return cancellable;
    }

    /**
     * @return the emails
     */
    public List<EmailDTO> getEmails() {
        return emails;
    }

    /**
     * @return Optional<String>
     */
    public Optional<String> getEntitlementId() {
        return entitlementId;
    }

    /**
     * @return Optional<String>
     */
    public Optional<String> getGroupId() {
        return groupId;
    }

    /**
     * @return the guestId
     */
    public String getGuestId() {
        return guestId;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return List<IdentifierDTO>
     */
    public List<IdentifierDTO> getIdentifiers() {
        // Null until a list is assigned; callers must null-check before iterating.
        return identifiers;
    }

    /**
     * @return Optional<String>
     */
    public Optional<String> getItemId() {
        return itemId;
    }

    /**
     * @return the links
     */
    public Map<String, LinkDTO> getLinks() {
        return links;
    }

    /**
     * @return Optional<Boolean>
     */
    public Optional<Boolean> getModifiable() {
        return modifiable;
    }

    /**
     * @return the name
     */
    public NameDTO getName() {
        // Null until assigned, so a caller must check it before reading the first or last name.
        return name;
    }

    /**
     * @return Optional<String>
     */
    public Optional<String> getOrderId() {
        return orderId;
    }

    /**
     * @return the phones
     */
    public List<PhoneDTO> getPhones() {
        return phones;
    }

    /**
     * @return Optional<Integer>
     */
    public Optional<Integer> getRedemptionsAllowed() {
        // Returns the Optional as stored; absent means no allowed count was given.
        return redemptionsAllowed;
    }

    /**
     * @return Optional<Integer>
     */
    public Optional<Integer> getRedemptionsRemaining() {
        return redemptionsRemaining;
    }

    /**
     * @return the role
     */
    public List<String> getRole() {
        return role;
    }

    /**
     * @return the roles
     */
    public List<String> getRoles() {
        // This list is separate from the one getRole() returns and may hold different entries.
        return roles;
    }

    /**
     * @return boolean
     */
    public boolean isRedeemable() {
        return redeemable;
    }

    /**
     * @param groupId
     *            to set
     */
    public void setGroupId(final Optional<String> groupId) {
        // Replaces the whole Optional; passing null instead of Optional.absent() makes
        // getGroupId() return null.
        this.groupId = groupId;
    }

    /**
     * @param itemId to set
     */
    public void setItemId(final Optional<String> itemId) {
        // Passing null instead of Optional.absent() makes getItemId() return null.
        this.itemId = itemId;
    }

    /**
     * @param orderId to set
     */
    public void setOrderId(final Optional<String> orderId) {
        // Passing null instead of Optional.absent() makes getOrderId() return null.
        this.orderId = orderId;
    }

}
