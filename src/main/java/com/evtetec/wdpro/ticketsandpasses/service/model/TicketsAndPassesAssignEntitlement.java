/*
 * Carries only a success flag, false unless set from outside.
 */
package com.evtetec.wdpro.ticketsandpasses.service.model;

public class TicketsAndPassesAssignEntitlement {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
