package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * The More-tab menu document (feature-menu): the header, the sections of tiles and rows, and the
 * sign-out entry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeldeRiaModule {

    private TeldeRiaHeader header;
    private List<TeldeRiaSection> sections;
    private List<TeldeRiaItem> rows;
    private List<TeldeRiaItem> tiles;
    @JsonProperty("sign_out")
    private TeldeRiaSignOut signOut;

    public TeldeRiaHeader getHeader() {
        return header;
    }

    /**
     * The document's sections; a document that lists its tiles and rows at the top level gives
     * one untitled section holding them.
     */
    public List<TeldeRiaSection> getSections() {
        if (sections == null && (tiles != null || rows != null)) {
            return Collections.singletonList(new TeldeRiaSection(null, tiles, rows));
        }
        return sections;
    }

    public List<TeldeRiaItem> getRows() {
        return rows;
    }

    public List<TeldeRiaItem> getTiles() {
        return tiles;
    }

    public TeldeRiaSignOut getSignOut() {
        return signOut;
    }
}
