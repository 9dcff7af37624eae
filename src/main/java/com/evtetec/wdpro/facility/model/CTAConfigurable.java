package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The values a facility hands to its configured CTAs: each "{key}" token of a CTA's deep link or
 * analytics is replaced by commonContext[key]. detail lists the ids of the experience CTAs that the
 * facility's detail screen shows, in order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CTAConfigurable implements Serializable {

    private static final long serialVersionUID = 1L;

    private Map<String, String> commonContext;
    private List<Detail> detail = Collections.emptyList();

    public Map<String, String> getCommonContext() {
        return commonContext;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    /** One configured CTA: its id keys the experience CTA section to show. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Detail implements Serializable {

        private static final long serialVersionUID = 1L;

        private String id;

        public String getId() {
            return id;
        }
    }
}
