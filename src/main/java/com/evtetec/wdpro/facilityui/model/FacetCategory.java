package com.evtetec.wdpro.facilityui.model;

import com.evtetec.wdpro.support.filter.FilterCategory;

/**
 *
 * Interface defining a category of facets used for filtering.
 *
 */
public interface FacetCategory {

    /**
     * The constants act as FilterCategory values, so each one is a filter group.
     */
    enum FacetCategoryTypes implements FilterCategory {
        UNTYPED,
        LOCATION,
        RESERVATIONS_ACCEPTED,
        MOBILE_ORDER,
        WALK_UP,
        QUICK,
        ACTIVITY_TYPE,
        AGE,
        ALL_AGES,
        ANNUAL_PASS,
        CUISINE,
        DINING_EXP,
        OTHER_DINING,
        ENTERTAINMENT_TYPE,
        EXPERIENCE_TYPE,
        /**
         * HEIGHT is the only category limited to a single selection. Every other constant allows
         * multiple selections.
         */
        HEIGHT(false),
        INTERESTS,
        MEAL_PERIOD,
        MERCHANDISE,
        PRICE,
        PRICE_RANGE,
        TABLE_SERVICE,
        THRILL_LEVEL,
        ACCESSIBILITY_SERVICE_ANIMALS,
        ACCESSIBILITY_PHYSICAL_CON,
        ACCESSIBILITY_MOBILITIES,
        ACCESSIBILITY_HEARING_VISUAL,
        GUEST_SERVICES,
        DINING_PLAN,
        ANY_HEIGHT,
        HOTEL_TYPE,
        HOTEL_CATEGORY,
        HOTEL_LOCATION,
        HOTEL_CHARACTERISTICS,
        HOTEL_AMENITIES,
        EXPECTANT_MOTHERS,
        HEALTH_CONCERNS,
        FEATURES,
        SPA_SERVICES,
        GUEST_RATING,
        HIDE_MAP,
        HIDE_GET_DIRECTION,
        PLAY_APP_ENABLED,
        MAX_PASS,
        DISTANCE_DISNEYLAND_RESORT,
        HOTEL_DINING,
        HOTEL_ROOM_FEATURES,
        AR,
        RESERVATION_OFFERINGS,
        NONBOOKABLE;

        private FacetCategoryTypes() {
        }

        /**
         * The field initializer runs before a constructor body, so the no-argument constructor
         * leaves true and only the boolean constructor can set false.
         */
        private boolean multipleSelectionAllowed = true;

        private FacetCategoryTypes(boolean multipleSelectionAllowed) {
            this.multipleSelectionAllowed = multipleSelectionAllowed;
        }

        /**
         * Returns whether the multiple selection is allowed in this case facet.
         *
         * @return boolean flag
         */
        @Override
        public boolean isMultipleSelectionAllowed() {

            return multipleSelectionAllowed;
        }
    }

    /**
     * Returns the type of the facet category.
     *
     * @return FacetCategoryTypes the corresponding enum.
     */
    FacetCategoryTypes getFacetCategoryType();

    /**
     * Resource id corresponding to the description of this facet category type
     * @return int
     */
    int getValueResourceId();
}
