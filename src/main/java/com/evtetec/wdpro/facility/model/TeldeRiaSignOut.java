package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The sign-out entry of the More-tab menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeldeRiaSignOut {

    private String title;

    public String getTitle() {
        return title;
    }
}
