/*
 * Maps each constant to a fixed string identifier. Many of these strings are templates with
 * brace-delimited placeholders such as {index}, {productTag} or {# of item}, and the placeholders
 * stay literal in the stored value. The enum has no methods and keeps no state beyond its value
 * property, so any code that fills a placeholder works on the raw string. That placeholder text,
 * including its spaces and '#' sign, must match exactly for a plain text replacement to find it.
 * Values are underscore-joined segment paths, so a child's value begins with its parent's value;
 * the header title, for example, extends the header id.
 */
package com.evtetec.commerce.hkdlcommercelib.constants

/**
 * value is the only data each constant carries. The constant's name and ordinal are separate from
 * it, so valueOf and entries look up by constant name and never by this string. Renaming a
 * constant leaves its value unchanged. Editing a string changes the identifier without touching
 * code that refers to the constant. Inserting a constant shifts the ordinal of every constant
 * after it.
 */
enum class AutomationID(val value: String) {
    /**
     * In most of the dpa_ group, the value is the constant name in lower case, with "_{index}"
     * added for repeated items. DPA_LABEL_LAND is the exception, so no value should be derived
     * from a constant name without checking it here.
     */
    DPA_BUTTON_NAVIGATION_BAR_BACK("dpa_button_navigation_bar_back"),
    DPA_LABEL_NAVIGATION_BAR_TITLE("dpa_label_navigation_bar_title"),
    DPA_BUTTON_PRIMARY("dpa_button_primary"),
    DPA_BUTTON_SECONDARY("dpa_button_secondary"),
    /**
     * Replacing {index} with "2" gives "dpa_image_product_detail_2". Using the stored value as it
     * is puts the literal text "{index}" into the identifier.
     */
    DPA_IMAGE_PRODUCT_DETAIL("dpa_image_product_detail_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_NAME("dpa_label_product_detail_name_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_DESCRIPTION("dpa_label_product_detail_description_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_QUANTITY_DESCRIPTION("dpa_label_product_detail_quantity_description_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_LAND("dpa_label_product_detail_land_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_SHOW_NAME("dpa_label_product_detail_show_name_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_SHOW_TITLE("dpa_label_product_detail_show_title_{index}"),
    /**
     * The package-includes title and description have no placeholder, so every use of either
     * constant yields the same string.
     */
    DPA_LABEL_PACKAGE_INCLUDES_TITLE("dpa_label_package_includes_title"),
    DPA_LABEL_PACKAGE_INCLUDES_DESCRIPTION("dpa_label_package_includes_description"),
    DPA_BUTTON_SHOW_MORE("dpa_button_show_more"),
    DPA_BUTTON_SHOW_TIME("dpa_button_show_time"),
    DPA_BUTTON_IMPORTANT_DETAILS("dpa_button_important_details"),
    DPA_BUTTON_HOW_TO_USE("dpa_button_how_to_use"),
    DPA_BUTTON_CANCELLATION_POLICY("dpa_button_cancellation_policy"),
    DPA_BUTTON_TERMS_CONDITIONS("dpa_button_terms_conditions"),
    DPA_LABEL_PRODUCT_TITLE("dpa_label_product_title"),
    /**
     * The rides and shows lists each carry their own {index}. Using one index across an item's
     * image, land, name and duration labels gives ids with a matching suffix; index 3 gives
     * "dpa_image_shows_3" and "dpa_label_shows_name_3".
     */
    DPA_IMAGE_RIDES("dpa_image_rides_{index}"),
    DPA_LABEL_RIDES_LAND("dpa_label_rides_land_{index}"),
    DPA_LABEL_RIDES_NAME("dpa_label_rides_name_{index}"),
    DPA_IMAGE_SHOWS("dpa_image_shows_{index}"),
    DPA_LABEL_SHOWS_LAND("dpa_label_shows_land_{index}"),
    DPA_LABEL_SHOWS_NAME("dpa_label_shows_name_{index}"),
    DPA_LABEL_SHOWS_DURATION("dpa_label_shows_duration_{index}"),
    DPA_LABEL_TITLE("dpa_label_title"),
    DPA_LABEL_DESCRIPTION("dpa_label_description"),
    DPA_LABEL_PRODUCT_DETAIL_DURATION("dpa_label_product_detail_duration_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_SHOW_DESCRIPTION("dpa_label_product_detail_show_description_{index}"),
    DPA_LABEL_TIPS("dpa_label_tips"),
    DPA_LABEL_IMPORTANT_DETAIL_TITLE("dpa_label_important_detail_title"),
    DPA_LABEL_IMPORTANT_DETAIL_DESCRIPTION("dpa_label_important_detail_description"),
    DPA_LABEL_HOW_TO_USE_TITLE("dpa_label_how_to_use_title"),
    DPA_LABEL_HOW_TO_USE_DESCRIPTION("dpa_label_how_to_use_description"),
    DPA_LABEL_CANCELLATION_POLICY_TITLE("dpa_label_cancellation_policy_title"),
    DPA_LABEL_CANCELLATION_POLICY_DESCRIPTION("dpa_label_cancellation_policy_description"),
    DPA_LABEL_TNC_DESCRIPTION("dpa_label_tnc_description"),
    DPA_LABEL_TNC_TITLE("dpa_label_tnc_title"),
    /**
     * The status and notice ids in this run have no placeholder, so each constant always resolves
     * to exactly the string shown.
     */
    DPA_IMAGE_STATUS("dpa_image_status"),
    DPA_LABEL_STATUS_TITLE("dpa_label_status_title"),
    DPA_LABEL_STATUS_DESCRIPTION("dpa_label_status_description"),
    DPA_IMAGE_NOTICE("dpa_image_notice"),
    DPA_LABEL_CLOSE_EARLY_TODAY("dpa_label_close_early_today"),
    DPA_LABEL_STATUS_REFERENCE_NUMBER("dpa_label_status_reference_number"),
    DPA_LABEL_ORDER_TITLE("dpa_label_order_title"),
    DPA_LABEL_ORDER_DESCRIPTION("dpa_label_order_description"),
    /**
     * This value is "dpa_button_terms_and_condition", while DPA_BUTTON_TERMS_CONDITIONS is
     * "dpa_button_terms_conditions". The two constants give different identifiers and cannot stand
     * in for each other.
     */
    DPA_BUTTON_TERMS_AND_CONDITION("dpa_button_terms_and_condition"),
    /**
     * The date-time, price-status and detail-button ids each take an {index}. Giving them the same
     * number ties them to one row; index 0 gives "dpa_label_datetime_0" and "dpa_button_detail_0".
     */
    DPA_LABEL_DATETIME("dpa_label_datetime_{index}"),
    DPA_LABEL_PRICE_STATUS("dpa_label_price_status_{index}"),
    DPA_BUTTON_DETAIL("dpa_button_detail_{index}"),
    DPA_LABEL_VALID_UNTIL("dpa_label_valid_until"),
    DPA_BUTTON_NAME_YOUR_FRIEND("dpa_button_name_your_friend"),
    DPA_BUTTON_GUEST("dpa_button_guest_{index}"),
    DPA_LABEL_LOCATION("dpa_label_location_{index}"),
    /**
     * The name suggests the dpa_label_land pattern, but the value reuses the product-detail prefix
     * without a placeholder. DPA_LABEL_PRODUCT_DETAIL_LAND with index 0 gives
     * "dpa_label_product_detail_land_0", which differs from this fixed value only by the trailing
     * "_0".
     */
    DPA_LABEL_LAND("dpa_label_product_detail_land"),
    DPA_LABEL_PACKAGE_DESCRIPTION("dpa_label_package_description"),
    DPA_IMAGE_QRCODE("dpa_image_qrcode"),
    DPA_LABEL_VID("dpa_label_vid"),
    DPA_LABEL_GUEST_NAME("dpa_label_guest_name"),

    /**
     * The ONE_PLATFORM_ constants all produce values that begin with "general_con_catalogs", not
     * with anything resembling their constant prefix. The filter id takes only {productTag}.
     */
    ONE_PLATFORM_LISTING_FILTER("general_con_catalogs_tlb_catalogFilter_btn_goCatalog_{productTag}"),
    ONE_PLATFORM_LISTING_PRODUCT_SECTION_LABEL_TITLE("general_con_catalogs_con_{productTag}_lbl_title"),
    /**
     * A product row takes two placeholders in a fixed order. With productTag "TICKET" and
     * productCode "P01" it becomes "general_con_catalogs_con_TICKET_con_P01", and the image,
     * title, description, price and unit ids below extend that same string.
     */
    ONE_PLATFORM_LISTING_PRODUCT_ROW("general_con_catalogs_con_{productTag}_con_{productCode}"),
    ONE_PLATFORM_LISTING_PRODUCT_IMAGE("general_con_catalogs_con_{productTag}_con_{productCode}_img_icon"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_TITLE("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_title"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_DESCR("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_descr"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_PRICE("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_price"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_UNIT("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_unit"),

    /**
     * In the general_con group, values keep camelCase segments, such as "listingAlert" for
     * LISTING_ALERT. Lower-casing the constant name therefore does not reproduce the value.
     */
    GENERAL_CON_HEADER("general_con_header"),
    GENERAL_CON_HEADER_BTN_BACK("general_con_header_btn_back"),
    GENERAL_CON_HEADER_LBL_TITLE("general_con_header_lbl_title"),
    GENERAL_CON_LISTING_BTN_CART("general_con_listing_btn_cart"),
    /**
     * The listing alert has separate show-more and show-less button ids under the same
     * "general_con_listingAlert" prefix as its title and description labels.
     */
    GENERAL_CON_LISTING_ALERT("general_con_listingAlert"),
    GENERAL_CON_LISTING_ALERT_LBL_TITLE("general_con_listingAlert_lbl_title"),
    GENERAL_CON_LISTING_ALERT_BTN_SHOW_MORE("general_con_listingAlert_btn_showMore"),
    GENERAL_CON_LISTING_ALERT_LBL_DESCR("general_con_listingAlert_lbl_descr"),
    GENERAL_CON_LISTING_ALERT_BTN_SHOW_LESS("general_con_listingAlert_btn_showLess"),
    /**
     * The discount, plus and select ids extend the product-row template from
     * ONE_PLATFORM_LISTING_PRODUCT_ROW. The same productTag and productCode must be supplied so
     * that they sit under the matching row.
     */
    GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_LBL_DISCOUNT("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_discount"),
    GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_BTN_PLUS("general_con_catalogs_con_{productTag}_con_{productCode}_btn_plus"),
    GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_BTN_SELECT("general_con_catalogs_con_{productTag}_con_{productCode}_btn_select"),
    /**
     * The product summary ids with no placeholder all start with "general_con_productSummary", and
     * the alert ids nest one level further under "_con_alert".
     */
    GENERAL_CON_PRODUCT_SUMMARY("general_con_productSummary"),
    GENERAL_CON_PRODUCT_SUMMARY_IMG_IMG_CAROUSEL("general_con_productSummary_img_imgCarousel"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_DISCOUNT("general_con_productSummary_lbl_discount"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_NAME("general_con_productSummary_lbl_name"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_PRICE("general_con_productSummary_lbl_price"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT("general_con_productSummary_con_alert"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_LBL_TITLE("general_con_productSummary_con_alert_lbl_title"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_BTN_SHOW_MORE("general_con_productSummary_con_alert_btn_showMore"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_BTN_SHOW_LESS("general_con_productSummary_con_alert_btn_showLess"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_LBL_DESCR("general_con_productSummary_con_alert_lbl_descr"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_PRODUCT_DESCR("general_con_productSummary_lbl_productDescr"),
    /**
     * The option-group ids need two numbers, written as "{# of item}" and "{# of option group}"
     * with spaces inside the braces. Item 1 and group 2 give
     * "general_con_productSummary_con_item_1_con_optionGroup_2".
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_TITLE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_lbl_title"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_CUSTOMIZED("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_lbl_customized"),
    /**
     * This option-item container has no number. The id below adds "_{# of option item}" after
     * "optionItem" to address one specific option item.
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_LBL_MESSAGE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_lbl_message"),
    /**
     * An option item needs three numbers. Item 1, group 2 and option item 3 give
     * "general_con_productSummary_con_item_1_con_optionGroup_2_con_optionItem_3".
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_IMG_OPTION("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_img_option"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_LBL_NAME("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_lbl_name"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_BTN_CUSTOMIZED("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_btn_customized"),
    /**
     * The important-notes and additional-info blocks have fixed container and title ids. Only the
     * additional-info entries further down take a key.
     */
    GENERAL_CON_IMPORTANT_NOTES("general_con_importantNotes"),
    GENERAL_CON_IMPORTANT_NOTES_LBL_TITLE("general_con_importantNotes_lbl_title"),
    GENERAL_CON_IMPORTANT_NOTES_LBL_DESCR("general_con_importantNotes_lbl_descr"),
    GENERAL_CON_ADDITIONAL_INFO("general_con_additionalInfo"),
    GENERAL_CON_ADDITIONAL_INFO_LBL_TITLE("general_con_additionalInfo_lbl_title"),
    /**
     * The placeholder "{key of additional info}" contains spaces. A replacement must search for
     * the whole braced text; key "hours" gives "general_con_additionalInfo_con_hours".
     */
    GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO("general_con_additionalInfo_con_{key of additional info}"),
    GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO_LBL_TITLE("general_con_additionalInfo_con_{key of additional info}_lbl_title"),
    GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO_LBL_DESCR("general_con_additionalInfo_con_{key of additional info}_lbl_descr"),
    /**
     * The detail-button and price-summary ids carry no placeholder, so each is a single fixed
     * string under its own container prefix.
     */
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS("general_con_productDetailButtons"),
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_SHOWTIME("general_con_productDetailButtons_btn_showtime"),
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_HOW_TO_USE("general_con_productDetailButtons_btn_howToUse"),
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_TNC("general_con_productDetailButtons_btn_tnc"),
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_CANCEL_POLICY("general_con_productDetailButtons_btn_cancelPolicy"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY("general_con_productDetailPriceSummary"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_LBL_PRICE("general_con_productDetailPriceSummary_lbl_price"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_MINUS("general_con_productDetailPriceSummary_btn_minus"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_LBL_QUANTITY("general_con_productDetailPriceSummary_lbl_quantity"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_ADD("general_con_productDetailPriceSummary_btn_add"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_ADD_TO_BASKET("general_con_productDetailPriceSummary_btn_addToBasket"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_BUY_NOW("general_con_productDetailPriceSummary_btn_buyNow"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_UPDATE("general_con_productDetailPriceSummary_btn_update"),
    /**
     * The customize ids extend a numbered option item and so need the same three numbers. The name
     * id at the next-but-one entry also needs a fourth, "{# of option}", to reach a single option.
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_LBL_NAME("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize_lbl_name"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_LBL_NAME_NUM_OF_OPTION("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize_lbl_name_{# of option}"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_BTN_DONE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize_btn_done"),
    /**
     * The location ids group under "{poiType}". The per-item ids also need "{# of item}"; poiType
     * "ride" and item 0 give "general_con_locations_con_ride_con_locationItem_0_img_location".
     */
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_LBL_TITLE("general_con_locations_con_{poiType}_lbl_title"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE("general_con_locations_con_{poiType}"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_IMG_LOCATION("general_con_locations_con_{poiType}_con_locationItem_{# of item}_img_location"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_AREA("general_con_locations_con_{poiType}_con_locationItem_{# of item}_lbl_area"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_NAME("general_con_locations_con_{poiType}_con_locationItem_{# of item}_lbl_name"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_DURATION("general_con_locations_con_{poiType}_con_locationItem_{# of item}_lbl_duration"),
    /**
     * The buy-now label sits directly under "general_con_locations", not under any poiType, so it
     * has no placeholder.
     */
    GENERAL_CON_LOCATIONS_LBL_BUY_NOW("general_con_locations_lbl_buyNow"),
    /**
     * The checkout alert and checkout info containers are fixed ids. The basket, price and
     * changeMA blocks below extend "general_con_checkoutInfo".
     */
    GENERAL_CON_CHECKOUT_ALERT("general_con_checkoutAlert"),
    GENERAL_CON_CHECKOUT_INFO("general_con_checkoutInfo"),
    GENERAL_CON_CHECKOUT_INFO_LBL_NO_OF_ITEMS("general_con_checkoutInfo_lbl_noOfItems"),
    GENERAL_CON_CHECKOUT_INFO_BTN_CLEAR("general_con_checkoutInfo_btn_clear"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET("general_con_checkoutInfo_con_basket"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_LBL_UPDATED_ALERT("general_con_checkoutInfo_con_basket_lbl_updatedAlert"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM("general_con_checkoutInfo_con_basket_con_basketItem"),
    /**
     * In basket-item ids, "{# of item}" and "{status}" are separated only by an underscore. Item 2
     * with status "valid" gives
     * "general_con_checkoutInfo_con_basket_con_basketItem_2_valid_discount". Unlike its siblings,
     * the discount id has no "lbl_" segment.
     */
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_DISCOUNT("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_discount"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_IMG_PRODUCT("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_img_product"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_NAME("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_lbl_name"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_MODIFIER("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_lbl_modifier"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_UPDATE_ITEM("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_btn_updateItem"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_MINUS("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_btn_minus"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_QUANTITY("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_lbl_quantity"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_ADD("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_btn_add"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_BTN_REMOVE("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_btn_remove"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM_NUM_OF_ITEM_STATUS_LBL_PRICE("general_con_checkoutInfo_con_basket_con_basketItem_{# of item}_{status}_lbl_price"),

    /**
     * Each caption label here has a sibling whose value ends in "Value", such as lbl_subtotal and
     * lbl_subtotalValue. The two strings share a prefix but are separate ids.
     */
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE("general_con_checkoutInfo_con_price"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_SUBTOTAL("general_con_checkoutInfo_con_price_lbl_subtotal"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_SUBTOTAL_VALUE("general_con_checkoutInfo_con_price_lbl_subtotalValue"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_DISCOUNT("general_con_checkoutInfo_con_price_lbl_discount"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_DISCOUNT_VALUE("general_con_checkoutInfo_con_price_lbl_discountValue"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_TOTAL("general_con_checkoutInfo_con_price_lbl_total"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_TOTAL_VALUE("general_con_checkoutInfo_con_price_lbl_totalValue"),

    /**
     * "changeMA" is literal text, not a placeholder, so these three ids are fixed.
     */
    GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA("general_con_checkoutInfo_con_changeMA"),
    GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA_LBL_CHANGE_MA("general_con_checkoutInfo_con_changeMA_lbl_changeMA"),
    GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA_BTN_CHANGE_MA("general_con_checkoutInfo_con_changeMA_btn_changeMA"),

    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_LBL_UNAVAILABLE_ALERT("general_con_checkoutInfo_con_basket_lbl_unavailableAlert"),
    GENERAL_CON_PAYMENT_METHOD("general_con_paymentMethod"),
    GENERAL_CON_PAYMENT_METHOD_LBL_TITLE("general_con_paymentMethod_lbl_title"),
    /**
     * Payment ids nest two numbers. Section 1 and method 0 give
     * "general_con_paymentMethod_con_paymentSection_1_con_methods_con_0".
     */
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION("general_con_paymentMethod_con_paymentSection_{# of payment section}"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_LBL_DESC("general_con_paymentMethod_con_paymentSection_{# of payment section}_lbl_desc"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods_con_{# of method}"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD_IMG_METHOD("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods_con_{# of method}_img_method"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD_LBL_METHOD("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods_con_{# of method}_lbl_method"),
    GENERAL_CON_CONTACT_INFO("general_con_contactInfo"),
    GENERAL_CON_CONTACT_INFO_LBL_TITLE("general_con_contactInfo_lbl_title"),
    GENERAL_CON_CONTACT_INFO_LBL_DESCR("general_con_contactInfo_lbl_descr"),
    GENERAL_CON_CONTACT_INFO_LBL_REQUIRED("general_con_contactInfo_lbl_required"),
    /**
     * No underscore comes before {type}, so the type is joined straight onto "textField". Type
     * "Email" gives "general_con_contactInfo_con_textFieldEmail", and the label and value ids
     * extend that.
     */
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE("general_con_contactInfo_con_textField{type}"),
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL("general_con_contactInfo_con_textField{type}_lbl_label"),
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE("general_con_contactInfo_con_textField{type}_txt_value"),
    GENERAL_CON_CONTACT_INFO_LBL_AGREEMENT("general_con_contactInfo_lbl_agreement"),
    /**
     * The checkout buttons container and its four button ids are fixed strings with no
     * placeholder.
     */
    GENERAL_CON_CHECKOUT_BUTTONS("general_con_checkoutButtons"),
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_TERMS_OF_USE("general_con_checkoutButtons_btn_termsOfUse"),
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_PICS("general_con_checkoutButtons_btn_pics"),
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_PRIVACY_POLICY("general_con_checkoutButtons_btn_privacyPolicy"),
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_TNC("general_con_checkoutButtons_btn_tnc"),

    /**
     * The checkout summary total caption and its value label follow the same caption and "Value"
     * pairing used in the price block.
     */
    GENERAL_CON_CHECKOUT_SUMMARY("general_con_checkoutSummary"),
    GENERAL_CON_CHECKOUT_SUMMARY_LBL_TOTAL("general_con_checkoutSummary_lbl_total"),
    GENERAL_CON_CHECKOUT_SUMMARY_LBL_TOTAL_VALUE("general_con_checkoutSummary_lbl_totalValue"),
    GENERAL_CON_CHECKOUT_SUMMARY_BTN_CHECKOUT("general_con_checkoutSummary_btn_checkout"),

    /**
     * The voucher buttons extend the "general_con_checkoutInfo_con_price" path even though they
     * are declared after the checkout summary. Declaration order affects only ordinals, never the
     * strings.
     */
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_USE_VOUCHER("general_con_checkoutInfo_con_price_btn_useVoucher"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_VIEW_APPLIED_VOUCHER("general_con_checkoutInfo_con_price_btn_viewAppliedVoucher"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_CLEAR_ALL_VOUCHER("general_con_checkoutInfo_con_price_btn_clearAllVoucher"),

    /**
     * The alert label uses the same "textField{type}" joining as the other contact fields, so it
     * must receive the same type text to line up with them.
     */
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT("general_con_contactInfo_con_textField{type}_lbl_alert"),
    /**
     * The show-time title and description are fixed. Each show item below needs a "{# of item}".
     */
    GENERAL_CON_SHOW_TIME_LBL_TITLE("general_con_showTime_lbl_title"),
    GENERAL_CON_SHOW_TIME_LBL_DESCR("general_con_showTime_lbl_descr"),
    /**
     * Item 0 gives "general_con_showTime_con_showItem_0_img_show". The timeslot title and
     * timeslots ids use the same item number for the same show.
     */
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_IMG_SHOW("general_con_showTime_con_showItem_{# of item}_img_show"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_AREA("general_con_showTime_con_showItem_{# of item}_lbl_area"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_NAME("general_con_showTime_con_showItem_{# of item}_lbl_name"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_DURATION("general_con_showTime_con_showItem_{# of item}_lbl_duration"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_TIMESLOT_TITLE("general_con_showTime_con_showItem_{# of item}_lbl_timeslot_title"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_TIMESLOTS("general_con_showTime_con_showItem_{# of item}_lbl_timeslots"),
    GENERAL_CON_TNC_PRODUCTS("general_con_tncProducts"),
    /**
     * A terms product button takes "{# of product}"; product 2 gives
     * "general_con_tncProducts_btn_product_2".
     */
    GENERAL_CON_TNC_PRODUCTS_BTN_PRODUCT_NUM_OF_PRODUCT("general_con_tncProducts_btn_product_{# of product}"),
    GENERAL_CON_TNC_LBL_TNC("general_con_tnc_lbl_tnc"),
    GENERAL_CON_ORDER_LIST("general_con_orderList"),
    GENERAL_CON_ORDER_LIST_LBL_DESCR("general_con_orderList_lbl_descr"),
    /**
     * An order-list row takes "{# of item}", and its date, count, price, status and arrow ids
     * extend that row.
     */
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM("general_con_orderList_con_orderItem_{# of item}"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DATE("general_con_orderList_con_orderItem_{# of item}_lbl_date"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_NO_OF_ITEM("general_con_orderList_con_orderItem_{# of item}_lbl_noOfItem"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE("general_con_orderList_con_orderItem_{# of item}_lbl_price"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES("general_con_orderList_con_orderItem_{# of item}_con_images"),
    /**
     * Order images need two numbers. Item 1 and image 0 give
     * "general_con_orderList_con_orderItem_1_con_images_img_0".
     */
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES_IMG_NUM_OF_IMAGE("general_con_orderList_con_orderItem_{# of item}_con_images_img_{# of image}"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_STATUS("general_con_orderList_con_orderItem_{# of item}_lbl_status"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_BTN_ARROW("general_con_orderList_con_orderItem_{# of item}_btn_arrow"),
    /**
     * The no-records, order-status and redemption ids are fixed strings with no placeholder.
     */
    GENERAL_CON_NO_RECORDS("general_con_noRecords"),
    GENERAL_CON_NO_RECORDS_IMG_STATUS("general_con_noRecords_img_status"),
    GENERAL_CON_NO_RECORDS_LBL_TITLE("general_con_noRecords_lbl_title"),
    GENERAL_CON_NO_RECORDS_LBL_DESCR("general_con_noRecords_lbl_descr"),
    GENERAL_CON_ORDER_STATUS("general_con_orderStatus"),
    GENERAL_CON_ORDER_STATUS_LBL_DATE("general_con_orderStatus_lbl_date"),
    GENERAL_CON_ORDER_STATUS_LBL_NO_OF_ITEM("general_con_orderStatus_lbl_noOfItem"),
    GENERAL_CON_ORDER_STATUS_LBL_PRICE("general_con_orderStatus_lbl_price"),
    GENERAL_CON_ORDER_STATUS_LBL_STATUS("general_con_orderStatus_lbl_status"),
    GENERAL_CON_ORDER_STATUS_LBL_STATUS_DESCR("general_con_orderStatus_lbl_statusDescr"),
    GENERAL_CON_ORDER_STATUS_LBL_ALERT("general_con_orderStatus_lbl_alert"),
    GENERAL_CON_REDEMPTION("general_con_redemption"),
    GENERAL_CON_REDEMPTION_IMG_QR("general_con_redemption_img_qr"),
    GENERAL_CON_REDEMPTION_LBL_VALID_TILL("general_con_redemption_lbl_validTill"),
    GENERAL_CON_REDEMPTION_LBL_LOCATION("general_con_redemption_lbl_location"),
    /**
     * Order-summary items take "{# of item}", while the price, contact and notes ids are fixed.
     * Each caption in those blocks has a matching id ending in "Value" or "Price".
     */
    GENERAL_CON_ORDER_SUMMARY("general_con_orderSummary"),
    GENERAL_CON_ORDER_SUMMARY_LBL_SUMMARY("general_con_orderSummary_lbl_summary"),
    GENERAL_CON_ORDER_SUMMARY_LBL_ITEMS("general_con_orderSummary_lbl_items"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM("general_con_orderSummary_con_orderItem"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_IMG_PRODUCT("general_con_orderSummary_con_orderItem_{# of item}_img_product"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DISCOUNT("general_con_orderSummary_con_orderItem_{# of item}_lbl_discount"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_ITEM_NAME("general_con_orderSummary_con_orderItem_{# of item}_lbl_itemName"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_ITEM_OPTION("general_con_orderSummary_con_orderItem_{# of item}_lbl_itemOption"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_VALID_TILL("general_con_orderSummary_con_orderItem_{# of item}_lbl_validTill"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_QUANTITY("general_con_orderSummary_con_orderItem_{# of item}_lbl_quantity"),
    GENERAL_CON_ORDER_SUMMARY_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE("general_con_orderSummary_con_orderItem_{# of item}_lbl_price"),
    GENERAL_CON_ORDER_SUMMARY_CON_PRICE("general_con_orderSummary_con_price"),
    GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_SUBTOTAL("general_con_orderSummary_con_price_lbl_subtotal"),
    GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_SUBTOTAL_PRICE("general_con_orderSummary_con_price_lbl_subtotalPrice"),
    GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_DISCOUNT("general_con_orderSummary_con_price_lbl_discount"),
    GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_DISCOUNT_PRICE("general_con_orderSummary_con_price_lbl_discountPrice"),
    GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_TOTAL("general_con_orderSummary_con_price_lbl_total"),
    GENERAL_CON_ORDER_SUMMARY_CON_PRICE_LBL_TOTAL_PRICE("general_con_orderSummary_con_price_lbl_totalPrice"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT("general_con_orderSummary_con_contact"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_NAME("general_con_orderSummary_con_contact_lbl_contactName"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_NAME_VALUE("general_con_orderSummary_con_contact_lbl_contactNameValue"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_EMAIL("general_con_orderSummary_con_contact_lbl_contactEmail"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_CONTACT_EMAIL_VALUE("general_con_orderSummary_con_contact_lbl_contactEmailValue"),
    /**
     * The segments "TxnId" and "TxnIdValue" start with a capital letter. Identifiers are plain
     * strings, so matching them is case-sensitive.
     */
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID("general_con_orderSummary_con_contact_lbl_TxnId"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID_VALUE("general_con_orderSummary_con_contact_lbl_TxnIdValue"),
    /**
     * The order id and order code labels follow the same caption and value pairing as the other
     * contact fields.
     */
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID("general_con_orderSummary_con_contact_lbl_galaxyOrderId"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID_VALUE("general_con_orderSummary_con_contact_lbl_galaxyOrderIdValue"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE("general_con_orderSummary_con_contact_lbl_galaxyOrderCode"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE_VALUE("general_con_orderSummary_con_contact_lbl_galaxyOrderCodeValue"),
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES("general_con_orderSummary_con_notes"),
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES_LBL_IMPORTANT_NOTES("general_con_orderSummary_con_notes_lbl_importantNotes"),
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES_LBL_IMPORTANT_NOTES_VALUE("general_con_orderSummary_con_notes_lbl_importantNotesValue"),
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES_BTN_TNC("general_con_orderSummary_con_notes_btn_tnc"),
    GENERAL_CON_ORDER_STATUS_IMG_STATUS("general_con_orderStatus_img_status"),
    /**
     * The {errorType} placeholder sits in the middle of the path. The type "network" gives
     * "general_con_error_network_img_icon".
     */
    GENERAL_CON_ERROR_TYPE_IMG_ICON("general_con_error_{errorType}_img_icon"),
    GENERAL_CON_ERROR_TYPE_LBL_SUBTITLE("general_con_error_{errorType}_lbl_subTitle"),
    GENERAL_CON_ERROR_TYPE_LBL_DESCR("general_con_error_{errorType}_lbl_descr"),
    GENERAL_CON_ERROR_TYPE_BTN("general_con_error_{errorType}_btn"),

    /**
     * The input, scan and manual container ids are fixed. Only the camera description and the
     * manual input ids below take placeholders.
     */
    GENERAL_CON_INPUT("general_con_input"),
    GENERAL_CON_INPUT_BTN_SCAN("general_con_input_btn_scan"),
    GENERAL_CON_INPUT_BTN_MANUAL("general_con_input_btn_manual"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA("general_con_input_con_scan_con_camera"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_QR("general_con_input_con_scan_con_camera_qr"),
    /**
     * This id and the next both take {condition}. They differ only by the "status_" segment, so
     * the same condition text gives two distinct ids.
     */
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_CONDITION_LBL_DESCR("general_con_input_con_scan_con_camera_{condition}_lbl_descr"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_STATUS_CONDITION_LBL_DESCR("general_con_input_con_scan_con_camera_status_{condition}_lbl_descr"),
    GENERAL_CON_FOOTER("general_con_footer"),
    /**
     * "numberOfVoucher" has no braces, so it is fixed text and is not replaced.
     */
    GENERAL_CON_FOOTER_NUMBER_OF_VOUCHER_LBL_DESCR("general_con_footer_numberOfVoucher_lbl_descr"),
    GENERAL_CON_FOOTER_BTN_CONFIRM("general_con_footer_btn_confirm"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_BTN_SETTING("general_con_input_con_scan_con_camera_btn_setting"),
    GENERAL_CON_INPUT_CON_MANUAL("general_con_input_con_manual"),
    GENERAL_CON_INPUT_CON_MANUAL_LBL_TITLE("general_con_input_con_manual_lbl_title"),
    GENERAL_CON_INPUT_CON_MANUAL_LBL_DESCR("general_con_input_con_manual_lbl_descr"),
    /**
     * "{noOfInput}" is camelCase with no spaces, unlike "{# of item}", so a replacement written
     * for one placeholder style does not match the other.
     */
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT("general_con_input_con_manual_{noOfInput}"),
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT("general_con_input_con_manual_{noOfInput}_con_txt"),
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT_PLACEHOLDER("general_con_input_con_manual_{noOfInput}_con_txt_placeholder"),
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT_INPUT_TEXT("general_con_input_con_manual_{noOfInput}_con_txt_inputText"),
    /**
     * This id needs two placeholders. Input 0 with errorType "empty" gives
     * "general_con_input_con_manual_0_con_error_empty_lbl".
     */
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_ERROR_TYPE_LBL("general_con_input_con_manual_{noOfInput}_con_error_{errorType}_lbl"),
    GENERAL_CON_INPUT_CON_MANUAL_BTN_WHERE_IS_VOUCHER_CODE("general_con_input_con_manual_btn_whereIsVoucherCode"),
    GENERAL_CON_MAIN_LBL_DESCR("general_con_main_lbl_descr"),
    GENERAL_CON_USABLE_VOUCHER("general_con_usableVoucher"),

    /**
     * A usable voucher is keyed by "{voucherCode}", so the code text itself becomes part of the
     * identifier.
     */
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE("general_con_usableVoucher_{voucherCode}"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_LBL_TITLE("general_con_usableVoucher_{voucherCode}_con_lbl_title"),
    /**
     * The eligibility ids need both placeholders, in this order. Code "ABC" and eligibility "E1"
     * give "general_con_usableVoucher_ABC_con_E1".
     */
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_CHK("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}_con_chk"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_LBL_TITLE("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}_con_lbl_title"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_LBL_DESCR("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}_con_lbl_descr"),

    GENERAL_CON_NON_USABLE_VOUCHER("general_con_nonUsableVoucher"),
    GENERAL_CON_NON_USABLE_VOUCHER_CON_LBL_TITLE("general_con_nonUsableVoucher_con_lbl_title"),
    GENERAL_CON_NON_USABLE_VOUCHER_CON_LBL_DESCR("general_con_nonUsableVoucher_con_lbl_descr"),
    /**
     * The non-usable eligibility id takes only {eligibilityId}, with no voucher code in its path.
     */
    GENERAL_CON_NON_USABLE_VOUCHER_CON_ELIGIBILITY_ID("general_con_nonUsableVoucher_con_{eligibilityId}"),
    GENERAL_CON_BTN_CONFIRM("general_con_btn_confirm"),
    /**
     * The {condition} placeholder comes right after "general_con_". The same condition text gives
     * matching title, description, cancel and confirm ids.
     */
    GENERAL_CON_CONDITION_LBL_TITLE("general_con_{condition}_lbl_title"),
    GENERAL_CON_CONDITION_LBL_DESCR("general_con_{condition}_lbl_descr"),
    GENERAL_CON_CONDITION_BTN_CANCEL("general_con_{condition}_btn_cancel"),
    GENERAL_CON_CONDITION_BTN_CONFIRM("general_con_{condition}_btn_confirm"),
    /**
     * The "_2" is literal text, not a placeholder. The semicolon ends the constant list, and any
     * members added to the enum must follow it.
     */
    GENERAL_CON_CONDITION_BTN_CONFIRM_2("general_con_{condition}_btn_confirm_2");
}
