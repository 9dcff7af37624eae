package com.evtetec.wdpro.service.dto;

/**
 * A link of a service answer: the address of a related resource or action.
 */
public class LinkDTO {

    private String href;

    public String getHref() {
        return href;
    }
}
