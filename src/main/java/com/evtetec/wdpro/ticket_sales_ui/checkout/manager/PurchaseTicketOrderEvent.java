package com.evtetec.wdpro.ticket_sales_ui.checkout.manager;

import com.evtetec.wdpro.ticket_sales_lib.business.checkout.DataStatus;
import com.evtetec.wdpro.commons.ResponseEvent;

/**
 * purchase Ticket Order Event
 */
public class PurchaseTicketOrderEvent extends ResponseEvent<DataStatus> {

    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long ticketOrderFormId;

    /**
     * Getter for the {@code TicketOrderForm} id
     *
     * @return the id
     */
    public long getTicketOrderFormId() {
        return ticketOrderFormId;
    }

    /**
     * A null payload or any status other than DataStatus.SUCCESS counts as failure.
     */
    @Override
    public boolean isSuccess() {
        return getPayload() == DataStatus.SUCCESS;
    }

}
