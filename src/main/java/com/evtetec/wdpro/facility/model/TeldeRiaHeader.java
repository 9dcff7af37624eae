package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The header of the More-tab menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeldeRiaHeader {

    private String title;

    public String getTitle() {
        return title;
    }
}
