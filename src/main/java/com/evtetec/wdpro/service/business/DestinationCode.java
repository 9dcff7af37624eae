package com.evtetec.wdpro.service.business;

/**
 * A resort destination and the id the services know it by.
 */
public enum DestinationCode {
    WDW("80007798;entityType=destination"),
    DLR("80008297;entityType=destination");

    private final String destinationCode;

    DestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }
}
