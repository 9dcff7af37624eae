package com.evtetec.wdpro.ticket_sales_lib.business.product;

/**
 * The category of ticket products that a sales flow offers; its name travels in the sales intent.
 */
public enum ProductCategoryType {
    THEME_PARK
}
