package com.evtetec.wdpro.ticket_sales_lib.business.product;

import java.io.Serializable;

/**
 * The display names that the ticket services send for a product, one entry per name type.
 */
public final class DisplayNameMap {

    private DisplayNameMap() {
    }

    /**
     * One display name as the service sends it.
     */
    public static class DisplayName implements Serializable {

        private static final long serialVersionUID = 1L;

        private String plainText;

        public String getPlainText() {
            return plainText;
        }
    }
}
