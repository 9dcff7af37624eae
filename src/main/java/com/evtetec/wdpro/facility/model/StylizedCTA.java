/*
 * Holds one content-store button as Jackson reads it, with each of its three colour states a
 * nested Colors object; keys the classes lack are skipped. Fields absent from the JSON stay null,
 * except enabled, which starts true, so only an explicit false disables the button.
 */
package com.evtetec.wdpro.facility.model;

import com.evtetec.wdpro.facility.flex.DynamicAnalytics;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A button of a content-store module: its text, accessibility text, deep link, analytics, whether
 * it is enabled, and its colours in the default, filled (active) and disabled states.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StylizedCTA implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text;
    private String accessibility;
    private String deeplink;
    private DynamicAnalytics analytics;
    /**
     * Ties the field to the JSON key "enabled", the same name that isEnabled() exposes.
     */
    @JsonProperty("enabled")
    private boolean enabled = true;
    private Colors defaultColors;
    private Colors filledColors;
    private Colors disabledColors;

    public String getText() {
        return text;
    }

    public String getAccessibility() {
        return accessibility;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public DynamicAnalytics getAnalytics() {
        return analytics;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Colors getDefaultColors() {
        return defaultColors;
    }

    public Colors getFilledColors() {
        return filledColors;
    }

    public Colors getDisabledColors() {
        return disabledColors;
    }

    /**
     * The colours of one state, as hex text.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Colors implements Serializable {

        /**
         * Colors has to be Serializable because StylizedCTA holds it in fields that Java
         * serialization writes; a Colors field left null needs nothing.
         */
        private static final long serialVersionUID = 1L;

        private String textColor;
        private String backgroundColor;
        private String borderColor;

        public String getTextColor() {
            return textColor;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }
    }
}
