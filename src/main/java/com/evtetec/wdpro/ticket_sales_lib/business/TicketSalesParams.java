package com.evtetec.wdpro.ticket_sales_lib.business;

import com.evtetec.wdpro.ticket_sales_lib.business.product.DiscountGroupType;
import com.evtetec.wdpro.ticket_sales_lib.business.product.ProductCategoryType;
import com.google.common.base.Optional;

import java.util.Calendar;

/**
 * The parameters that a ticket sales flow was launched with.
 */
public interface TicketSalesParams {

    ProductCategoryType getProductCategoryType();

    DiscountGroupType getDiscountGroupType();

    /**
     * Absent when the launcher was given no sellable-on date.
     */
    Optional<Calendar> getSellableOnDate();
}
