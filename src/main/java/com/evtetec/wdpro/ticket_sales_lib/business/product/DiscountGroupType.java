package com.evtetec.wdpro.ticket_sales_lib.business.product;

/**
 * The discount group that decides which ticket discounts a guest may buy; its name travels in the sales intent.
 */
public enum DiscountGroupType {
    STD_GST
}
