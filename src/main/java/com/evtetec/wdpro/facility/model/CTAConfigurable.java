package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Map;

/**
 * The values a facility hands to its configured CTAs: each "{key}" token of a CTA's deep link or
 * analytics is replaced by commonContext[key].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CTAConfigurable implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, String> commonContext;

    public Map<String, String> getCommonContext() {
        return commonContext;
    }
}
