package locale;

import java.util.Locale;

/**
 * LocaleKey is a class that holds the language and region codes
 * and provides an easy interface to retrieve them
 */
public class LocaleKey {

    /**
     * Default key format for Locale Keys
     */
    protected static String STRING_FORMAT = "%s_%s";

    /**
     * Language Code
     */
    private String language;
    /**
     * Region Code
     */
    private String region;

    /**
     * Constructor of LocaleKey
     *
     * @param language the language code
     * @param region the region code
     */
    public LocaleKey(String language, String region) {
        this.language = language;
        this.region = region;
    }

    /**
     * @return The language code
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @return The region code
     */
    public String getRegion() {
        return region;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof LocaleKey) {
            LocaleKey mapLocale = (LocaleKey) object;
            // Both codes must be non-null here and in hashCode; the constructor stores them as
            // given.
            return this.language.equals(mapLocale.getLanguage()) &&
                   this.region.equals(mapLocale.getRegion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal keys always hash alike.
        return language.hashCode() * 37 + region.hashCode();
    }

    @Override
    public String toString() {
        // Locale.US keeps the output independent of the device locale; with the default format,
        // "en" and "US" give "en_US".
        return String.format(Locale.US, STRING_FORMAT, this.language, this.region);
    }
}
