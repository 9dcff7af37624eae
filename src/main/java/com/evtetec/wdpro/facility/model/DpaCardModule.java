/*
 * Jackson reads the ordered card list from "dpaCardItems" or its alias "modules"; unknown keys are
 * skipped, and with neither key present the list stays null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The dashboard's DPA document: its cards, in order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DpaCardModule {

    @JsonAlias("modules")
    private List<DpaCardItem> dpaCardItems;

    public List<DpaCardItem> getDpaCardItems() {
        return dpaCardItems;
    }
}
