package com.evtetec.wdpro.ticket_sales_ui.checkout.manager;

import com.evtetec.wdpro.ticket_sales_lib.business.checkout.DataStatus;
import com.evtetec.wdpro.commons.ResponseEvent;

/**
 * Response event for creating a ticket order
 */
public class CreateTicketOrderEvent extends ResponseEvent<DataStatus> {

    /**
     * Boxed Long, so callers must allow for a null id.
     */
    private Long ticketOrderFormId;

    /**
     * Getter for the {@code TicketOrderForm} id
     *
     * @return the id
     */
    public Long getOrderFormId() {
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
