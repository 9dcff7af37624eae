/*
 * Holds one section of the More-tab menu as read from JSON: an optional title with its tile items
 * and row items. JSON fields it does not know are ignored.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A section of the More-tab menu: a title with its tiles and rows.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeldeRiaSection {

    private String title;
    private List<TeldeRiaItem> tiles;
    private List<TeldeRiaItem> rows;

    TeldeRiaSection() {
    }

    /**
     * Also builds the untitled section that TeldeRiaModule.getSections makes from top-level tiles
     * and rows. The given lists are stored as they are, not copied.
     */
    TeldeRiaSection(String title, List<TeldeRiaItem> tiles, List<TeldeRiaItem> rows) {
        this.title = title;
        this.tiles = tiles;
        this.rows = rows;
    }

    public String getTitle() {
        return title;
    }

    public List<TeldeRiaItem> getTiles() {
        return tiles;
    }

    public List<TeldeRiaItem> getRows() {
        return rows;
    }
}
