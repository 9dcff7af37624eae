// The OneID sign-in API's guest data (see OneID.java): one phone of the guest's profile.
package com.evtetec.id.android;

import java.util.Date;

/**
 * No constructor or setters: Gson fills these private fields by reflection when OneID.toGuest
 * converts the guest JSON, so any field missing from the JSON stays null.
 */
public class Phone {
    private String phoneGuid;
    private String number;
    private String type;
    /**
     * Boxed, so a missing flag reads as null rather than false.
     */
    private Boolean preferred;
    private String internationalPrefix;
    private Date dateLastModified;

    public String getPhoneGuid() {
        return phoneGuid;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public Boolean getPreferred() {
        return preferred;
    }

    public String getInternationalPrefix() {
        return internationalPrefix;
    }

    public Date getDateLastModified() {
        return dateLastModified;
    }
}
