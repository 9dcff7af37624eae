package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * The deep link of a search result.
 */
public class SearchLink implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    public String getUrl() {
        return url;
    }
}
