package com.evtetec.wdpro.ticket_sales_lib.business;

import java.io.Serializable;

/**
 * A resort destination's id, as the ticket services take it.
 */
public class DestinationId implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;

    public DestinationId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
