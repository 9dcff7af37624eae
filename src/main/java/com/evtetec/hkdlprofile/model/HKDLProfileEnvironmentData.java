/*
 * Holds a language code and a web view base URL. Both fields start as empty strings, so the
 * getters return "" until a setter runs.
 */
package com.evtetec.hkdlprofile.model;

public class HKDLProfileEnvironmentData {

    /**
     * These fields are package-private, so other classes in the model package can read and write
     * them without the accessors.
     */
    String LanguageCode="";
    String HKDLProfileWebViewBaseUrl="";

    public String getHKDLProfileWebViewBaseUrl() {
        return HKDLProfileWebViewBaseUrl;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setHKDLProfileWebViewBaseUrl(String hKDLProfileWebViewBaseUrl) {
        HKDLProfileWebViewBaseUrl = hKDLProfileWebViewBaseUrl;
    }

    public void setLanguageCode(String languageCode) {
        LanguageCode = languageCode;
    }
}
