/*
 * Pairs a ticket tier with a guest-facing name, a starting price and a drawable resource for the
 * calendar legend. A static enum map, built once when the class loads, supplies the drawable for
 * each tier. The constructor stores the name and price as given, and the getters wrap those
 * nullable values in Guava Optional.
 */
package com.evtetec.wdpro.ticket_sales_ui.product.manager;

import com.evtetec.wdpro.ticket_sales_lib.business.Price;
import com.evtetec.wdpro.ticket_sales_lib.business.tiers.TicketTierName;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.EnumMap;

/**
 * This class holds the data needed to present legends in the ticket selection calendar.
 */
public class TicketSelectionCalendarLegend {

    /**
     * Built during static initialisation, so an unmapped tier makes the class itself fail to load.
     */
    private static final EnumMap<TicketTierName, ResourceBundle> TICKET_TIER_NAME_TO_RESOURCE_ID_MAP = createTicketTierNameToResourceIdMap();

    private String tierName;
    private Price startingFromPrice;
    private ResourceBundle resourceBundle;

    public TicketSelectionCalendarLegend(TicketTierName ticketTierName, String tierName, Price startingFromPrice) {
        // A null or unmapped tier leaves the bundle null, and getDrawableResourceId then throws a
        // NullPointerException.
        this.resourceBundle = TICKET_TIER_NAME_TO_RESOURCE_ID_MAP.get(ticketTierName);
        this.tierName = tierName;
        this.startingFromPrice = startingFromPrice;
    }

    private static EnumMap<TicketTierName, ResourceBundle> createTicketTierNameToResourceIdMap() {
        EnumMap<TicketTierName, ResourceBundle> enumMap = Maps.newEnumMap(TicketTierName.class);

        enumMap.put(TicketTierName.VALUE, new ResourceBundle(R.drawable.ts_value_legend_background_selector));
        enumMap.put(TicketTierName.REGULAR, new ResourceBundle(R.drawable.ts_regular_legend_background_selector));
        enumMap.put(TicketTierName.PEAK, new ResourceBundle(R.drawable.ts_peak_legend_background_selector));
        // DISABLED uses the plain value background, not a selector.
        enumMap.put(TicketTierName.DISABLED, new ResourceBundle(R.drawable.ts_value_legend_background));

        // Four tiers are put, so this passes only while the enum has exactly four constants; a new
        // constant without a put here fails.
        if (TicketTierName.values().length != enumMap.size()) {
            throw new IllegalStateException("Not all tiers are mapped for resources.");
        }

        return enumMap;
    }

    private static final class ResourceBundle {

        private final Integer drawableResourceId;

        private ResourceBundle(Integer drawableResourceId) {
            this.drawableResourceId = drawableResourceId;
        }

        private Integer getDrawableResourceId() {
            return drawableResourceId;
        }
    }

    public Integer getDrawableResourceId() {
        return resourceBundle.getDrawableResourceId();
    }

    /**
     * A null name becomes Optional.absent() rather than null.
     */
    public Optional<String> getGuestFacingTierName() {
        return Optional.fromNullable(tierName);
    }

    public Optional<Price> getStartingFromPrice() {
        return Optional.fromNullable(startingFromPrice);
    }


}
