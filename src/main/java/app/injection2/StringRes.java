/*
 * Holds public static int ids, one field per named string entry, grouped only by name prefixes
 * such as cb_ and icon_. The fields are not final, so they are not compile-time constants. They
 * can't serve as switch case labels or annotation values, and any code may overwrite them at
 * runtime. Names are in alphabetical order, and the values rise with them from the first field to
 * the last.
 */
package app.injection2;

public final class StringRes {
    /**
     * Values are not consecutive: 2132082732 here is followed by 2132082858 for account_type, a
     * gap of 126. So no id can be derived by adding an offset to another.
     */
    public static int about_email_app_name_text = 2132082732;
    public static int account_type = 2132082858;
    public static int activity_type = 2132082877;
    public static int age = 2132082890;
    public static int all_ages = 2132082893;
    /**
     * ambulatory and icon_ambulatory further down have distinct values (2132082896 and
     * 2132084072), so a label entry and its same-named icon entry are not interchangeable.
     */
    public static int ambulatory = 2132082896;
    public static int annual_pass = 2132082902;
    public static int any_height = 2132082908;
    public static int app_name = 2132082912;
    public static int ar_camera_launch = 2132082937;
    public static int ar_category = 2132082938;
    public static int assistive_listening = 2132082940;
    public static int baidu_map_lang = 2132082944;
    public static int buy_admission_pass = 2132083027;
    /**
     * The cb_facet_category_ entries run from 2132083133 to 2132083164 with holes; for example,
     * 2132083138 and 2132083139 are absent. Walking that numeric range would therefore reach
     * values not declared here.
     */
    public static int cb_facet_category_activity_type = 2132083133;
    public static int cb_facet_category_age_type = 2132083134;
    public static int cb_facet_category_annual_passholder_type = 2132083135;
    public static int cb_facet_category_cuisine_type = 2132083136;
    public static int cb_facet_category_dining_experience_type = 2132083137;
    public static int cb_facet_category_entertainment_type = 2132083140;
    public static int cb_facet_category_experience_type = 2132083141;
    public static int cb_facet_category_hearing_visual_type = 2132083144;
    public static int cb_facet_category_height_type = 2132083145;
    public static int cb_facet_category_meal_period_type = 2132083152;
    public static int cb_facet_category_merchandise_type = 2132083153;
    public static int cb_facet_category_mobility_disabilities_type = 2132083154;
    public static int cb_facet_category_other_dining = 2132083155;
    public static int cb_facet_category_photopass = 2132083156;
    public static int cb_facet_category_physical_considerations_type = 2132083157;
    public static int cb_facet_category_price_range_type = 2132083158;
    public static int cb_facet_category_quick_service_type = 2132083159;
    public static int cb_facet_category_reservation_offerings = 2132083160;
    public static int cb_facet_category_service_animals_type = 2132083162;
    public static int cb_facet_category_thrill_type = 2132083164;
    /**
     * cb_facility_type_guest_services, guest_services and icon_guest_services are three separate
     * ids (2132083174, 2132084006 and 2132084337), so choosing one does not choose the others.
     */
    public static int cb_facility_type_guest_services = 2132083174;
    public static int cb_facility_type_photopass = 2132083177;
    public static int cb_facility_type_unknown = 2132083186;
    public static int cb_finder_detail_interests = 2132083238;
    public static int cb_finder_detail_price = 2132083244;
    public static int cb_finder_facility_dining_mobile_order = 2132083254;
    public static int cuisine = 2132083485;
    public static int designated_area_disabilities = 2132083531;
    public static int dining_experience = 2132083555;
    public static int disney_explorers_lodge = 2132083574;
    public static int disney_hollywood_hotel = 2132083575;
    /**
     * The three dpa_ entries take consecutive values 2132083585 to 2132083587, but the list as a
     * whole gives no such guarantee.
     */
    public static int dpa_package = 2132083585;
    public static int dpa_product_detail = 2132083586;
    public static int dpa_single = 2132083587;
    public static int entertainment_type = 2132083611;
    public static int expectant_mothers = 2132083713;
    public static int experience_type = 2132083714;
    public static int guest_services = 2132084006;
    public static int health_concerns = 2132084014;
    public static int hearing_and_visual_disability = 2132084015;
    public static int height = 2132084016;
    public static int hkdl_profile_welcome = 2132084031;
    public static int hong_kong_disneyland_hotel = 2132084035;
    public static int hong_kong_disneyland_park = 2132084036;
    /**
     * The icon_ block spans 2132084067 to 2132084732 and, at 56 fields, is the largest prefix
     * group. Each icon_ field is a separate id from any similarly named label; for example,
     * icon_sign_language is 2132084595 and sign_language is 2132085869.
     */
    public static int icon_aeds = 2132084067;
    public static int icon_ambulatory = 2132084072;
    public static int icon_atm_2 = 2132084085;
    public static int icon_attractions = 2132084087;
    public static int icon_baby_care_center2 = 2132084092;
    public static int icon_bus = 2132084112;
    public static int icon_by_train = 2132084116;
    public static int icon_call = 2132084124;
    public static int icon_city_hall_services = 2132084150;
    public static int icon_closed_captioning = 2132084154;
    public static int icon_currency_exchange = 2132084172;
    public static int icon_dining = 2132084189;
    public static int icon_dining_plan = 2132084190;
    public static int icon_disabilities_designated_viewing = 2132084194;
    public static int icon_disabilities_services = 2132084196;
    public static int icon_disneyland_recreation = 2132084227;
    public static int icon_drinking_fountains = 2132084262;
    public static int icon_entertainment = 2132084274;
    public static int icon_ferry = 2132084298;
    public static int icon_first_aid = 2132084303;
    public static int icon_free_disney_wifi = 2132084313;
    public static int icon_front_desk = 2132084317;
    public static int icon_guest_services = 2132084337;
    public static int icon_guest_storage = 2132084338;
    public static int icon_hearing_impairment = 2132084343;
    public static int icon_hkdl_hand_sanitizer_location = 2132084348;
    public static int icon_hkdl_magic_access = 2132084349;
    public static int icon_hkdl_mtr_disney_resort_line = 2132084350;
    public static int icon_hkdl_phone_charger = 2132084351;
    public static int icon_hong_kong_disney = 2132084356;
    public static int icon_in_park_shopping = 2132084374;
    public static int icon_information = 2132084380;
    public static int icon_lost_found = 2132084405;
    public static int icon_magical_coin_press_machine = 2132084411;
    /**
     * icon_may_remain_in_wheelchair and may_remain_wheelchair differ in name as well as value
     * (2132084416 and 2132085120), so matching on a shared suffix does not pair them.
     */
    public static int icon_may_remain_in_wheelchair = 2132084416;
    public static int icon_mobile_order_food = 2132084434;
    public static int icon_old_renlatix = 2132084462;
    public static int icon_package_express = 2132084467;
    public static int icon_parking_lot = 2132084473;
    public static int icon_photo_pass_plus = 2132084488;
    public static int icon_resorts = 2132084540;
    public static int icon_restrooms = 2132084542;
    public static int icon_rider_swap = 2132084546;
    public static int icon_service_dog = 2132084567;
    public static int icon_shuttle_bus = 2132084593;
    public static int icon_sign_language = 2132084595;
    public static int icon_smoking_area = 2132084600;
    public static int icon_spas = 2132084609;
    public static int icon_stroller_parking = 2132084621;
    public static int icon_strollers = 2132084622;
    public static int icon_taxi = 2132084634;
    public static int icon_tickets = 2132084642;
    public static int icon_tour = 2132084645;
    public static int icon_tours_events = 2132084646;
    /**
     * icon_transfer_from_wheelchair (2132084648) matches transfer_from_wheelchair (2132085990) by
     * name, but the two are unrelated values.
     */
    public static int icon_transfer_from_wheelchair = 2132084648;
    public static int icon_wheelchari_rental = 2132084732;
    public static int interests = 2132084751;
    public static int make_call_disclaimer = 2132085093;
    public static int make_reservation = 2132085094;
    public static int may_remain_wheelchair = 2132085120;
    public static int meal_period = 2132085121;
    public static int merchandise = 2132085139;
    public static int mobile_order = 2132085159;
    public static int mobility_disabilities = 2132085166;
    public static int more_sign_out = 2132085191;
    public static int other_dining_facet_category = 2132085355;
    /**
     * The three permission_location_ entries hold adjacent values 2132085406 to 2132085408. The
     * denied_permanently message is a separate id from the plain message.
     */
    public static int permission_location_message = 2132085406;
    public static int permission_location_message_denied_permanently = 2132085407;
    public static int permission_location_title = 2132085408;
    public static int photopass_category = 2132085418;
    public static int physical_considerations = 2132085419;
    /**
     * price_facet (2132085482), price_range (2132085483) and cb_facet_category_price_range_type
     * (2132083158) are three distinct ids despite their similar names.
     */
    public static int price_facet = 2132085482;
    public static int price_range = 2132085483;
    public static int queue_status = 2132085654;
    public static int quick_service_facet_category = 2132085660;
    /**
     * reservation_offerings and cb_facet_category_reservation_offerings are different fields, with
     * values 2132085718 and 2132083160.
     */
    public static int reservation_offerings = 2132085718;
    public static int reservations_accepted = 2132085719;
    public static int reserve_dining = 2132085720;
    public static int service_animals = 2132085788;
    public static int sign_language = 2132085869;
    public static int stand_by_pass = 2132085876;
    public static int table_service_facet = 2132085930;
    public static int thrill_factor = 2132085945;
    public static int transfer_from_wheelchair = 2132085990;
    public static int video_captioning = 2132086016;
    /**
     * Last and highest value, 2132086068, which is 3336 above the first. The 144 fields here cover
     * only a small part of that span.
     */
    public static int view_menu = 2132086068;
}
