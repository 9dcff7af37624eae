package com.evtetec.wdpro.hkdl_ar_lib.models;

import java.util.List;

/**
 * The AR record set that the AR asset map URL answers (read by Gson, stored as JSON in the
 * "ARINFO" preferences): the AR records with their geofences and the time the mapping was last
 * changed. Field names keep the service's capitalised form, as ARRecord's do.
 */
public class INT_01 {
    public List<ARRecord> ARrecords;
    public String MappingLatestTimestamp;

    @Override
    public String toString() {
        return String.format("MappingLatestTimestamp: %s, ARrecords: %s", MappingLatestTimestamp, ARrecords);
    }
}
