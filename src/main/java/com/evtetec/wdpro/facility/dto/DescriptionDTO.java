package com.evtetec.wdpro.facility.dto;

/**
 * A description of a facility in the facility service's data: its type and text.
 */
public class DescriptionDTO {

    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * The description types the app stores, with the type text the service uses.
     */
    public enum DescriptionType {
        SHORT_DESCRIPTION("shortDescription");

        private final String type;

        DescriptionType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
