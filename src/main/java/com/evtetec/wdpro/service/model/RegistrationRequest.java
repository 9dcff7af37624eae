/*
 * Holds the body of a registration request: the password, the profile data, the marketing
 * subscriptions and the legal assertions. The constructor is private, so instances come only from
 * the nested builder. Its setters store values and return the builder for chaining. build packs
 * the personal fields into a ProfileData and copies the password, subscriptions and legal
 * assertions straight across. Any field that was never set reaches the request as null.
 */
package com.evtetec.wdpro.service.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RegistrationRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String password;

    private ProfileData profile;

    /**
     * Gson writes and reads this list under the JSON name marketing instead of subscriptions.
     */
    @SerializedName("marketing")
    private List<Subscription> subscriptions;

    private List<String> legalAssertions;

    /**
     * Private, so RegistrationRequestBuilder.build is the only way to create an instance.
     */
    private RegistrationRequest() {

    }

    public static class RegistrationRequestBuilder {
        /**
         * The username goes into the profile data, not onto the request itself.
         */
        private String username;

        private String password;

        private String title;

        private String firstName;

        private String lastName;

        private String dateOfBirth;

        /**
         * Stays null until setEmail is called. After that it is absent for a null email and
         * present otherwise, so not calling setEmail and passing null give different values.
         */
        private Optional<String> email;

        private String gender;

        private String countryCode;

        private String languagePreference;

        private List<Subscription> subscriptions;

        private List<String> legalAssertions;

        private String middleName;

        private String suffix;

        private List<Address> addresses;

        private List<Phone> phones;

        private String loginType;

        public RegistrationRequestBuilder setPhones(final List<Phone> phones) {
            this.phones = phones;
            return this;
        }

        public RegistrationRequestBuilder setLoginType(final String loginType) {
            this.loginType = loginType;
            return this;
        }

        public RegistrationRequestBuilder setPassword(final String password) {
            this.password = password;
            return this;
        }

        public RegistrationRequestBuilder setDateOfBirth(final String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        public RegistrationRequestBuilder setGender(final String gender) {
            this.gender = gender;
            return this;
        }

        public RegistrationRequestBuilder setEmail(final String email) {
            this.email = Optional.fromNullable(email);
            return this;
        }

        public RegistrationRequestBuilder setCountryCode(final String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public RegistrationRequestBuilder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public RegistrationRequestBuilder setFirstName(final String firstName) {
            this.firstName = firstName;
            return this;
        }

        public RegistrationRequestBuilder setMiddleName(final String middleName) {
            this.middleName = middleName;
            return this;
        }

        public RegistrationRequestBuilder setLastName(final String lastName) {
            this.lastName = lastName;
            return this;
        }

        public RegistrationRequestBuilder setSuffix(final String suffix) {
            this.suffix = suffix;
            return this;
        }

        public RegistrationRequestBuilder setSubscriptions(final List<Subscription> subscriptions) {
            this.subscriptions = subscriptions;
            return this;
        }

        public RegistrationRequestBuilder setLegalAssertions(final List<String> legalAssertions) {
            this.legalAssertions = legalAssertions;
            return this;
        }

        public RegistrationRequestBuilder setUsername(final String username) {
            this.username = username;
            return this;
        }

        public RegistrationRequestBuilder setLanguagePreference(final String languagePreference) {
            this.languagePreference = languagePreference;
            return this;
        }

        public RegistrationRequestBuilder setAddresses(final List<Address> addresses) {
            this.addresses = addresses;
            return this;
        }

        /**
         * ProfileData is filled by position, with null in every slot the builder has no field for,
         * so this argument order must match that constructor. The lists are handed over by
         * reference, not copied.
         */
        public RegistrationRequest build() {
            final ProfileData profileDataRequest =
                    new ProfileData(null, username, dateOfBirth, gender, null, email, null,
                            null, countryCode, languagePreference, title, firstName, middleName, lastName, suffix,
                            addresses, phones, null,
                            null, loginType);

            // The builder keeps its state after build, so building again yields a new request that
            // shares the same list objects.
            RegistrationRequest registrationRequest = new RegistrationRequest();
            registrationRequest.password = this.password;
            registrationRequest.profile = profileDataRequest;
            registrationRequest.subscriptions = this.subscriptions;
            registrationRequest.legalAssertions = this.legalAssertions;
            return registrationRequest;
        }
    }

}
