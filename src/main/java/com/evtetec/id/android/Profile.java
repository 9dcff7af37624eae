// The OneID sign-in API's guest data (see OneID.java): the profile of the guest record that the SDK's
// session holds.
package com.evtetec.id.android;

import java.util.Date;
import java.util.List;

/**
 * Filled only by Gson from the guest JSON in OneID.toGuest, together with the nested Address and
 * Phone lists, and any field missing from the JSON stays null.
 */
public class Profile {
    private String swid;
    private String username;
    private String email;
    private String prefix;
    private String firstName;
    private String middleName;
    private String lastName;
    private String suffix;
    /**
     * Kept as the JSON's text, unlike registrationDate, which Gson turns into a Date.
     */
    private String dateOfBirth;
    private String gender;
    private String languagePreference;
    private String countryCodeDetected;
    private String region;
    private String ageBand;
    private Date registrationDate;
    /**
     * A Boolean, so null means the record did not say, which is not the same as false.
     */
    private Boolean emailVerified;
    private List<Address> addresses;
    private List<Phone> phones;

    public String getSwid() {
        return swid;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public String getCountryCodeDetected() {
        return countryCodeDetected;
    }

    public String getRegion() {
        return region;
    }

    public String getAgeBand() {
        return ageBand;
    }

    public Date getRegistrationDate() {
        return registrationDate;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's edits change this profile.
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Phone> getPhones() {
        return phones;
    }
}
