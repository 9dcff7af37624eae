package com.evtetec.wdpro.commons.i18n;

import java.util.Locale;

/**
 * Holds the language and region of a locale.
 *
 */
public class DisneyLocale {

    protected static String STRING_FORMAT = "%s_%s";

    private String language;
    private String region;

    public DisneyLocale(String language, String region) {
        this.language = language;
        this.region = region;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Returns the locale as a string, the language and region joined by an underscore.
     *
     * @return Locale as string
     */
    @Override
    public String toString() {
        // Locale.US keeps the format independent of the device locale; for example, ("en", "US")
        // gives "en_US".
        return String.format(Locale.US, STRING_FORMAT, language, region);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DisneyLocale) {
            DisneyLocale item = (DisneyLocale) obj;
            return (language.equals(item.getLanguage()) && region.equals(item.getRegion()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here and in equals, or a NullPointerException is thrown.
        // Equal objects always get equal hash codes.
        int code = language.hashCode();
        code = code * 37 + region.hashCode();
        return code;
    }

}
