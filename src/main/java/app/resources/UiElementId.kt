/*
 * Pairs each constant with one fixed identifier string, exposed through value, and holds no other
 * state or behaviour. Two naming schemes appear: short dpa_ ids joined by underscores, and longer
 * general_con_ ids whose segments nest from a screen area down to a single widget, so a child id
 * usually starts with its container's id. Many values are templates carrying brace tokens such as
 * {index}, {productTag} or {# of item}. The enum stores these as literal text and does no
 * substitution, so code reading value must fill every token before the string names one concrete
 * element. Constants are created once, when the enum class is first loaded, so there is no call
 * order to respect.
 */
package app.resources

/**
 * Each constant carries exactly one String, set once at construction and never changed, because
 * value is a read-only val. Kotlin's built-in valueOf finds a constant by its own name, for
 * example "DPA_BUTTON_PRIMARY", not by value. Finding the constant for an id such as
 * "dpa_button_primary" therefore takes a search over entries comparing value. Ordinals follow
 * declaration order, so inserting a constant between existing ones shifts the ordinal of every
 * later constant, and anything that stores or compares ordinals would then see different numbers.
 */
enum class UiElementId(val value: String) {
    /**
     * Values without braces are complete ids as written and can be used directly. This first run
     * of dpa_ ids is fixed and needs no filling.
     */
    DPA_BUTTON_NAVIGATION_BAR_BACK("dpa_button_navigation_bar_back"),
    DPA_LABEL_NAVIGATION_BAR_TITLE("dpa_label_navigation_bar_title"),
    DPA_BUTTON_PRIMARY("dpa_button_primary"),
    DPA_BUTTON_SECONDARY("dpa_button_secondary"),
    /**
     * The token {index} is kept literally inside the string, so value reads
     * "dpa_image_product_detail_{index}" verbatim. Replacing the whole token, braces included,
     * with 2 gives "dpa_image_product_detail_2". Replacing only the word inside the braces would
     * leave stray braces in the id.
     */
    DPA_IMAGE_PRODUCT_DETAIL("dpa_image_product_detail_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_NAME("dpa_label_product_detail_name_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_DESCRIPTION("dpa_label_product_detail_description_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_QUANTITY_DESCRIPTION("dpa_label_product_detail_quantity_description_{index}"),
    /**
     * DPA_LABEL_LAND, declared further down, holds "dpa_label_product_detail_land" with no token,
     * and this template is that same string plus "_{index}". A lookup that matches by prefix would
     * therefore hit both constants, while an exact comparison of filled ids tells them apart.
     */
    DPA_LABEL_PRODUCT_DETAIL_LAND("dpa_label_product_detail_land_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_SHOW_NAME("dpa_label_product_detail_show_name_{index}"),
    DPA_LABEL_PRODUCT_DETAIL_SHOW_TITLE("dpa_label_product_detail_show_title_{index}"),
    DPA_LABEL_PACKAGE_INCLUDES_TITLE("dpa_label_package_includes_title"),
    DPA_LABEL_PACKAGE_INCLUDES_DESCRIPTION("dpa_label_package_includes_description"),
    DPA_BUTTON_SHOW_MORE("dpa_button_show_more"),
    DPA_BUTTON_SHOW_TIME("dpa_button_show_time"),
    DPA_BUTTON_IMPORTANT_DETAILS("dpa_button_important_details"),
    DPA_BUTTON_HOW_TO_USE("dpa_button_how_to_use"),
    DPA_BUTTON_CANCELLATION_POLICY("dpa_button_cancellation_policy"),
    /**
     * Several button ids look alike in text. For example, "dpa_button_terms_conditions" here and
     * "dpa_button_terms_and_condition" further down are distinct values, so the exact spelling
     * matters when matching.
     */
    DPA_BUTTON_TERMS_CONDITIONS("dpa_button_terms_conditions"),
    DPA_LABEL_PRODUCT_TITLE("dpa_label_product_title"),
    /**
     * The rides and shows families each take one {index} token, so every label of one row comes
     * from filling the same number into each template of that family. With 0, the shows name reads
     * "dpa_label_shows_name_0" and the shows duration reads "dpa_label_shows_duration_0".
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
    /**
     * These two {index} templates sit after the fixed title and description, apart from the other
     * product_detail templates. Their position changes only their ordinal, not their value.
     */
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
    DPA_IMAGE_STATUS("dpa_image_status"),
    DPA_LABEL_STATUS_TITLE("dpa_label_status_title"),
    DPA_LABEL_STATUS_DESCRIPTION("dpa_label_status_description"),
    DPA_IMAGE_NOTICE("dpa_image_notice"),
    DPA_LABEL_CLOSE_EARLY_TODAY("dpa_label_close_early_today"),
    DPA_LABEL_STATUS_REFERENCE_NUMBER("dpa_label_status_reference_number"),
    DPA_LABEL_ORDER_TITLE("dpa_label_order_title"),
    DPA_LABEL_ORDER_DESCRIPTION("dpa_label_order_description"),
    DPA_BUTTON_TERMS_AND_CONDITION("dpa_button_terms_and_condition"),
    /**
     * The datetime, price status, detail button, guest button and location ids each carry {index},
     * while the nearby valid_until, name_your_friend, qrcode, vid and guest_name ids are fixed.
     * The enum offers no flag saying whether a token is present, so a caller must check the value
     * itself, for example for a "{" character.
     */
    DPA_LABEL_DATETIME("dpa_label_datetime_{index}"),
    DPA_LABEL_PRICE_STATUS("dpa_label_price_status_{index}"),
    DPA_BUTTON_DETAIL("dpa_button_detail_{index}"),
    DPA_LABEL_VALID_UNTIL("dpa_label_valid_until"),
    DPA_BUTTON_NAME_YOUR_FRIEND("dpa_button_name_your_friend"),
    DPA_BUTTON_GUEST("dpa_button_guest_{index}"),
    DPA_LABEL_LOCATION("dpa_label_location_{index}"),
    /**
     * The constant name does not mirror the value here: DPA_LABEL_LAND holds
     * "dpa_label_product_detail_land". Deriving an id by lower-casing this constant's name would
     * give "dpa_label_land", which is not its value. Only value holds the exact id.
     */
    DPA_LABEL_LAND("dpa_label_product_detail_land"),
    DPA_LABEL_PACKAGE_DESCRIPTION("dpa_label_package_description"),
    DPA_IMAGE_QRCODE("dpa_image_qrcode"),
    DPA_LABEL_VID("dpa_label_vid"),
    DPA_LABEL_GUEST_NAME("dpa_label_guest_name"),

    // One Platform DPA
    ONE_PLATFORM_LISTING_FILTER("general_con_catalogs_tlb_catalogFilter_btn_goCatalog_{productTag}"),
    ONE_PLATFORM_LISTING_PRODUCT_SECTION_LABEL_TITLE("general_con_catalogs_con_{productTag}_lbl_title"),
    /**
     * The row, image and label templates take two tokens, {productTag} then {productCode}, and
     * both must be filled for a concrete id. With productTag "food" and productCode "P1", the row
     * becomes "general_con_catalogs_con_food_con_P1" and its title becomes
     * "general_con_catalogs_con_food_con_P1_lbl_title". The filled row id is a prefix of each
     * child id filled with the same pair.
     */
    ONE_PLATFORM_LISTING_PRODUCT_ROW("general_con_catalogs_con_{productTag}_con_{productCode}"),
    ONE_PLATFORM_LISTING_PRODUCT_IMAGE("general_con_catalogs_con_{productTag}_con_{productCode}_img_icon"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_TITLE("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_title"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_DESCR("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_descr"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_PRICE("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_price"),
    ONE_PLATFORM_LISTING_PRODUCT_LABEL_UNIT("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_unit"),

    /**
     * The header ids are fixed and nest by prefix. The back button and the title both start with
     * the container value "general_con_header", followed by "_" and their own suffix.
     */
    GENERAL_CON_HEADER("general_con_header"),
    GENERAL_CON_HEADER_BTN_BACK("general_con_header_btn_back"),
    GENERAL_CON_HEADER_LBL_TITLE("general_con_header_lbl_title"),

    // Listing
    // Header
    GENERAL_CON_LISTING_BTN_CART("general_con_listing_btn_cart"),
    // ListingAlert
    GENERAL_CON_LISTING_ALERT("general_con_listingAlert"),
    /**
     * The listing alert children extend "general_con_listingAlert" and keep the camelCase segment.
     * The constant names break each camelCase word into underscore-separated parts, so
     * LISTING_ALERT stands for listingAlert, and only the string gives the exact id.
     */
    GENERAL_CON_LISTING_ALERT_LBL_TITLE("general_con_listingAlert_lbl_title"),
    GENERAL_CON_LISTING_ALERT_BTN_SHOW_MORE("general_con_listingAlert_btn_showMore"),
    GENERAL_CON_LISTING_ALERT_LBL_DESCR("general_con_listingAlert_lbl_descr"),
    GENERAL_CON_LISTING_ALERT_BTN_SHOW_LESS("general_con_listingAlert_btn_showLess"),
    // Catalogs
    GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_LBL_DISCOUNT("general_con_catalogs_con_{productTag}_con_{productCode}_lbl_discount"),
    /**
     * The catalogs discount, plus and select templates share the two-token prefix of the One
     * Platform listing product templates and differ only in their final segment. The same
     * productTag and productCode pair therefore fills all of them for one product.
     */
    GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_BTN_PLUS("general_con_catalogs_con_{productTag}_con_{productCode}_btn_plus"),
    GENERAL_CON_CATALOGS_CON_PRODUCT_TAG_CON_PRODUCT_CODE_BTN_SELECT("general_con_catalogs_con_{productTag}_con_{productCode}_btn_select"),
    // ProductSummary
    GENERAL_CON_PRODUCT_SUMMARY("general_con_productSummary"),
    /**
     * The product summary ids here are fixed. Each extends "general_con_productSummary", and the
     * carousel image repeats "img" both as a segment and inside "imgCarousel".
     */
    GENERAL_CON_PRODUCT_SUMMARY_IMG_IMG_CAROUSEL("general_con_productSummary_img_imgCarousel"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_DISCOUNT("general_con_productSummary_lbl_discount"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_NAME("general_con_productSummary_lbl_name"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_PRICE("general_con_productSummary_lbl_price"),
    /**
     * The summary alert nests one level deeper than the listing alert, under "_con_alert". Its
     * show more, show less, title and description children all extend
     * "general_con_productSummary_con_alert".
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT("general_con_productSummary_con_alert"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_LBL_TITLE("general_con_productSummary_con_alert_lbl_title"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_BTN_SHOW_MORE("general_con_productSummary_con_alert_btn_showMore"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_BTN_SHOW_LESS("general_con_productSummary_con_alert_btn_showLess"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ALERT_LBL_DESCR("general_con_productSummary_con_alert_lbl_descr"),
    GENERAL_CON_PRODUCT_SUMMARY_LBL_PRODUCT_DESCR("general_con_productSummary_lbl_productDescr"),
    /**
     * The option group templates use tokens containing spaces and a hash, "{# of item}" and "{# of
     * option group}", unlike the one-word {index}. A replacement must match that exact token text,
     * spaces included; a routine written only for {index} leaves these tokens untouched. With item
     * 1 and group 2, this value becomes "general_con_productSummary_con_item_1_con_optionGroup_2".
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_TITLE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_lbl_title"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_LBL_CUSTOMIZED("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_lbl_customized"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_LBL_MESSAGE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_lbl_message"),
    /**
     * The option item templates add a third token, "{# of option item}", after the two above. All
     * three must be filled, because a value with any token left in braces still names no concrete
     * element.
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_IMG_OPTION("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_img_option"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_LBL_NAME("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_lbl_name"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_BTN_CUSTOMIZED("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_btn_customized"),
    // ImportantNotes
    GENERAL_CON_IMPORTANT_NOTES("general_con_importantNotes"),
    /**
     * The important notes and additional info containers are fixed ids. Their title and
     * description children extend the container value directly.
     */
    GENERAL_CON_IMPORTANT_NOTES_LBL_TITLE("general_con_importantNotes_lbl_title"),
    GENERAL_CON_IMPORTANT_NOTES_LBL_DESCR("general_con_importantNotes_lbl_descr"),
    // AdditionalInfo
    GENERAL_CON_ADDITIONAL_INFO("general_con_additionalInfo"),
    GENERAL_CON_ADDITIONAL_INFO_LBL_TITLE("general_con_additionalInfo_lbl_title"),
    /**
     * The token "{key of additional info}" also contains spaces. Filled with the key "parking",
     * this container id reads "general_con_additionalInfo_con_parking", and its title becomes the
     * same string plus "_lbl_title".
     */
    GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO("general_con_additionalInfo_con_{key of additional info}"),
    GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO_LBL_TITLE("general_con_additionalInfo_con_{key of additional info}_lbl_title"),
    GENERAL_CON_ADDITIONAL_INFO_CON_KEY_OF_ADDITIONAL_INFO_LBL_DESCR("general_con_additionalInfo_con_{key of additional info}_lbl_descr"),
    // ProductDetailsButtons
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS("general_con_productDetailButtons"),
    /**
     * The product detail buttons are fixed and extend "general_con_productDetailButtons". The tnc
     * button here differs from the checkout tnc button declared later only in its container
     * segment.
     */
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_SHOWTIME("general_con_productDetailButtons_btn_showtime"),
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_HOW_TO_USE("general_con_productDetailButtons_btn_howToUse"),
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_TNC("general_con_productDetailButtons_btn_tnc"),
    GENERAL_CON_PRODUCT_DETAIL_BUTTONS_BTN_CANCEL_POLICY("general_con_productDetailButtons_btn_cancelPolicy"),
    // ProductDetailPriceSummary
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY("general_con_productDetailPriceSummary"),
    /**
     * The price summary ids are all fixed. The minus, quantity and add ids sit under one
     * container, so together they name a single stepper.
     */
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_LBL_PRICE("general_con_productDetailPriceSummary_lbl_price"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_MINUS("general_con_productDetailPriceSummary_btn_minus"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_LBL_QUANTITY("general_con_productDetailPriceSummary_lbl_quantity"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_ADD("general_con_productDetailPriceSummary_btn_add"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_ADD_TO_BASKET("general_con_productDetailPriceSummary_btn_addToBasket"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_BUY_NOW("general_con_productDetailPriceSummary_btn_buyNow"),
    GENERAL_CON_PRODUCT_DETAIL_PRICE_SUMMARY_BTN_UPDATE("general_con_productDetailPriceSummary_btn_update"),
    // CustomizedItem
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_LBL_NAME("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize_lbl_name"),
    /**
     * The customize templates extend the option item path. This per-option name carries a fourth
     * token, "{# of option}", which makes it the deepest template in the product summary family:
     * four numbers must be supplied.
     */
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_LBL_NAME_NUM_OF_OPTION("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize_lbl_name_{# of option}"),
    GENERAL_CON_PRODUCT_SUMMARY_CON_ITEM_NUM_OF_ITEM_CON_OPTION_GROUP_NUM_OF_OPTION_GROUP_CON_OPTION_ITEM_NUM_OF_OPTION_ITEM_CON_CUSTOMIZE_BTN_DONE("general_con_productSummary_con_item_{# of item}_con_optionGroup_{# of option group}_con_optionItem_{# of option item}_con_customize_btn_done"),

    // Location
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_LBL_TITLE("general_con_locations_con_{poiType}_lbl_title"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE("general_con_locations_con_{poiType}"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_IMG_LOCATION("general_con_locations_con_{poiType}_con_locationItem_{# of item}_img_location"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_AREA("general_con_locations_con_{poiType}_con_locationItem_{# of item}_lbl_area"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_NAME("general_con_locations_con_{poiType}_con_locationItem_{# of item}_lbl_name"),
    GENERAL_CON_LOCATIONS_CON_POI_TYPE_CON_LOCATION_ITEM_NUM_OF_ITEM_LBL_DURATION("general_con_locations_con_{poiType}_con_locationItem_{# of item}_lbl_duration"),
    GENERAL_CON_LOCATIONS_LBL_BUY_NOW("general_con_locations_lbl_buyNow"),
    // Basket
    // CheckoutAlert
    GENERAL_CON_CHECKOUT_ALERT("general_con_checkoutAlert"),
    // InfoTitle
    GENERAL_CON_CHECKOUT_INFO("general_con_checkoutInfo"),
    /**
     * The checkout info container holds the item count label and the clear button as fixed ids.
     * The basket ids that follow nest under it with "_con_basket".
     */
    GENERAL_CON_CHECKOUT_INFO_LBL_NO_OF_ITEMS("general_con_checkoutInfo_lbl_noOfItems"),
    GENERAL_CON_CHECKOUT_INFO_BTN_CLEAR("general_con_checkoutInfo_btn_clear"),
    // BasketItem
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET("general_con_checkoutInfo_con_basket"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_LBL_UPDATED_ALERT("general_con_checkoutInfo_con_basket_lbl_updatedAlert"),
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_CON_BASKET_ITEM("general_con_checkoutInfo_con_basket_con_basketItem"),
    /**
     * The basket item templates place two tokens side by side, "{# of item}_{status}", separated
     * only by an underscore. With item 0 and status "active", the name label becomes
     * "general_con_checkoutInfo_con_basket_con_basketItem_0_active_lbl_name". If a status value
     * itself contains an underscore, splitting the filled id on underscores no longer recovers the
     * parts.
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
    // Price
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE("general_con_checkoutInfo_con_price"),
    /**
     * The price labels come in pairs for subtotal, discount and total: a caption id and a matching
     * id that ends in "Value". Each pair differs only by that trailing word.
     */
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_SUBTOTAL("general_con_checkoutInfo_con_price_lbl_subtotal"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_SUBTOTAL_VALUE("general_con_checkoutInfo_con_price_lbl_subtotalValue"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_DISCOUNT("general_con_checkoutInfo_con_price_lbl_discount"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_DISCOUNT_VALUE("general_con_checkoutInfo_con_price_lbl_discountValue"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_TOTAL("general_con_checkoutInfo_con_price_lbl_total"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_LBL_TOTAL_VALUE("general_con_checkoutInfo_con_price_lbl_totalValue"),
    // ChangeMA
    GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA("general_con_checkoutInfo_con_changeMA"),
    /**
     * Both change MA ids repeat "changeMA" inside the container
     * "general_con_checkoutInfo_con_changeMA". They are fixed and need no filling.
     */
    GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA_LBL_CHANGE_MA("general_con_checkoutInfo_con_changeMA_lbl_changeMA"),
    GENERAL_CON_CHECKOUT_INFO_CON_CHANGE_MA_BTN_CHANGE_MA("general_con_checkoutInfo_con_changeMA_btn_changeMA"),
    // UnavailableAlert
    GENERAL_CON_CHECKOUT_INFO_CON_BASKET_LBL_UNAVAILABLE_ALERT("general_con_checkoutInfo_con_basket_lbl_unavailableAlert"),
    // PaymentMethod
    GENERAL_CON_PAYMENT_METHOD("general_con_paymentMethod"),
    GENERAL_CON_PAYMENT_METHOD_LBL_TITLE("general_con_paymentMethod_lbl_title"),
    /**
     * The payment section templates take "{# of payment section}", and the method templates add
     * "{# of method}". With section 1 and method 2, the method image reads
     * "general_con_paymentMethod_con_paymentSection_1_con_methods_con_2_img_method".
     */
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION("general_con_paymentMethod_con_paymentSection_{# of payment section}"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_LBL_DESC("general_con_paymentMethod_con_paymentSection_{# of payment section}_lbl_desc"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods_con_{# of method}"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD_IMG_METHOD("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods_con_{# of method}_img_method"),
    GENERAL_CON_PAYMENT_METHOD_CON_PAYMENT_SECTION_NUM_OF_PAYMENT_SECTION_CON_METHODS_CON_NUM_OF_METHOD_LBL_METHOD("general_con_paymentMethod_con_paymentSection_{# of payment section}_con_methods_con_{# of method}_lbl_method"),
    // ContactInfo
    GENERAL_CON_CONTACT_INFO("general_con_contactInfo"),
    GENERAL_CON_CONTACT_INFO_LBL_TITLE("general_con_contactInfo_lbl_title"),
    GENERAL_CON_CONTACT_INFO_LBL_DESCR("general_con_contactInfo_lbl_descr"),
    GENERAL_CON_CONTACT_INFO_LBL_REQUIRED("general_con_contactInfo_lbl_required"),
    /**
     * The text field templates have no underscore before the token, so the type is joined straight
     * onto "textField". With type "Email", the container becomes
     * "general_con_contactInfo_con_textFieldEmail" and its label becomes
     * "general_con_contactInfo_con_textFieldEmail_lbl_label".
     */
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE("general_con_contactInfo_con_textField{type}"),
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_LABEL("general_con_contactInfo_con_textField{type}_lbl_label"),
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_TXT_VALUE("general_con_contactInfo_con_textField{type}_txt_value"),
    GENERAL_CON_CONTACT_INFO_LBL_AGREEMENT("general_con_contactInfo_lbl_agreement"),
    // CheckoutButtons
    GENERAL_CON_CHECKOUT_BUTTONS("general_con_checkoutButtons"),
    /**
     * The checkout buttons are fixed and extend "general_con_checkoutButtons". Their tnc id shares
     * its final segment with the product detail tnc button but has a different container.
     */
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_TERMS_OF_USE("general_con_checkoutButtons_btn_termsOfUse"),
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_PICS("general_con_checkoutButtons_btn_pics"),
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_PRIVACY_POLICY("general_con_checkoutButtons_btn_privacyPolicy"),
    GENERAL_CON_CHECKOUT_BUTTONS_BTN_TNC("general_con_checkoutButtons_btn_tnc"),
    // CheckoutSummary
    GENERAL_CON_CHECKOUT_SUMMARY("general_con_checkoutSummary"),
    /**
     * The checkout summary total comes as a caption and value pair like the price labels. Its
     * checkout button is fixed.
     */
    GENERAL_CON_CHECKOUT_SUMMARY_LBL_TOTAL("general_con_checkoutSummary_lbl_total"),
    GENERAL_CON_CHECKOUT_SUMMARY_LBL_TOTAL_VALUE("general_con_checkoutSummary_lbl_totalValue"),
    GENERAL_CON_CHECKOUT_SUMMARY_BTN_CHECKOUT("general_con_checkoutSummary_btn_checkout"),

    // Price
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_USE_VOUCHER("general_con_checkoutInfo_con_price_btn_useVoucher"),
    /**
     * These voucher buttons extend the same "general_con_checkoutInfo_con_price" container as the
     * subtotal and total labels earlier. By prefix they nest under that container even though they
     * are declared later.
     */
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_VIEW_APPLIED_VOUCHER("general_con_checkoutInfo_con_price_btn_viewAppliedVoucher"),
    GENERAL_CON_CHECKOUT_INFO_CON_PRICE_BTN_CLEAR_ALL_VOUCHER("general_con_checkoutInfo_con_price_btn_clearAllVoucher"),
    /**
     * Going by its value, this alert label belongs to the contactInfo textField{type} family. It
     * shares that family's token and prefix and is filled the same way.
     */
    GENERAL_CON_CONTACT_INFO_CON_TEXT_FIELD_TYPE_LBL_ALERT("general_con_contactInfo_con_textField{type}_lbl_alert"),
    // ShowTime
    GENERAL_CON_SHOW_TIME_LBL_TITLE("general_con_showTime_lbl_title"),
    GENERAL_CON_SHOW_TIME_LBL_DESCR("general_con_showTime_lbl_descr"),
    /**
     * Each show item template takes "{# of item}", so one number fills the image, area, name,
     * duration, timeslot title and timeslots of one show.
     */
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_IMG_SHOW("general_con_showTime_con_showItem_{# of item}_img_show"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_AREA("general_con_showTime_con_showItem_{# of item}_lbl_area"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_NAME("general_con_showTime_con_showItem_{# of item}_lbl_name"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_DURATION("general_con_showTime_con_showItem_{# of item}_lbl_duration"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_TIMESLOT_TITLE("general_con_showTime_con_showItem_{# of item}_lbl_timeslot_title"),
    GENERAL_CON_SHOW_TIME_CON_SHOW_ITEM_NUM_OF_ITEM_LBL_TIMESLOTS("general_con_showTime_con_showItem_{# of item}_lbl_timeslots"),
    /**
     * These values begin with "general_con_tncProducts" and "general_con_tnc", not
     * "general_con_showTime". The product button takes "{# of product}"; with 4 it reads
     * "general_con_tncProducts_btn_product_4".
     */
    GENERAL_CON_TNC_PRODUCTS("general_con_tncProducts"),
    GENERAL_CON_TNC_PRODUCTS_BTN_PRODUCT_NUM_OF_PRODUCT("general_con_tncProducts_btn_product_{# of product}"),
    GENERAL_CON_TNC_LBL_TNC("general_con_tnc_lbl_tnc"),
    // OrderList
    GENERAL_CON_ORDER_LIST("general_con_orderList"),
    GENERAL_CON_ORDER_LIST_LBL_DESCR("general_con_orderList_lbl_descr"),
    /**
     * The order item templates take "{# of item}", and the image inside an item adds "{# of
     * image}". With item 2 and image 0, it reads
     * "general_con_orderList_con_orderItem_2_con_images_img_0".
     */
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM("general_con_orderList_con_orderItem_{# of item}"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_DATE("general_con_orderList_con_orderItem_{# of item}_lbl_date"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_NO_OF_ITEM("general_con_orderList_con_orderItem_{# of item}_lbl_noOfItem"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_PRICE("general_con_orderList_con_orderItem_{# of item}_lbl_price"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES("general_con_orderList_con_orderItem_{# of item}_con_images"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_CON_IMAGES_IMG_NUM_OF_IMAGE("general_con_orderList_con_orderItem_{# of item}_con_images_img_{# of image}"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_LBL_STATUS("general_con_orderList_con_orderItem_{# of item}_lbl_status"),
    GENERAL_CON_ORDER_LIST_CON_ORDER_ITEM_NUM_OF_ITEM_BTN_ARROW("general_con_orderList_con_orderItem_{# of item}_btn_arrow"),
    /**
     * The no-records ids are fixed and extend "general_con_noRecords". They need no filling.
     */
    GENERAL_CON_NO_RECORDS("general_con_noRecords"),
    GENERAL_CON_NO_RECORDS_IMG_STATUS("general_con_noRecords_img_status"),
    GENERAL_CON_NO_RECORDS_LBL_TITLE("general_con_noRecords_lbl_title"),
    GENERAL_CON_NO_RECORDS_LBL_DESCR("general_con_noRecords_lbl_descr"),
    // OrderStatus
    GENERAL_CON_ORDER_STATUS("general_con_orderStatus"),
    /**
     * The order status labels are fixed. The status description is a separate id,
     * "lbl_statusDescr", rather than a child of "lbl_status", although one string is a prefix of
     * the other.
     */
    GENERAL_CON_ORDER_STATUS_LBL_DATE("general_con_orderStatus_lbl_date"),
    GENERAL_CON_ORDER_STATUS_LBL_NO_OF_ITEM("general_con_orderStatus_lbl_noOfItem"),
    GENERAL_CON_ORDER_STATUS_LBL_PRICE("general_con_orderStatus_lbl_price"),
    GENERAL_CON_ORDER_STATUS_LBL_STATUS("general_con_orderStatus_lbl_status"),
    GENERAL_CON_ORDER_STATUS_LBL_STATUS_DESCR("general_con_orderStatus_lbl_statusDescr"),
    GENERAL_CON_ORDER_STATUS_LBL_ALERT("general_con_orderStatus_lbl_alert"),
    // Redemption
    GENERAL_CON_REDEMPTION("general_con_redemption"),
    /**
     * The redemption QR image, valid-till label and location label are fixed ids under
     * "general_con_redemption".
     */
    GENERAL_CON_REDEMPTION_IMG_QR("general_con_redemption_img_qr"),
    GENERAL_CON_REDEMPTION_LBL_VALID_TILL("general_con_redemption_lbl_validTill"),
    GENERAL_CON_REDEMPTION_LBL_LOCATION("general_con_redemption_lbl_location"),
    // OrderSummary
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
    /**
     * The order summary price labels follow the caption pairing of the checkout price labels, but
     * their values end in "Price" rather than "Value".
     */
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
     * Segments keep their case, as in "lbl_TxnId" with a capital T. String comparison is
     * case-sensitive, so a lower-case "lbl_txnid" would not match this value.
     */
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID("general_con_orderSummary_con_contact_lbl_TxnId"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_TXN_ID_VALUE("general_con_orderSummary_con_contact_lbl_TxnIdValue"),
    /**
     * The galaxyOrderId and galaxyOrderCode labels also come as caption and value pairs under the
     * contact container, with the value id ending in "Value".
     */
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID("general_con_orderSummary_con_contact_lbl_galaxyOrderId"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_ID_VALUE("general_con_orderSummary_con_contact_lbl_galaxyOrderIdValue"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE("general_con_orderSummary_con_contact_lbl_galaxyOrderCode"),
    GENERAL_CON_ORDER_SUMMARY_CON_CONTACT_LBL_GALAXY_ORDER_CODE_VALUE("general_con_orderSummary_con_contact_lbl_galaxyOrderCodeValue"),
    /**
     * The notes container holds an important-notes caption and value pair and a tnc button, all
     * fixed.
     */
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES("general_con_orderSummary_con_notes"),
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES_LBL_IMPORTANT_NOTES("general_con_orderSummary_con_notes_lbl_importantNotes"),
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES_LBL_IMPORTANT_NOTES_VALUE("general_con_orderSummary_con_notes_lbl_importantNotesValue"),
    GENERAL_CON_ORDER_SUMMARY_CON_NOTES_BTN_TNC("general_con_orderSummary_con_notes_btn_tnc"),
    /**
     * Going by its value, this image belongs under "general_con_orderStatus", not
     * "general_con_orderSummary", and it is fixed.
     */
    GENERAL_CON_ORDER_STATUS_IMG_STATUS("general_con_orderStatus_img_status"),
    /**
     * The error templates take {errorType} right after "general_con_error_". The button id ends in
     * "_btn" with nothing after it. With errorType "network", the icon reads
     * "general_con_error_network_img_icon".
     */
    GENERAL_CON_ERROR_TYPE_IMG_ICON("general_con_error_{errorType}_img_icon"),
    GENERAL_CON_ERROR_TYPE_LBL_SUBTITLE("general_con_error_{errorType}_lbl_subTitle"),
    GENERAL_CON_ERROR_TYPE_LBL_DESCR("general_con_error_{errorType}_lbl_descr"),
    GENERAL_CON_ERROR_TYPE_BTN("general_con_error_{errorType}_btn"),
    /**
     * The input, scan, manual and camera ids here are fixed. The camera QR id extends the camera
     * container with "_qr".
     */
    GENERAL_CON_INPUT("general_con_input"),
    GENERAL_CON_INPUT_BTN_SCAN("general_con_input_btn_scan"),
    GENERAL_CON_INPUT_BTN_MANUAL("general_con_input_btn_manual"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA("general_con_input_con_scan_con_camera"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_QR("general_con_input_con_scan_con_camera_qr"),
    /**
     * The two camera description templates differ only by the literal "status_" before
     * {condition}. With condition "denied", they give
     * "general_con_input_con_scan_con_camera_denied_lbl_descr" and
     * "general_con_input_con_scan_con_camera_status_denied_lbl_descr". A condition beginning with
     * "status_" filled into the first would produce the same text as the second.
     */
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_CONDITION_LBL_DESCR("general_con_input_con_scan_con_camera_{condition}_lbl_descr"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_STATUS_CONDITION_LBL_DESCR("general_con_input_con_scan_con_camera_status_{condition}_lbl_descr"),
    GENERAL_CON_FOOTER("general_con_footer"),
    /**
     * "numberOfVoucher" here is plain text, not a brace token, so this value is complete as
     * written and needs no filling.
     */
    GENERAL_CON_FOOTER_NUMBER_OF_VOUCHER_LBL_DESCR("general_con_footer_numberOfVoucher_lbl_descr"),
    GENERAL_CON_FOOTER_BTN_CONFIRM("general_con_footer_btn_confirm"),
    GENERAL_CON_INPUT_CON_SCAN_CON_CAMERA_BTN_SETTING("general_con_input_con_scan_con_camera_btn_setting"),
    GENERAL_CON_INPUT_CON_MANUAL("general_con_input_con_manual"),
    GENERAL_CON_INPUT_CON_MANUAL_LBL_TITLE("general_con_input_con_manual_lbl_title"),
    GENERAL_CON_INPUT_CON_MANUAL_LBL_DESCR("general_con_input_con_manual_lbl_descr"),
    /**
     * The manual input templates take {noOfInput}. The error label adds {errorType}, so with input
     * 1 and errorType "invalid" it reads "general_con_input_con_manual_1_con_error_invalid_lbl".
     */
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT("general_con_input_con_manual_{noOfInput}"),
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT("general_con_input_con_manual_{noOfInput}_con_txt"),
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT_PLACEHOLDER("general_con_input_con_manual_{noOfInput}_con_txt_placeholder"),
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_TXT_INPUT_TEXT("general_con_input_con_manual_{noOfInput}_con_txt_inputText"),
    GENERAL_CON_INPUT_CON_MANUAL_NO_OF_INPUT_CON_ERROR_TYPE_LBL("general_con_input_con_manual_{noOfInput}_con_error_{errorType}_lbl"),
    GENERAL_CON_INPUT_CON_MANUAL_BTN_WHERE_IS_VOUCHER_CODE("general_con_input_con_manual_btn_whereIsVoucherCode"),
    GENERAL_CON_MAIN_LBL_DESCR("general_con_main_lbl_descr"),
    GENERAL_CON_USABLE_VOUCHER("general_con_usableVoucher"),
    /**
     * The usable voucher templates take {voucherCode}, and the eligibility ids add {eligibilityId}
     * after it. Both must be filled; with "V1" and "E9", the checkbox reads
     * "general_con_usableVoucher_V1_con_E9_con_chk".
     */
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE("general_con_usableVoucher_{voucherCode}"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_LBL_TITLE("general_con_usableVoucher_{voucherCode}_con_lbl_title"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_CHK("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}_con_chk"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_LBL_TITLE("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}_con_lbl_title"),
    GENERAL_CON_USABLE_VOUCHER_VOUCHER_CODE_CON_ELIGIBILITY_ID_CON_LBL_DESCR("general_con_usableVoucher_{voucherCode}_con_{eligibilityId}_con_lbl_descr"),
    GENERAL_CON_NON_USABLE_VOUCHER("general_con_nonUsableVoucher"),
    GENERAL_CON_NON_USABLE_VOUCHER_CON_LBL_TITLE("general_con_nonUsableVoucher_con_lbl_title"),
    GENERAL_CON_NON_USABLE_VOUCHER_CON_LBL_DESCR("general_con_nonUsableVoucher_con_lbl_descr"),
    /**
     * The non-usable voucher eligibility id takes only {eligibilityId}, with no voucher code
     * segment before it.
     */
    GENERAL_CON_NON_USABLE_VOUCHER_CON_ELIGIBILITY_ID("general_con_nonUsableVoucher_con_{eligibilityId}"),
    GENERAL_CON_BTN_CONFIRM("general_con_btn_confirm"),
    /**
     * The condition templates place the token directly after "general_con_", the prefix that the
     * other general_con_ ids share, so a filled value can look like any other id in that family.
     * With condition "logout", the cancel button reads "general_con_logout_btn_cancel".
     */
    GENERAL_CON_CONDITION_LBL_TITLE("general_con_{condition}_lbl_title"),
    GENERAL_CON_CONDITION_LBL_DESCR("general_con_{condition}_lbl_descr"),
    GENERAL_CON_CONDITION_BTN_CANCEL("general_con_{condition}_btn_cancel"),
    GENERAL_CON_CONDITION_BTN_CONFIRM("general_con_{condition}_btn_confirm"),
    /**
     * This value differs from the confirm template above only by the trailing "_2". A prefix match
     * on the filled "_btn_confirm" id would hit both, so exact comparison is needed to tell them
     * apart.
     */
    GENERAL_CON_CONDITION_BTN_CONFIRM_2("general_con_{condition}_btn_confirm_2"),
}
