package com.evtetec.wdpro.facility.i18n;

import java.util.Locale;

/**
 * A locale made of a language and a region, written as language_region.
 */
public class DisneyLocale {

  /**
   * The language of the locale.
   */
  private String language;

  /**
   * The region of the locale.
   */
  private String region;

  /**
   * @param language the language of the locale
   * @param region the region of the locale
   */
  public DisneyLocale(String language, String region) {
    this.language = language;
    this.region = region;
  }

  /**
   * Gets the language of the locale.
   * 
   * @return The language.
   */
  public String getLanguage() {
    return language;
  }

  /**
   * Gets the region of the locale.
   * 
   * @return The region.
   */
  public String getRegion() {
    return region;
  }

  /**
   * Example: language "en" and region "US" give "en_US". Locale.US keeps the output the same
   * whatever the device locale is.
   */
  @Override
  public String toString() {
    return String.format(Locale.US, "%s_%s", language, region);
  }

  /**
   * Both fields must be non-null here, or equals throws. A null argument simply returns false.
   */
  @Override
  public boolean equals(Object other) {
    boolean result = false;
    if (other instanceof DisneyLocale) {
      DisneyLocale otherLocale = (DisneyLocale) other;

      result = language.equals(otherLocale.getLanguage()) && region.equals(otherLocale.getRegion());
    }
    return result;
  }

  /**
   * Both fields feed the hash, so equal locales always hash alike.
   */
  @Override
  public int hashCode() {
    return language.hashCode() * 37 + region.hashCode();
  }
}
