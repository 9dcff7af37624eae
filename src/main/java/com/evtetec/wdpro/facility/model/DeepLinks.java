package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The links of a facility document: the store page of its companion app and the page where the
 * experience is reserved. Either may be absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeepLinks implements Serializable {

    private static final long serialVersionUID = 1L;

    private Link playAppDetail;
    private Link reservableExperience;

    public Link getPlayAppDetail() {
        return playAppDetail;
    }

    public Link getReservableExperience() {
        return reservableExperience;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Link implements Serializable {

        private static final long serialVersionUID = 1L;

        private String href;

        public String getHref() {
            return href;
        }
    }
}
