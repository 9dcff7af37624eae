package com.evtetec.wdpro.ticketsandpasses.di;

/**
 * Implemented by the application, which holds the tickets and passes component.
 */
public interface TicketsAndPassesComponentProvider {

    TicketsAndPassesComponent getTicketsAndPassesComponent();
}
