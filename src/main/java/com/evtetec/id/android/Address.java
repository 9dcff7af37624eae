// The OneID sign-in API's guest data (see OneID.java): one address of the guest's profile, read from
// the guest record that the SDK's session holds.
package com.evtetec.id.android;

import java.util.Date;

public class Address {
    private String addressGuid;
    private String type;
    private String country;
    private String city;
    private String stateProvince;
    private String postalCode;
    private String line1;
    private String line2;
    private String line3;
    private Date dateLastModified;

    public String getAddressGuid() {
        return addressGuid;
    }

    public String getType() {
        return type;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getStateProvince() {
        return stateProvince;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public Date getDateLastModified() {
        return dateLastModified;
    }
}
