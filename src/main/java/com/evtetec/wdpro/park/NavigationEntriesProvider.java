/*
 * Builds IntentNavigationEntry objects for three destinations: ticket purchase, the
 * tickets-and-passes main view, and pass linking. The nested implementation reads Settings and
 * wraps intents from the ticket libraries into entries with animations and navigation flags. The
 * ticket-sales entry contains a second entry as its confirmation exit, which returns to the
 * tickets-and-passes view with sales marked available.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.park.settings.Settings;
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingFromRightAnimation;
import com.evtetec.wdpro.profile_ui.ui.anim.SlidingUpAnimation;
import com.evtetec.wdpro.ticket_sales_lib.business.host_app.GuestGroup;
import com.evtetec.wdpro.ticket_sales_lib.business.product.ProductCategoryType;
import com.evtetec.wdpro.ticket_sales_ui.TicketSalesLauncher;
import com.evtetec.wdpro.ticketsandpasses.TicketsAndPassesIntentsLauncher;
import com.google.common.base.Optional;

import javax.inject.Inject;

public interface NavigationEntriesProvider {

    IntentNavigationEntry getTicketSalesNavigationEntry();

    IntentNavigationEntry getTicketsAndPassesNavigationEntry(boolean isTicketSalesAvailable);

    IntentNavigationEntry getLinkPassesNavigationEntry();

    /**
     * Class which provides the set of Navigation Entries required by this application.
     */
    public class NavigationEntriesProviderImpl implements NavigationEntriesProvider {

        private final Context context;

        private final Settings settings;

        @Inject
        public NavigationEntriesProviderImpl(Context context, Settings settings) {
            this.context = context;
            this.settings = settings;
        }

        @Override
        public IntentNavigationEntry getTicketSalesNavigationEntry() {
            // A side effect on each call: it sets a static flag on TicketSalesLauncher from
            // settings, which also applies to launches made elsewhere.
            TicketSalesLauncher.setScreenshotEnabled(settings.getTicketSalesScreenshotEnabled());
            // Fixed at true, so the view reached after a purchase always shows ticket sales as
            // available.
            boolean isTicketSalesAvailable = true;
            Intent targetIntent = new TicketsAndPassesIntentsLauncher.MainViewActivityIntentBuilder(context)
                    .withTicketSalesAvailable(isTicketSalesAvailable)
                    .build();
            // Exit entry used after purchase confirmation: slides up and clears activities above
            // the target.
            IntentNavigationEntry ticketSalesExit = new IntentNavigationEntry.Builder(targetIntent)
                    .withAnimations(new SlidingUpAnimation())
                    .clearTop()
                    .build();

            // The sellable date is passed as read from settings, including when it is null.
            Intent intent = new TicketSalesLauncher(context)
                    .withGuestGroup(GuestGroup.DLR)
                    .withProductCategoryType(ProductCategoryType.THEME_PARK)
                    .withConfirmationExitNavigation(ticketSalesExit)
                    .withSellableOnDate(settings.getTicketSalesSellableOnDate())
                    .getIntent();

            return new IntentNavigationEntry.Builder(intent)
                    .withAnimations(new SlidingUpAnimation())
                    .clearTop()
                    .build();
        }

        @Override
        public IntentNavigationEntry getTicketsAndPassesNavigationEntry(boolean isTicketSalesAvailable) {
            // A null setting becomes an absent Optional here, unlike the ticket-sales entry, which
            // passes the raw value.
            Optional ticketsSellableOnDate = Optional.fromNullable(settings.getTicketSalesSellableOnDate());
            Intent intent = new TicketsAndPassesIntentsLauncher.MainViewActivityIntentBuilder(context)
                    .withTicketSalesAvailable(isTicketSalesAvailable)
                    .withTicketsSellableOnDate(ticketsSellableOnDate)
                    .build();

            // Of the three entries, this is the only one that asks for a login check before
            // navigating.
            return new IntentNavigationEntry.Builder(intent)
                    .withLoginCheck()
                    .withAnimations(new SlidingFromRightAnimation())
                    .clearTop()
                    .build();
        }

        @Override
        public IntentNavigationEntry getLinkPassesNavigationEntry() {
            Intent intent = new TicketsAndPassesIntentsLauncher.LinkingActivityIntentBuilder(context)
                    .build();

            // Marked sticky and built without clearTop, unlike the other two entries.
            return new IntentNavigationEntry.Builder(intent)
                    .sticky()
                    .withAnimations(new SlidingUpAnimation())
                    .build();
        }
    }
}
