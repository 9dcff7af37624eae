/*
 * Pairs a blockout day with its type string; both are set once by the constructor and returned as
 * given, with the Date kept as the same object.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One blocked-out day of a pass type.
 */
public class Blockout implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Date date;
    private final String type;

    public Blockout(Date date, String type) {
        this.date = date;
        this.type = type;
    }

    public Date getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
