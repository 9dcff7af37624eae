/*
 * A down screen for ticket sales. It supplies the ticket-sales title, message strings and
 * analytics page name to the shared down-screen base class, and the reason for showing it travels
 * in the fragment arguments.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.os.Bundle;

import com.evtetec.wdpro.ticket_sales_ui.R;

public class TicketSalesDownFragment extends BaseSalesDownFragment {

    /**
     * Stores the reason as its enum constant name, under the key "DOWN_SCREEN_REASONS_KEY", so it
     * fits in the argument Bundle and survives fragment recreation.
     */
    public static final TicketSalesDownFragment newInstance(final BaseSelectionFragment.DownScreenReasons reasonForDownScreen) {
        TicketSalesDownFragment fragment = new TicketSalesDownFragment();
        Bundle extras = new Bundle();
        extras.putString("DOWN_SCREEN_REASONS_KEY", reasonForDownScreen.name());
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getTitle() {
        return R.string.ticket_sales_down_title;
    }

    @Override
    protected int getDownMessageResource() {
        return R.string.ticket_sales_down_message;
    }

    @Override
    protected int getDownBuyMessageResource() {
        return R.string.ticket_sales_down_buy_tickets;
    }

    @Override
    protected int getDownUpgradeMessageResource() {
        return R.string.ticket_sales_down_upgrade_message;
    }

    @Override
    protected int getDownUpdateAppMessageResource() {
        return R.string.ticket_sales_down_update_my_app;
    }

    @Override
    public String getAnalyticsPageName() {
        // The page name is this class's simple name, so renaming the class changes what analytics
        // records.
        return TicketSalesDownFragment.class.getSimpleName();
    }
}
