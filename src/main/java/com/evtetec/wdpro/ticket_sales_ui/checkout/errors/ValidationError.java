package com.evtetec.wdpro.ticket_sales_ui.checkout.errors;

/**
 * Holds the title and message of a validation error
 */
public final class ValidationError {

    /**
     * The getters return these values as stored, which may be null.
     */
    private String title;
    private String message;

    public String getTitleString() {
        return title;
    }

    public String getMessageString() {
        return message;
    }
}
