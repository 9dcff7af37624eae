package com.evtetec.wdpro.ticketsandpasses;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Contains constants for the Tickets and Passes sub-app.
 */
public final class TicketsAndPassesConstants {

    /**
     * Analytics context.
     */
    public static final Map.Entry<String, String> ANALYTICS_CONTEXT_ENTRY_CATEGORY_TICKET_AND_PASS =
            Maps.immutableEntry("link.category", "TktsandPass");

}
