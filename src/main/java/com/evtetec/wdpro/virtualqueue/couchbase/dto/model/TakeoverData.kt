/*
 * Holds takeover text and image or animation URLs that Jackson reads from JSON. Field
 * auto-detection at any visibility lets Jackson write the backing fields directly, so the private
 * setters leave these properties read-only to callers. Unknown JSON keys are skipped instead of
 * failing deserialization.
 */
package com.evtetec.wdpro.virtualqueue.couchbase.dto.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TakeoverData {
    /**
     * Each string stays null when its key is missing from the JSON.
     */
    public final var heroImageUrl: String? = null
        private set;

    public final var heroAnimUrl: String? = null
        private set;

    public final var heroLoopAnimUrl: String? = null
        private set;

    /**
     * Starts as an empty TakeoverIcons, so a payload with no icons key still gives a non-null
     * object.
     */
    public final var icons: TakeoverIcons = TakeoverIcons()
        private set;
    public final var title: String? = null
        private set;
    public final var fullName: String? = null
        private set;
    public final var partyHeader: String? = null
        private set;
    public final var partyHeaderAccessibility: String? = null
        private set;
    public final var viewEntryCodeCta: String? = null
        private set;
    public final var mainCta: String? = null
        private set;
    public final var getDirectionsCta: String? = null
        private set;
    public final var closeCta: String? = null
        private set;
    public final var loading: String? = null
        private set;
    public final var loadingErrorTitle: String? = null
        private set;
    public final var loadingErrorDetail: String? = null
        private set;
    public final var returnToExperienceAnytime: String? = null
        private set;
    public final var returnToExperienceBy: String? = null
        private set;


    /**
     * Carries the outer class's annotations, so this nested object also skips unknown keys and
     * gets its private-set field written directly.
     */
    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class TakeoverIcons {
         var heroPlaceholderIcon: String? = null
            private set;
    }

    public companion object {
    }
}
