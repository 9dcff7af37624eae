package com.evtetec.wdpro.ticket_sales_lib.business.product;

/**
 * The guest affiliation that ticket prices are offered for; its name travels in the sales intent.
 */
public enum AffiliationType {
    STD_GST
}
