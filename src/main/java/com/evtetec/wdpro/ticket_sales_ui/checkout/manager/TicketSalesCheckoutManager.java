package com.evtetec.wdpro.ticket_sales_ui.checkout.manager;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.TicketOrderForm;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.TicketOrderFormBuilder;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.BookingStatus;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.PurchaseConfirmation;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TermsAndConditions;
import com.evtetec.wdpro.ticket_sales_ui.checkout.errors.ValidationError;

import java.util.Calendar;
import java.util.Set;

/**
 * The returned order events count as successful only when their payload is DataStatus.SUCCESS.
 */
public interface TicketSalesCheckoutManager {
    @UIEvent
    CreateTicketOrderEvent createTicketOrder(TicketOrderForm ticketOrderForm);

    /**
     * Creates a {@link TicketOrderFormBuilder}.
     *
     * @return a new {@link TicketOrderFormBuilder}
     */
    TicketOrderFormBuilder newTicketOrderFormBuilder();

    /**
     * Cancel old ticket orders.
     */
    boolean cancelOldOrders(String armSwid, Calendar currentDateTime) ;

    void removeSessionFromStorage(long id) ;


    /**
     * May throw IllegalArgumentException, so callers should handle a rejected id.
     */
    String getOrderId(Long orderId) throws IllegalArgumentException;

    /**
     * Returns the {@link PurchaseConfirmation} for the given ticket order form id
     */
    PurchaseConfirmation getPurchaseConfirmation(Long ticketOrderFormId) ;

    BookingStatus getCurrentBookingStatus(TicketOrderForm tof) throws IllegalArgumentException;

    /**
     * Returns the Terms and Conditions associated with this purchase
     * @throws IllegalArgumentException
     */
    TermsAndConditions getTermsAndConditions(TicketOrderForm tof)throws IllegalArgumentException;

    /**
     * Returns a single title and message for the whole set of reasons.
     */
    ValidationError getValidationError(Set<TicketOrderForm.ValidationReasons> reasons) ;

    /**
     * The result holds a primitive form id, unlike the boxed id in CreateTicketOrderEvent.
     */
    @UIEvent
    PurchaseTicketOrderEvent purchaseTicketOrder(TicketOrderForm ticketOrderForm);

}
