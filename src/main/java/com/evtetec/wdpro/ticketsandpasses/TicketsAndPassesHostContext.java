package com.evtetec.wdpro.ticketsandpasses;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;

/**
 * Specific context needed for the ticket and passes sub-app, depending on the
 * theme park.
 */
public interface TicketsAndPassesHostContext {

    /**
     * The park chosen here determines which DisneyThemePark, and so which time zone, the sub-app
     * works with.
     */
    DisneyThemePark getThemePark();

    IntentNavigationEntry getTicketSalesNavigationEntry();

    /**
     * The dial number and the displayed number are separate strings, so the shown format need not
     * match what is dialed.
     */
    String getTicketsAndPassesHelpDeskDialPhoneNumber();

    String getTicketsAndPassesHelpDeskDisplayedPhoneNumber();
}
