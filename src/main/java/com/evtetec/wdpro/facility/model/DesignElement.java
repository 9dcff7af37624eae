/*
 * Pairs a color string with a type string for a decorative element, and parses neither.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class DesignElement implements Serializable {

    private String color;
    private String type;

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }
}
