package com.evtetec.wdpro.facility.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A media entry of a facility or module: its type and URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The image types the app stores, with the type text the service uses.
     */
    public enum MediaType {
        SMALL_THUMB("smallThumb"),
        DETAIL_HERO("detailHero");

        private final String type;

        MediaType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
