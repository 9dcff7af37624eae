/*
 * Lists the tier names a ticket product's tier can be set to, DISABLED among them.
 */
package com.evtetec.wdpro.ticket_sales_lib.business.tiers;

public enum TicketTierName {

    VALUE,

    REGULAR,

    PEAK, DISABLED

}
