package com.evtetec.wdpro.support.international_phone_numbers;

/**
 * A country in the phone number picker: its code (as "HK"), its name and its dialling prefix.
 */
public class UICountry {

    private final String countryCode;
    private final String countryName;
    private final String dialCode;

    public UICountry(String countryCode, String countryName, String dialCode) {
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.dialCode = dialCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getDialCode() {
        return dialCode;
    }
}
