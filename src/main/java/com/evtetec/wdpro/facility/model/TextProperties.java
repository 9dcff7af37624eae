package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A text of a content-store module with its accessibility text and colour.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TextProperties implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text;
    private String accessibility;
    private String color;
    private String[] clickableTextArea;

    public String getText() {
        return text;
    }

    public String getAccessibility() {
        return accessibility;
    }

    public String getColor() {
        return color;
    }

    /** The parts of the text that are shown as links. */
    public String[] getClickableTextArea() {
        return clickableTextArea;
    }
}
