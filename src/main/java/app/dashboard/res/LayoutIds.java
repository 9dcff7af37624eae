/*
 * Maps layout names to int ids through public static fields, one per layout. The values rise down
 * the list from 2131623967 to 2131625004, and nothing here reads or writes them.
 */
package app.dashboard.res;

/**
 * The class is final and declares no constructor, so Java still adds a public no-argument one. An
 * instance holds nothing, and every use goes through the static fields.
 */
public final class LayoutIds {

    /**
     * These fields are not final, so they are not constant variables. A use is not replaced by the
     * number; each read fetches the field's current value. Any code can reassign a field for
     * everything loaded by the same class loader. None of them can serve as a switch case label or
     * an annotation value.
     */
    public static int activity_base = 2131623967;
    /**
     * List order follows the values, not the alphabet. activity_renlatix_availability (2131623972)
     * comes before activity_flexible_list (2131623975), so a new field keeps the rising order only
     * if it is placed by its value.
     */
    public static int activity_renlatix_availability = 2131623972;
    public static int activity_flexible_list = 2131623975;
    public static int activity_hybrid_page = 2131623977;
    /**
     * Names that share park_hours still hold distinct ids: activity_park_hours is 2131623983,
     * fragment_park_hours 2131624386, header_park_hours 2131624425 and item_park_hours 2131624452.
     * Only the exact name picks the id.
     */
    public static int activity_park_hours = 2131623983;
    public static int baidu_detail_map = 2131624052;
    public static int button_park_hour_filter = 2131624057;
    public static int cell_expandable_list_group = 2131624071;
    public static int cell_expandable_list_item = 2131624072;
    public static int cell_finder_list = 2131624073;
    public static int cell_map_item = 2131624074;
    public static int cell_recommender_info_window_map_item = 2131624075;
    public static int curated_map_header = 2131624206;
    public static int expand_fp_sec = 2131624260;
    public static int facility_type_layout = 2131624263;
    public static int filter_all_item = 2131624267;
    public static int filter_pill_item = 2131624269;
    public static int filter_reset_item = 2131624270;
    public static int finder_detail_dining_meal_period_schedule = 2131624271;
    public static int finder_detail_dining_meal_periods = 2131624272;
    public static int finder_detail_dining_plans_details = 2131624273;
    public static int finder_detail_expandable_list_item = 2131624274;
    public static int finder_detail_facet_schedule = 2131624277;
    public static int finder_detail_facility_discounts_details = 2131624278;
    public static int finder_detail_facility_discounts_list_item = 2131624279;
    public static int finder_detail_guest_policies_accessibility_list_item = 2131624280;
    public static int finder_detail_guest_policies_details = 2131624281;
    public static int finder_detail_module_address = 2131624282;
    public static int finder_detail_module_renlatix_service = 2131624283;
    public static int finder_detail_module_three_line_facet = 2131624284;
    public static int finder_detail_ndre = 2131624286;
    public static int finder_detail_special_tickets_event = 2131624288;
    public static int finder_details_tip_board = 2131624289;
    public static int finder_filter_fragment = 2131624290;
    public static int finder_header_layout = 2131624292;
    public static int finder_locate_me = 2131624293;
    public static int finderitem_row_accessibility_info = 2131624295;
    public static int finderitem_row_cta = 2131624296;
    public static int finderitem_row_description = 2131624297;
    public static int finderitem_row_expedited_accesss = 2131624299;
    public static int finderitem_row_facet = 2131624300;
    public static int finderitem_row_facet_characters = 2131624301;
    public static int finderitem_row_facet_height = 2131624302;
    public static int finderitem_row_facet_showtimes = 2131624303;
    public static int finderitem_row_forecasted_waittime = 2131624304;
    public static int finderitem_row_how_to_get_fp = 2131624306;
    public static int finderitem_row_image = 2131624307;
    public static int finderitem_row_title = 2131624309;
    /**
     * fragment_baidumap (2131624320) and baidu_detail_map (2131624052) are separate entries with
     * different values, despite the shared word.
     */
    public static int fragment_baidumap = 2131624320;
    public static int fragment_baymax_search_screen = 2131624324;
    public static int fragment_category_selection = 2131624325;
    public static int fragment_facility_detail = 2131624331;
    public static int fragment_fast_pass_availability = 2131624332;
    public static int fragment_finder_filters_bottom_sheet = 2131624333;
    public static int fragment_finder_home = 2131624334;
    public static int fragment_finder_info_window_dialog = 2131624335;
    public static int fragment_generic_map_composite = 2131624344;
    public static int fragment_map_list = 2131624368;
    public static int fragment_map_unavailable = 2131624370;
    public static int fragment_park_hours = 2131624386;
    public static int fragment_park_hours_blockout_calendar = 2131624387;
    public static int fragment_park_hours_schedule = 2131624388;
    public static int fragment_park_hours_webview = 2131624389;
    public static int fragment_park_info_today = 2131624390;
    public static int header_park_hours = 2131624425;
    public static int item_park_closed = 2131624451;
    public static int item_park_hours = 2131624452;
    public static int item_park_hours_disclaimer = 2131624453;
    public static int item_park_hours_header = 2131624454;
    public static int item_park_hours_messages = 2131624455;
    public static int item_park_hours_row_content = 2131624456;
    public static int item_park_hours_row_title = 2131624457;
    public static int map_cluster_pin = 2131624651;
    public static int map_item_pin = 2131624652;
    public static int map_item_with_text_pin = 2131624653;
    public static int map_list_header = 2131624654;
    public static int map_list_section_header = 2131624655;
    public static int map_waittime_pin = 2131624659;
    public static int park_hours_filters = 2131624823;
    public static int row_category_selector = 2131624874;
    public static int suggested_search_cell = 2131624910;
    public static int today_item_event = 2131624970;
    public static int today_item_header = 2131624971;
    public static int view_category_and_filters = 2131624984;
    /**
     * This is the largest value here. Every ViewIds and TimingResources value is lower and every
     * StringIds value is higher, so an id from one of those tables never matches a field in this
     * one.
     */
    public static int view_sayt_cell = 2131625004;
}
