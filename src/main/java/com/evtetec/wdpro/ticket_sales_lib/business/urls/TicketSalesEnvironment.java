/*
 * Supplies two environment URLs: the mobile web tickets page and the Play Store page.
 */
package com.evtetec.wdpro.ticket_sales_lib.business.urls;

public interface TicketSalesEnvironment {

    String getMobileWebTicketsUrl();

    String getPlaystoreUrl();

}
