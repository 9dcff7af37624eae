package com.evtetec.wdpro.park.model;

/**
 * A legal link of the About and Privacy and Legal screens: a title and the string resource that
 * holds its content. The entry lists of the app (AboutLegalEntries, PrivacyAndLegalEntries) give a
 * URL for each entry, so by default the content is that URL and it opens as a web page.
 */
public interface LegalEntry {

    int getTitleResourceId();

    int getUrlResourceId();

    default int getContentResourceId() {
        return getUrlResourceId();
    }

    default boolean isURL() {
        return true;
    }
}
