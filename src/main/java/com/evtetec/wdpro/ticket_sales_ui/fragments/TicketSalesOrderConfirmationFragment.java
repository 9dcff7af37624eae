/*
 * Builds the calendar widgets and legends for a ticket purchase confirmation. getDayLegends turns
 * the confirmation's optional day-name map into one resource bundle per day name.
 * createCalendarLegends uses those bundles for legend rows, and buildDaysMap uses them for
 * per-date styling. createCollectionOfCalendarViews pairs each order item with a month calendar
 * built from that order item's tiered calendar, or with null when none exists. Subclasses decide
 * how the pairs and legends are placed on screen.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.text.Html;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evtetec.wdpro.support.monthview_calendar.custom_view.CalendarParams;
import com.evtetec.wdpro.support.monthview_calendar.model.DayParams;
import com.evtetec.wdpro.support.monthview_calendar.utilities.CalendarInfo;
import com.evtetec.wdpro.support.widget.MonthViewCalendar;
import com.evtetec.wdpro.ticket_sales_lib.business.calendar.Name;
import com.evtetec.wdpro.ticket_sales_lib.business.calendar.TieredTicketCalendarMap;
import com.evtetec.wdpro.ticket_sales_lib.business.calendar.TieredTicketsCalendar;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.VisitDayName;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.PurchaseConfirmation;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.models.TicketOrderResponse;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.OrderConfirmationCalendarResourceBundle;
import com.evtetec.wdpro.ticket_sales_ui.views.CalendarLegend;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public abstract class TicketSalesOrderConfirmationFragment extends BaseConfirmationFragment {

    /**
     * Legends follow the fixed order below, not the order of the names map. A day name without an
     * entry in that map, or with no map at all, gets no legend.
     */
    protected void createCalendarLegends(final PurchaseConfirmation purchaseConfirmation, LinearLayout calendarLegendContainer) {
        // Legend items are shown in a fixed order
        final Map<VisitDayName, OrderConfirmationCalendarResourceBundle> legendToResourceBundleMap = getDayLegends(purchaseConfirmation);
        // Only these two day names can ever get a legend. Any other day name in the map is styled
        // on the calendar but gets no legend row.
        final VisitDayName[] orderOfItems = new VisitDayName[] { VisitDayName.GOOD_TO_GO, VisitDayName.BLOCKED_OUT };

        for (VisitDayName dayName : orderOfItems) {
            final OrderConfirmationCalendarResourceBundle resourceBundle = legendToResourceBundleMap.get(dayName);
            if (resourceBundle == null) {
                continue;
            }

            CalendarLegend legend = new CalendarLegend(getActivity(), null);
            legend.setLegendIcon(resourceBundle.getLegendDrawableId());
            // Absent name text falls back to an empty string, so Html.fromHtml always gets a
            // non-null value.
            legend.setLegendName(Html.fromHtml(resourceBundle.getNameText().or("")));
            // Legends here show only an icon and a name, so the value field is hidden.
            legend.setLegendValueVisibility(View.GONE);
            legend.setLegendValueTextAppearance(R.style.Avenir_Roman_B2_D);
            calendarLegendContainer.addView(legend);
        }
    }

    protected Iterable<Pair<TicketOrderResponse.OrderItem, MonthViewCalendar>> createCollectionOfCalendarViews(
            final PurchaseConfirmation purchaseConfirmation) {

        // Guava's Iterables.transform returns a lazy view. The function runs again on every
        // iteration, so iterating twice builds new MonthViewCalendar views each time.
        return Iterables.transform(purchaseConfirmation.getOrderItems(),
            new Function<TicketOrderResponse.OrderItem, Pair<TicketOrderResponse.OrderItem, MonthViewCalendar>>() {
                
                @Override
                public Pair<TicketOrderResponse.OrderItem, MonthViewCalendar> apply(TicketOrderResponse.OrderItem orderItem) {
                    // An order item without a calendar id looks up the tier map with a null key.
                    final String productTier = orderItem.getCalendarId().orNull();
                    Pair<TicketOrderResponse.OrderItem, MonthViewCalendar> pairItem = null;
                    
                    // With no tiered calendar map, every item is paired with a null calendar, so
                    // callers must handle a null second value.
                    if(!purchaseConfirmation.getTieredTicketCalendarMap().isPresent()) {
                        pairItem = Pair.create(orderItem, null);
                    } else {
                        TieredTicketsCalendar ticketCalendar = purchaseConfirmation.getTieredTicketCalendarMap().get().get(productTier);

                        if (ticketCalendar == null) {
                            pairItem = Pair.create(orderItem, null);
                        } else {
                            MonthViewCalendar calendar = new MonthViewCalendar(getActivity(), null);
                            // Weekday headers use one character, the locale is fixed to US, and
                            // the time zone comes from the ticket calendar so dates fall on the
                            // right day.
                            CalendarParams.Builder paramsBuilder = new CalendarParams.Builder()
                                    .withDayParamsAllDays(buildDaysMap(ticketCalendar, purchaseConfirmation))
                                    .withCalendarTitleLeftMargin(getResources().getDimensionPixelSize(R.dimen.calendar_title_left_margin))
                                    .withNumOfCharactersForWeekName(1)
                                    .withTimeZone(ticketCalendar.getTimeZone())
                                    .withLocale(Locale.US);
                            calendar.createCalendarView(paramsBuilder.build());
                            // Full width and wrap-content height let each calendar stack inside a
                            // vertical container.
                            calendar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                      ViewGroup.LayoutParams.WRAP_CONTENT));
                            calendar.setVisibility(View.VISIBLE);
                            pairItem = Pair.create(orderItem, calendar);
                        }
                    }
                    return pairItem;
                }
            }
        );
    }
    // Builds the day params for each date in the calendar.
    private Map<CalendarInfo, DayParams> buildDaysMap(TieredTicketsCalendar ticketCalendar, final PurchaseConfirmation purchaseConfirmation) {

        Map<CalendarInfo, DayParams> daysMap = new HashMap<>();
        // Maps.transformValues is a lazy view, so a new DayParams is built on every get. That
        // means a fresh object for each date in the loop below.
        Map<VisitDayName, DayParams> dayNameDayParamsMap = Maps.transformValues(getDayLegends(purchaseConfirmation),
                new Function<OrderConfirmationCalendarResourceBundle, DayParams>() {

            @Override
            public DayParams apply(OrderConfirmationCalendarResourceBundle resourceBundle) {
                // The bundle's one font style fills both style arguments of DayParams.
                DayParams dayParam = new DayParams(resourceBundle.getCalendarDrawableId(), resourceBundle.getFontStyle(), resourceBundle.getFontStyle());

                return dayParam;
            }
        });

        for (Map.Entry<Calendar, TieredTicketsCalendar.TieredTicketDate> entry : ticketCalendar.getDateToTicketTierNameMap().entrySet()) {
            // A date without a calendar name counts as GOOD_TO_GO. If that day name has no legend
            // bundle, get returns null and the date maps to null DayParams. For example, with only
            // BLOCKED_OUT in the names map, every unnamed date gets null.
            daysMap.put(new CalendarInfo(entry.getKey()), dayNameDayParamsMap.get(entry.getValue().getCalendarName().or(VisitDayName.GOOD_TO_GO)));
        }
        return daysMap;
    }

    private Map<VisitDayName, OrderConfirmationCalendarResourceBundle> getDayLegends(final PurchaseConfirmation purchaseConfirmation) {
        // A LinkedHashMap keeps the iteration order of the confirmation's names map. The result is
        // empty, not null, when that map is absent.
        LinkedHashMap<VisitDayName, OrderConfirmationCalendarResourceBundle> dayLegends = Maps.newLinkedHashMap();

        if (purchaseConfirmation.getCalendarNamesMap().isPresent()) {

            for (Map.Entry<VisitDayName, Name> entry : purchaseConfirmation.getCalendarNamesMap().get().entrySet()) {
                OrderConfirmationCalendarResourceBundle resourceBundle =
                        new OrderConfirmationCalendarResourceBundle(entry.getKey(), entry.getValue().getText().or(entry.getValue().getHtml()).orNull());
                dayLegends.put(entry.getKey(), resourceBundle);
            }
        }
        return dayLegends;
    }
}
