/*
 * Builds the explicit Intents that open the tickets-and-passes main view and the pass-linking
 * screen. MainViewActivityIntentBuilder is a fluent builder: the caller sets values through
 * setters that each return the builder, then calls build, which copies the current values into
 * extras under fixed keys. LinkingActivityIntentBuilder carries no extras and only names its
 * target activity.
 */
package com.evtetec.wdpro.ticketsandpasses;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.ticketsandpasses.ui.activities.TicketsAndPassesLinkPassActivity;
import com.evtetec.wdpro.ticketsandpasses.ui.activities.TicketsAndPassesViewActivity;
import com.google.common.base.Optional;

import java.util.Calendar;

/**
 * Builders used to create intents for the requested activities.
 */
public class TicketsAndPassesIntentsLauncher {

    /**
     * Builds intent for Tickets and Passes activity.
     */
    public static class MainViewActivityIntentBuilder {

        private final Context context;
        /**
         * Stays false if withTicketSalesAvailable is never called before build.
         */
        private boolean isTicketSalesAvailable;
        /**
         * Stays null until withTicketsSellableOnDate is called, in which case build stores a null
         * extra.
         */
        private Optional<Calendar> ticketsSellableOnDate;

        public MainViewActivityIntentBuilder(final Context context) {
            this.context = context;
        }

        public MainViewActivityIntentBuilder withTicketSalesAvailable(
                final boolean isTicketSalesAvailable) {
            this.isTicketSalesAvailable = isTicketSalesAvailable;
            return this;
        }

        public MainViewActivityIntentBuilder withTicketsSellableOnDate(final Optional ticketsSellableOnDate) {
            this.ticketsSellableOnDate = ticketsSellableOnDate;
            return this;
        }

        public Intent build() {
            // Explicit component, so the Intent resolves to this activity class within the app.
            final Intent ticketsAndPassesIntent = new Intent(context, TicketsAndPassesViewActivity.class);
            // The receiving activity must read the flag back under this exact key.
            ticketsAndPassesIntent.putExtra("isTicketSalesAvailable", isTicketSalesAvailable);
            // The Optional is stored as a Serializable extra under the date-override key.
            ticketsAndPassesIntent.putExtra("X-Disney-Internal-SystemDateOverride", ticketsSellableOnDate);
            return ticketsAndPassesIntent;

        }
    }

    public static class LinkingActivityIntentBuilder {
        private Context context;

        public LinkingActivityIntentBuilder(Context context) {
            this.context = context;
        }

        public Intent build(){
            return new Intent(context, TicketsAndPassesLinkPassActivity.class);
        }
    }

}
