package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

/**
 * One description text of a menu item or beverage; an empty item has no text.
 */
public class DescriptionItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text = "";

    public String getText() {
        return text;
    }
}
