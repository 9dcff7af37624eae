package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The placeholder a campaign image shows while it loads; the app reads none of its values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaDefaults implements Serializable {

    private static final long serialVersionUID = 1L;
}
