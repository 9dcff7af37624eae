package com.evtetec.wdpro.ticket_sales_ui.checkout.errors;

/**
 * Formatters for the messages that ticket sales shows: the help desk formatter puts the host
 * app's help desk phone number into a message whose first format argument stands for it.
 */
public final class Formatters {

    public final HelpDeskPhoneNumberFormatter helpDeskPhoneNumberFormatter;

    public Formatters(String helpDeskPhoneNumber) {
        this.helpDeskPhoneNumberFormatter = new HelpDeskPhoneNumberFormatter(helpDeskPhoneNumber);
    }

    public static final class HelpDeskPhoneNumberFormatter {

        private final String helpDeskPhoneNumber;

        private HelpDeskPhoneNumberFormatter(String helpDeskPhoneNumber) {
            this.helpDeskPhoneNumber = helpDeskPhoneNumber;
        }

        public String format(String message) {
            return String.format(message, helpDeskPhoneNumber);
        }
    }
}
