/*
 * Exposes integer defaults for days and adult and child ticket counts, and adult and child age
 * bounds.
 */
package com.evtetec.wdpro.ticket_sales_ui.product.manager;

public interface TicketSalesConfigManager {

    int getDefaultNumberOfDays();

    int getDefaultNumberOfAdultTickets();

    int getDefaultNumberOfChildTickets();

    int getLowerBoundForAdultAge();

    int getLowerBoundForChildAge();

    int getUpperBoundForChildAge();
}
