package com.evtetec.wdpro.facility.dto;

/**
 * A price of a facility in the facility service's data: its type, amount, currency and disclaimer.
 */
public class PriceDTO {

    private String type;
    private String amount;
    private String currency;
    private String priceDisclaimer;

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPriceDisclaimer() {
        return priceDisclaimer;
    }
}
