package com.evtetec.wdpro.service.model;

/**
 * The age band of a guest profile, as the profile service names it.
 */
public enum AgeBand {
    ADULT, TEEN, CHILD;

    /**
     * The band of that name; a null or unknown name is CHILD, as in ClientConfiguration.AgeBand.
     */
    public static AgeBand getValueOf(String value) {
        for (AgeBand band : values()) {
            if (band.name().equals(value)) {
                return band;
            }
        }
        return CHILD;
    }
}
