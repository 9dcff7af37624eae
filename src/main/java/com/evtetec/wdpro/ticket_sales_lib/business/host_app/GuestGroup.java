package com.evtetec.wdpro.ticket_sales_lib.business.host_app;

import com.evtetec.wdpro.service.business.DestinationCode;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;

/**
 * The resort whose guests buy tickets: the web store that sells them and the destination's id.
 */
public enum GuestGroup {
    DLR(WebStoreId.DLR_MOBILE, DestinationCode.DLR),
    WDW(WebStoreId.WDW_MOBILE, DestinationCode.WDW);

    private final WebStoreId webStoreId;
    private final DestinationCode destinationCode;

    GuestGroup(WebStoreId webStoreId, DestinationCode destinationCode) {
        this.webStoreId = webStoreId;
        this.destinationCode = destinationCode;
    }

    public WebStoreId getWebStoreId() {
        return webStoreId;
    }

    public String getDestinationId() {
        return destinationCode.getDestinationCode();
    }
}
