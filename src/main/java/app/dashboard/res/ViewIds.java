/*
 * Maps view names to int ids through public static fields, one per view, and does nothing else.
 * Values rise strictly down the list from 2131427470 to 2131431609, so every field holds a
 * different id and a value found here leads back to exactly one name.
 */
package app.dashboard.res;

/**
 * The class is final but declares no constructor, so a public no-argument constructor still
 * exists. An instance carries no data, since every member is static.
 */
public final class ViewIds {

    /**
     * These are not final, so Java treats them as ordinary fields rather than constant variables.
     * A use reads the field at run time instead of having the number copied in, so a value
     * assigned elsewhere is seen by every later reader. None of them may appear as a switch case
     * label, which needs a constant expression, so comparisons against them must use if/else.
     */
    public static int action_button_container = 2131427470;
    /**
     * action_button_container (2131427470) and action_button_label (2131427471) differ by one.
     * Nothing in this class derives one id from another, so each id must be read by its own name.
     */
    public static int action_button_label = 2131427471;
    public static int alert_icon = 2131427541;
    public static int alert_text = 2131427543;
    public static int annual_pass_loader = 2131427578;
    public static int ap_block_out_calendar = 2131427583;
    public static int back_button = 2131427728;
    public static int background_image_placeholder_vw = 2131427738;
    public static int background_image_vw = 2131427739;
    public static int barChart = 2131427769;
    public static int block_out_scroll_container = 2131427789;
    public static int blocked_out_calendar_assistance = 2131427790;
    public static int blocked_out_calendar_disclaimer = 2131427791;
    /**
     * Names mix camelCase, as in bottomSheetContainer, with snake_case, as in
     * bottom_sheet_content_container. Java field names are exact and case-sensitive, so these two
     * are unrelated lookups with values 2131427802 and 2131427820.
     */
    public static int bottomSheetContainer = 2131427802;
    public static int bottom_sheet_content_container = 2131427820;
    public static int btn_primary_action = 2131427872;
    public static int btn_secondary_action = 2131427882;
    public static int button_show_list = 2131427922;
    public static int categoriesListCounter = 2131428027;
    public static int categoriesListTitle = 2131428028;
    public static int categoryAndFiltersSelectorView = 2131428029;
    public static int categoryHeaderContainer = 2131428031;
    public static int categoryNameAndCounterContainer = 2131428034;
    public static int categorySelectHeader = 2131428035;
    public static int childAnimationContainer = 2131428089;
    public static int closeButton = 2131428111;
    /**
     * container (2131428314) and content (2131428332) are generic names with their own ids. So are
     * listContainer (2131429484), fragment_container (2131428911) and root_container (2131430500).
     */
    public static int container = 2131428314;
    public static int content = 2131428332;
    /**
     * curatedMapCloseButton (2131428402) and curatedMapCloseButtonShadow (2131428403) are separate
     * from closeButton (2131428111) and img_close (2131429207). Each name yields only its own id.
     */
    public static int curatedMapCloseButton = 2131428402;
    public static int curatedMapCloseButtonShadow = 2131428403;
    public static int default_image = 2131428445;
    public static int description_txt_vw = 2131428455;
    public static int design_bottom_sheet = 2131428460;
    public static int detailAppBarLayout = 2131428465;
    public static int detailRecyclerView = 2131428466;
    public static int detailTaltaTo = 2131428467;
    public static int detail_get_fp_text = 2131428468;
    public static int detail_title_wrapper = 2131428471;
    public static int diamond = 2131428480;
    public static int dividerDate = 2131428523;
    public static int dividerTitle = 2131428524;
    public static int emphasized_text = 2131428577;
    public static int event_hours = 2131428632;
    public static int event_image = 2131428633;
    public static int event_subtitle = 2131428634;
    public static int event_title = 2131428635;
    public static int extended_hours_layout_container = 2131428721;
    public static int extra_hours_status_text = 2131428723;
    public static int facilityTypeIcon = 2131428731;
    public static int facilityTypeList = 2131428732;
    public static int facilityTypeTitle = 2131428733;
    public static int facility_flag_icon = 2131428737;
    public static int facility_flag_label = 2131428738;
    /**
     * The renlaTix and renlatix fields sit among names starting with f because the list follows
     * rising values: facility_flag_label is 2131428738, renlaTixAvailabilityDateFormated
     * 2131428745 and filterButton 2131428761. The names also differ in case:
     * renlaTixFragmentContainer is 2131428747 and renlatix_icon is 2131428748. Placing a new field
     * where its value fits keeps the order.
     */
    public static int renlaTixAvailabilityDateFormated = 2131428745;
    public static int renlaTixAvailabilityTitle = 2131428746;
    public static int renlaTixFragmentContainer = 2131428747;
    public static int renlatix_icon = 2131428748;
    public static int renlatix_info = 2131428749;
    public static int renlatix_label = 2131428750;
    public static int filterButton = 2131428761;
    public static int filterContent = 2131428762;
    public static int filterDismissLayout = 2131428763;
    public static int filterResetText = 2131428764;
    /**
     * filterTitle (2131428765) and filter_title (2131428776) are two different ids whose names
     * differ only in style. Using one in place of the other reads a different view id with no
     * error.
     */
    public static int filterTitle = 2131428765;
    public static int filter_close = 2131428768;
    public static int filter_container = 2131428769;
    public static int filter_title = 2131428776;
    public static int filters_text_container = 2131428778;
    public static int finderContent = 2131428779;
    public static int finderListLoader = 2131428780;
    public static int finderListView = 2131428781;
    public static int finder_detail_address_text = 2131428783;
    public static int finder_detail_bullet = 2131428784;
    public static int finder_detail_bullet_text = 2131428785;
    public static int finder_detail_closed = 2131428786;
    public static int finder_detail_description = 2131428787;
    public static int finder_detail_dining_extended_meal_periods_container = 2131428788;
    public static int finder_detail_dining_meal_periods_container = 2131428789;
    public static int finder_detail_dining_plans = 2131428790;
    public static int finder_detail_early_entry_link = 2131428791;
    public static int finder_detail_early_entry_value = 2131428792;
    public static int finder_detail_extended_evening_hours_link = 2131428793;
    public static int finder_detail_extended_evening_hours_separator = 2131428794;
    public static int finder_detail_extended_evening_hours_value = 2131428795;
    public static int finder_detail_extended_hours_header = 2131428796;
    public static int finder_detail_extendend_hours_separator = 2131428797;
    public static int finder_detail_facility_discount_description = 2131428798;
    public static int finder_detail_facility_discount_percentage = 2131428799;
    public static int finder_detail_facility_discount_title = 2131428800;
    public static int finder_detail_facility_discounts_list = 2131428801;
    public static int finder_detail_facility_discounts_policies = 2131428802;
    public static int finder_detail_renlatix_info_section = 2131428803;
    public static int finder_detail_guest_policies_accessibility_container = 2131428805;
    public static int finder_detail_guest_policies_accessibility_header = 2131428806;
    public static int finder_detail_guest_policies_container = 2131428807;
    public static int finder_detail_guest_policies_header = 2131428808;
    public static int finder_detail_guest_policies_icon = 2131428809;
    public static int finder_detail_guest_policies_interests = 2131428810;
    public static int finder_detail_guest_policies_interests_header = 2131428811;
    public static int finder_detail_health_warning_container = 2131428813;
    public static int finder_detail_health_warning_text = 2131428814;
    public static int finder_detail_icon = 2131428816;
    public static int finder_detail_image = 2131428818;
    public static int finder_detail_image_placeholder_icon = 2131428819;
    public static int finder_detail_image_placeholder_text = 2131428820;
    public static int finder_detail_location = 2131428821;
    public static int finder_detail_magic_hours_admission_link = 2131428822;
    public static int finder_detail_magic_hours_separator = 2131428823;
    public static int finder_detail_magic_hours_value = 2131428824;
    public static int finder_detail_magic_morning_admission_link = 2131428825;
    public static int finder_detail_magic_morning_hours_value = 2131428826;
    public static int finder_detail_meal_period_additional_info = 2131428828;
    public static int finder_detail_meal_period_name = 2131428829;
    public static int finder_detail_meal_period_price = 2131428830;
    public static int finder_detail_meal_period_schedule = 2131428831;
    public static int finder_detail_meal_period_section_separator = 2131428832;
    public static int finder_detail_meal_period_separator = 2131428833;
    public static int finder_detail_meal_period_type = 2131428834;
    public static int finder_detail_name = 2131428835;
    public static int finder_detail_next_facet_heading = 2131428836;
    public static int finder_detail_next_facet_text = 2131428837;
    /**
     * finder_detail_party_size (2131428838) and txt_party_size (2131431392) are separate ids
     * despite the shared words.
     */
    public static int finder_detail_party_size = 2131428838;
    public static int finder_detail_resort_header = 2131428839;
    public static int finder_detail_showtimes_container = 2131428840;
    public static int finder_detail_special_hours_title = 2131428841;
    public static int finder_detail_special_hours_value = 2131428842;
    public static int finder_detail_special_ticket_hours_separator = 2131428843;
    public static int finder_detail_sponsor = 2131428844;
    public static int finder_detail_three_line_heading = 2131428848;
    public static int finder_detail_three_line_middle = 2131428849;
    public static int finder_detail_three_line_sub_heading = 2131428850;
    public static int finder_detail_title_section_button = 2131428851;
    /**
     * finder_detail_wait_time_minutes (2131428855), txt_wait_time (2131431407) and view_waittime
     * (2131431554) hold three different ids. The wait-time name a caller picks fixes the id it
     * gets.
     */
    public static int finder_detail_wait_time_minutes = 2131428855;
    public static int finder_renlatix_service = 2131428856;
    public static int finderitem_row_disney_renlatix = 2131428857;
    public static int finderitem_row_facet_header = 2131428858;
    public static int finderitem_row_facet_value = 2131428859;
    public static int finderitem_row_height_cm = 2131428860;
    public static int finderitem_row_height_header = 2131428861;
    public static int finderitem_row_height_inches = 2131428862;
    public static int fragment_container = 2131428911;
    public static int headerFragmentContainerView = 2131429045;
    public static int header_image_placeholder_vw = 2131429058;
    public static int header_image_vw = 2131429059;
    /**
     * hybrid_error_body (2131429129) and hybrid_error_title (2131429130) are distinct from
     * view_hybrid_error (2131431533), which sits far later in value order.
     */
    public static int hybrid_error_body = 2131429129;
    public static int hybrid_error_title = 2131429130;
    public static int hyperion_action_button = 2131429133;
    /**
     * icon (2131429145) and image (2131429167) are short generic names, separate from every
     * prefixed field such as finder_detail_icon (2131428816) or event_image (2131428633).
     */
    public static int icon = 2131429145;
    public static int image = 2131429167;
    public static int image_container = 2131429174;
    public static int image_header_group = 2131429179;
    public static int image_placeholder = 2131429182;
    public static int img_close = 2131429207;
    public static int img_facility_type = 2131429209;
    public static int img_filter = 2131429210;
    public static int img_header = 2131429212;
    public static int img_search = 2131429222;
    public static int img_search_spinner = 2131429223;
    public static int imv_locate_me = 2131429231;
    public static int info_window_list = 2131429247;
    public static int items_constraint_layout = 2131429285;
    public static int iv_category_selector_icon_selected = 2131429354;
    public static int lbl_estimate_may_change = 2131429408;
    public static int lbl_today = 2131429409;
    public static int leftSeparatorView = 2131429418;
    public static int left_description_linear_layout = 2131429423;
    public static int left_description_middle_dining = 2131429424;
    public static int left_description_text_view = 2131429425;
    public static int left_item_constrain_layout = 2131429427;
    public static int left_subtitle_text_view = 2131429430;
    public static int left_title_or_icon_text_view = 2131429431;
    public static int lin_bottom_cta = 2131429444;
    public static int lin_description = 2131429445;
    public static int lin_header = 2131429447;
    public static int listContainer = 2131429484;
    public static int listFragmentContainerView = 2131429485;
    public static int listSelectorContainer = 2131429487;
    public static int list_divider = 2131429488;
    public static int loading_vw = 2131429542;
    public static int magic_calendar = 2131429765;
    public static int mapFragmentContainerView = 2131429790;
    public static int mapListLoader = 2131429791;
    public static int mapListView = 2131429792;
    public static int map_unavailable_large_wrapper = 2131429796;
    public static int map_unavailable_small_wrapper = 2131429797;
    public static int map_view = 2131429798;
    public static int menuBar = 2131429836;
    public static int menuBarContainer = 2131429837;
    public static int middle_description_linear_layout = 2131429859;
    public static int middle_description_middle_dining = 2131429860;
    public static int middle_description_text_view = 2131429861;
    public static int middle_item_constrain_layout = 2131429862;
    public static int middle_subtitle_text_view = 2131429863;
    public static int middle_title_or_icon_text_view = 2131429864;
    public static int name = 2131429940;
    public static int ndre_button = 2131429964;
    public static int noResultsView = 2131429984;
    /**
     * park_hours_activity_loader (2131430170) and park_hours_loader (2131430177) are separate ids,
     * as are park_hours_status_container, park_hours_status_image and park_hours_title. Each name
     * reads only its own value.
     */
    public static int park_hours_activity_loader = 2131430170;
    public static int park_hours_extra_items = 2131430172;
    public static int park_hours_hours = 2131430174;
    public static int park_hours_image = 2131430175;
    public static int park_hours_item_header = 2131430176;
    public static int park_hours_loader = 2131430177;
    public static int park_hours_message_subtitle = 2131430178;
    public static int park_hours_message_title = 2131430179;
    public static int park_hours_recycler = 2131430180;
    public static int park_hours_status_container = 2131430182;
    public static int park_hours_status_image = 2131430183;
    public static int park_hours_title = 2131430184;
    public static int pb_text = 2131430233;
    public static int pin_container = 2131430259;
    public static int recommender_description_subtitle = 2131430424;
    public static int recommender_description_title = 2131430425;
    public static int regular_hours_container = 2131430451;
    public static int rightSeparatorView = 2131430482;
    public static int right_description_text_view = 2131430486;
    public static int right_item_constrain_layout = 2131430489;
    public static int right_title_or_icon_text_view = 2131430492;
    public static int root_container = 2131430500;
    public static int rv_category_filters = 2131430520;
    public static int rv_category_selector = 2131430521;
    public static int rv_sub_party_members = 2131430530;
    /**
     * search_bar (2131430608), search_bar_bottom_gradient (2131430609) and txt_searchbox
     * (2131431398) are three distinct ids, and img_search and img_search_spinner hold values of
     * their own.
     */
    public static int search_bar = 2131430608;
    public static int search_bar_bottom_gradient = 2131430609;
    public static int section_cta = 2131430640;
    public static int section_cta_container = 2131430641;
    public static int selections_status_text_view = 2131430680;
    public static int separator = 2131430682;
    public static int separators_constraint_layout = 2131430683;
    public static int special_ticket_button = 2131430743;
    public static int special_ticket_content = 2131430744;
    public static int special_ticket_title = 2131430745;
    public static int suggested_search_cell_text = 2131430829;
    public static int suggested_searches_list = 2131430830;
    public static int tabContainer = 2131430848;
    public static int tabLayout = 2131430849;
    /**
     * title (2131430990), titleText (2131430993), title_txt_vw (2131430999) and txt_title
     * (2131431406) are four separate ids. Similar names give no hint of shared values, so the
     * exact field name decides which id a caller gets.
     */
    public static int title = 2131430990;
    public static int titleText = 2131430993;
    public static int title_txt_vw = 2131430999;
    public static int today_date = 2131431076;
    public static int today_list = 2131431078;
    public static int today_loader = 2131431079;
    /**
     * toolbar (2131431085), toolbarTitle (2131431087) and toolbar_title (2131431094) are distinct.
     * toolbarSubTitle (2131431086) has no snake_case twin here.
     */
    public static int toolbar = 2131431085;
    public static int toolbarSubTitle = 2131431086;
    public static int toolbarTitle = 2131431087;
    public static int toolbar_title = 2131431094;
    /**
     * tv_category_selector_icon (2131431223) and iv_category_selector_icon_selected (2131429354)
     * differ in prefix and value, and neither is derived from the other.
     */
    public static int tv_category_selector_icon = 2131431223;
    public static int tv_category_selector_name = 2131431224;
    public static int tv_no_filters = 2131431286;
    public static int tv_select_annual_pass = 2131431323;
    public static int txt_bottom_cta = 2131431367;
    public static int txt_bottom_cta_icon = 2131431368;
    public static int txt_cancel = 2131431370;
    public static int txt_header = 2131431384;
    public static int txt_header_icon = 2131431385;
    public static int txt_label = 2131431386;
    public static int txt_location = 2131431387;
    public static int txt_number = 2131431391;
    public static int txt_party_size = 2131431392;
    public static int txt_party_title = 2131431393;
    public static int txt_searchbox = 2131431398;
    public static int txt_status = 2131431403;
    public static int txt_subtitle = 2131431404;
    public static int txt_title = 2131431406;
    public static int txt_wait_time = 2131431407;
    public static int viewPager = 2131431524;
    public static int view_cluster = 2131431530;
    public static int view_hybrid_error = 2131431533;
    /**
     * view_no_results_subtitle (2131431542) and view_no_results_title (2131431543) are separate
     * from noResultsView (2131429984).
     */
    public static int view_no_results_subtitle = 2131431542;
    public static int view_no_results_title = 2131431543;
    public static int view_search_icon = 2131431547;
    public static int view_waittime = 2131431554;
    /**
     * webview (2131431608) and webview_loader (2131431609) end the list with the highest values. A
     * field added after them keeps the rising order only with a value above 2131431609.
     */
    public static int webview = 2131431608;
    /**
     * Every value here lies below TimingResources' lowest, 2131492884, and below all LayoutIds and
     * StringIds values, so a view id never equals an id from those tables.
     */
    public static int webview_loader = 2131431609;
}
