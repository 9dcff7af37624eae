package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One price of a facility: a type such as "adult" or "group" with a value, or a range from
 * minAmount to maxAmount, and an optional disclaimer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FacilityPrice implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private String priceValue;
    private String minAmount;
    private String maxAmount;
    private String priceDisclaimer;

    public String getType() {
        return type;
    }

    public String getPriceValue() {
        return priceValue;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getPriceDisclaimer() {
        return priceDisclaimer;
    }
}
