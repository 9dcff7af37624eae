/*
 * Ticket sales launcher that picks the concrete activity for the intent from the guest group,
 * leaving all intent extras and validation to the base launcher.
 */
package com.evtetec.wdpro.ticket_sales_ui;

import android.content.Context;

import com.evtetec.wdpro.ticket_sales_lib.business.host_app.GuestGroup;
import com.evtetec.wdpro.ticket_sales_ui.activities.DLRTicketSalesActivity;
import com.evtetec.wdpro.ticket_sales_ui.activities.TicketSalesActivity;
import com.evtetec.wdpro.ticket_sales_ui.activities.WDWTicketSalesActivity;

public class TicketSalesLauncher extends SalesLauncher {

	public TicketSalesLauncher(Context context) {
		super(context);
	}

	@Override
	protected Class<? extends TicketSalesActivity> getSalesClass(GuestGroup guestGroup) {
		// Only DLR maps to the DLR activity; any other group, which getIntent limits to WDW, gets
		// the WDW activity.
		return guestGroup == GuestGroup.DLR ? DLRTicketSalesActivity.class : WDWTicketSalesActivity.class;
	}
}
