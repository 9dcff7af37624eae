package com.evtetec.wdpro.ticket_sales_lib.business;

/**
 * The web store that ticket sales sell through; its name travels in intents and saved state.
 */
public enum WebStoreId {
    DLR_MOBILE,
    WDW_MOBILE
}
