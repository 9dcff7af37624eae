/*
 * Contract for building a ticket brick and then filling it: the view returned by
 * createSelectedProductsView is the ticketView that populateSelectedTicketHeader expects, so they
 * are called in that order.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesConfigManager;

public interface TicketBrickUiHelper {
    View createSelectedProductsView(LayoutInflater inflater, ViewGroup parent, SelectedTicketProducts selectedTicketProducts);
    void populateSelectedTicketHeader(TicketSalesConfigManager ticketSalesConfigManager, View ticketView, boolean showCheckoutButton);
}
