/*
 * Read-only beverage record with id, names, descriptions, media and two flags; nothing in the
 * class assigns the fields, so each getter returns the stored value.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class Beverage implements Serializable {

    private boolean defaultSelection;
    private Descriptions descriptions;
    private String id;
    /**
     * Wrapped in Guava's Optional, so absent media can be stated without null.
     */
    private Optional<Media> media;
    private boolean mickeyCheck;
    private Names names;

    public boolean getDefaultSelection() {
        return defaultSelection;
    }

    public Descriptions getDescriptions() {
        return descriptions;
    }

    public String getId() {
        return id;
    }

    public Optional<Media> getMedia() {
        return media;
    }

    public boolean getMickeyCheck() {
        return mickeyCheck;
    }

    public Names getNames() {
        return names;
    }
}
