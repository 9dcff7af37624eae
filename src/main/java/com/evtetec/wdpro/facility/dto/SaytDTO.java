package com.evtetec.wdpro.facility.dto;

import com.evtetec.wdpro.facility.model.SAYTItem;

import java.util.Collections;
import java.util.List;

/**
 * The search-as-you-type response: the suggestions for the typed text.
 */
public class SaytDTO {

    private List<SAYTItem> results;

    /**
     * Never null.
     */
    public List<SAYTItem> getResults() {
        return results != null ? results : Collections.<SAYTItem>emptyList();
    }
}
