package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * The featured-happenings document: its cards, in order, and the analytics list value of the
 * carousel. The card list may be trimmed in place (cards for newer app versions).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeaturedHappeningModule {

    @JsonAlias("modules")
    private List<FeaturedHappeningItem> featuredHappeningItems = new ArrayList<>();
    private String analyticsListValue;

    public List<FeaturedHappeningItem> getFeaturedHappeningItems() {
        return featuredHappeningItems;
    }

    public String getAnalyticsListValue() {
        return analyticsListValue;
    }
}
