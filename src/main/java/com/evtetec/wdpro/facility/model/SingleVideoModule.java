/*
 * Jackson fills the card list from the JSON key "modules", which @JsonAlias accepts besides the
 * field's own name. Other keys are ignored, and a missing list stays null.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The dashboard media-content document: its single-video cards, in order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SingleVideoModule {

    @JsonAlias("modules")
    private List<SingleVideoItem> singleVideoItems;

    public List<SingleVideoItem> getSingleVideoItems() {
        return singleVideoItems;
    }
}
