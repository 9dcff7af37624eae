/*
 * Named int values kept in public static fields that are not final, so each is a shared,
 * reassignable global rather than a compile-time constant. Read top to bottom, the numbers rise
 * from 2131427396 to 2131431633, and the names follow ASCII order, where uppercase letters sort
 * before the underscore; that is why continueButton precedes continue_button. The values are all
 * distinct, so no two fields compare equal. Because nothing is final, none of these fields can be
 * a switch case label or an annotation argument, and code reading them gets the current value
 * rather than one fixed at compile time.
 */
package app.resources2;

public final class IdResources {
  public static int accessibility_container_cardview = 2131427396;

  /**
   * accessibility_switch, accessibility_switch_container and accessibility_text take the
   * consecutive numbers 2131427431, 2131427432 and 2131427433, while
   * accessibility_container_cardview sits apart at 2131427396.
   */
  public static int accessibility_switch = 2131427431;

  public static int accessibility_switch_container = 2131427432;

  public static int accessibility_text = 2131427433;

  /**
   * across_progress_bar_background shares its suffix with left_progress_bar_background and
   * right_progress_bar_background further down. Name order spreads the three across the list at
   * 2131427436, 2131429428 and 2131430490, so they are not grouped together.
   */
  public static int across_progress_bar_background = 2131427436;

  public static int additional_hours = 2131427522;

  public static int adjustableTimeSlider = 2131427529;

  public static int animation_view = 2131427577;

  public static int background_image = 2131427737;

  public static int bottomShadow = 2131427801;

  public static int bounds = 2131427828;

  public static int calendar_main_body = 2131427941;

  public static int card_view = 2131428011;

  public static int change_park_cta = 2131428060;

  public static int check_availability_container = 2131428065;

  public static int close_button = 2131428117;

  public static int confirm_container = 2131428263;

  public static int confirm_title_text_view = 2131428269;

  /**
   * conflict_cardview is 2131428282. The conflict_ names after it climb by one from 2131428284 to
   * 2131428290, and 2131428283 does not appear in this list.
   */
  public static int conflict_cardview = 2131428282;

  public static int conflict_content = 2131428284;

  public static int conflict_continue_button_wrapper = 2131428285;

  public static int conflict_continue_line = 2131428286;

  public static int conflict_description = 2131428287;

  public static int conflict_header = 2131428288;

  public static int conflict_scrollview = 2131428289;

  public static int conflict_scrollview_container = 2131428290;

  public static int content_container = 2131428337;

  /**
   * continueButton (2131428345) and continue_button (2131428349) are separate fields with
   * different numbers; using one in place of the other gives a different value, not an alias.
   */
  public static int continueButton = 2131428345;

  public static int continue_button = 2131428349;

  public static int continue_button_container = 2131428350;

  public static int continue_button_container_elevation_gradient = 2131428351;

  /**
   * continue_button_container_elevation_gradient and its twin ending in 2 differ by one, at
   * 2131428351 and 2131428352.
   */
  public static int continue_button_container_elevation_gradient2 = 2131428352;

  public static int continue_loader_text = 2131428353;

  public static int coreEADescriptionContainerLayout = 2131428363;

  public static int create_party_cardview = 2131428373;

  public static int cta_button_1 = 2131428388;

  public static int cta_button_2 = 2131428389;

  public static int dateSegment = 2131428419;

  public static int dateSelector = 2131428420;

  /**
   * The trailing underscore in date_not_available_ is part of the field name and must be kept
   * wherever the field is referenced.
   */
  public static int date_not_available_ = 2131428422;

  /**
   * The date_park_ fields climb by one from 2131428423 to 2131428427 as the names run from
   * calendar to selector_cardview.
   */
  public static int date_park_calendar = 2131428423;

  public static int date_park_content = 2131428424;

  public static int date_park_scrollview = 2131428425;

  public static int date_park_scrollview_container = 2131428426;

  public static int date_park_selector_cardview = 2131428427;

  public static int disclaimer_icon = 2131428494;

  public static int disclaimer_layout = 2131428495;

  /**
   * end_time and end_time_accessibility are 2131428592 and 2131428593. start_time and
   * start_time_accessibility further down repeat the pattern at 2131430773 and 2131430774.
   */
  public static int end_time = 2131428592;

  public static int end_time_accessibility = 2131428593;

  public static int errorSegment = 2131428606;

  public static int error_description = 2131428608;

  public static int error_title = 2131428615;

  public static int expedited_access_content = 2131428707;

  public static int experienceDivider = 2131428709;

  public static int experience_image = 2131428714;

  public static int experience_name = 2131428715;

  public static int extra_magic_hours_text = 2131428726;

  /**
   * failure_container, failure_details, failure_header and failure_header_container take the
   * consecutive numbers 2131428741 to 2131428744.
   */
  public static int failure_container = 2131428741;

  public static int failure_details = 2131428742;

  public static int failure_header = 2131428743;

  public static int failure_header_container = 2131428744;

  public static int fragment_name_display = 2131428916;

  public static int genie_plus_features_content = 2131428946;

  public static int genie_plus_group = 2131428947;

  public static int get_expedited_access_cardview = 2131428953;

  public static int get_expedited_access_group = 2131428954;

  public static int go_back_button = 2131428962;

  public static int header_description = 2131429056;

  public static int header_title = 2131429066;

  public static int height_considerations_container = 2131429071;

  public static int height_container_cardview = 2131429072;

  public static int height_restrictions = 2131429073;

  /**
   * The height_ entries from height_considerations_container to
   * height_wait_time_accessibility_container form an unbroken run from 2131429071 to 2131429076.
   */
  public static int height_switch = 2131429074;

  public static int height_switch_container = 2131429075;

  public static int height_wait_time_accessibility_container = 2131429076;

  /**
   * The how_to_purchase_ fields take four consecutive numbers, 2131429104 to 2131429107, and hr
   * follows at 2131429108.
   */
  public static int how_to_purchase_constraint_container = 2131429104;

  public static int how_to_purchase_container = 2131429105;

  public static int how_to_purchase_description = 2131429106;

  public static int how_to_purchase_title = 2131429107;

  public static int hr = 2131429108;

  public static int includes = 2131429233;

  public static int innerDetailsContentLayout = 2131429251;

  public static int inner_container = 2131429252;

  public static int interests_cardview = 2131429261;

  public static int itemList = 2131429270;

  /**
   * itinerary_continue_button (2131429313) and itinerary_rv_content (2131429351) are far apart in
   * value although close in name. rv_content, without the prefix, is yet another field at
   * 2131430523.
   */
  public static int itinerary_continue_button = 2131429313;

  public static int itinerary_rv_content = 2131429351;

  public static int join_queue_group = 2131429374;

  /**
   * The three join_virtual_queue_ptr_ fields run from 2131429375 to 2131429377, just above
   * join_queue_group at 2131429374.
   */
  public static int join_virtual_queue_ptr_header_container = 2131429375;

  public static int join_virtual_queue_ptr_loader_animation_view = 2131429376;

  public static int join_virtual_queue_ptr_loading_message = 2131429377;

  public static int join_vq_cardview = 2131429378;

  public static int left_progress_bar_background = 2131429428;

  public static int link_entitlements_deep_link = 2131429457;

  public static int loader_animation_view = 2131429531;

  public static int loader_text = 2131429533;

  public static int loading_animation = 2131429539;

  public static int lottie_progress_star = 2131429563;

  public static int ly_container = 2131429689;

  /**
   * maintenance_cta_button, maintenance_description and maintenance_title are consecutive, from
   * 2131429774 to 2131429776.
   */
  public static int maintenance_cta_button = 2131429774;

  public static int maintenance_description = 2131429775;

  public static int maintenance_title = 2131429776;

  /**
   * The three menu_tab_ fields are 2131429849, 2131429850 and 2131429851.
   */
  public static int menu_tab_bottom_selection_line = 2131429849;

  public static int menu_tab_icon = 2131429850;

  public static int menu_tab_title = 2131429851;

  public static int must_do_container = 2131429916;

  public static int must_do_icon = 2131429917;

  public static int must_do_message = 2131429918;

  public static int must_do_message_container = 2131429919;

  public static int must_dos_cardview = 2131429923;

  public static int next_park_icon = 2131429977;

  public static int next_park_label = 2131429978;

  /**
   * parkNotSelected and parkSelected come before park_hopper_hours_text because N and S sort ahead
   * of the underscore; their values are 2131430157 and 2131430158.
   */
  public static int parkNotSelected = 2131430157;

  public static int parkSelected = 2131430158;

  public static int park_hopper_hours_text = 2131430168;

  public static int park_image = 2131430185;

  public static int park_name = 2131430186;

  public static int park_time = 2131430190;

  public static int park_time_cardview = 2131430191;

  public static int party_container = 2131430201;

  public static int pause_button = 2131430217;

  public static int pick_date_container = 2131430255;

  public static int placeholder_animation_view = 2131430266;

  public static int popup_dialog_activity_subtitle = 2131430282;

  public static int popup_dialog_activity_title = 2131430283;

  /**
   * The preferences_ fields skip numbers between them. For example, preferences_cardview is
   * 2131430292 and the next field, preferences_height_description, is 2131430295, so the step from
   * one field to the next is not fixed.
   */
  public static int preferences_accessibility_description = 2131430290;

  public static int preferences_accessibility_title = 2131430291;

  public static int preferences_cardview = 2131430292;

  public static int preferences_height_description = 2131430295;

  public static int preferences_height_title = 2131430296;

  public static int preferences_page_description = 2131430298;

  public static int preferences_page_title = 2131430299;

  public static int price = 2131430304;

  /**
   * The price fields are mostly consecutive: price is 2131430304 and price_message is 2131430309,
   * with primary_cta_button at 2131430314.
   */
  public static int price_and_terms_constraint_container = 2131430305;

  public static int price_and_terms_container = 2131430306;

  public static int price_container = 2131430307;

  public static int price_label = 2131430308;

  public static int price_message = 2131430309;

  public static int primary_cta_button = 2131430314;

  public static int problem_fragment_container = 2131430317;

  public static int pullToRefreshContainer = 2131430364;

  public static int purchaseEAInfo = 2131430367;

  public static int purchase_button = 2131430368;

  public static int redeem_between_label = 2131430444;

  public static int redeem_time_container = 2131430445;

  public static int redeem_time_range = 2131430446;

  public static int right_progress_bar_background = 2131430490;

  public static int rv_content = 2131430523;

  public static int screen_header_image = 2131430561;

  public static int scrollview = 2131430579;

  public static int scrollview_container = 2131430580;

  public static int secondary_cta_button = 2131430628;

  public static int sectionHeaderInnerLayout = 2131430635;

  public static int selectDateDetails = 2131430651;

  public static int selectDateTitle = 2131430652;

  public static int selectParkDetails = 2131430654;

  /**
   * selectParkTitle precedes select_next_park_container because uppercase P sorts before the
   * underscore; their values are 2131430655 and 2131430661.
   */
  public static int selectParkTitle = 2131430655;

  public static int select_next_park_container = 2131430661;

  public static int select_park_item = 2131430663;

  public static int select_time_item = 2131430664;

  public static int selection_group = 2131430677;

  public static int skip_button = 2131430706;

  public static int slider_group = 2131430710;

  public static int slider_view = 2131430711;

  public static int spinner_animation_view = 2131430749;

  public static int start_time = 2131430773;

  public static int start_time_accessibility = 2131430774;

  public static int submenu_content = 2131430809;

  public static int submenu_primary_cta = 2131430813;

  public static int submessage_content = 2131430816;

  public static int subtitleText = 2131430827;

  public static int swap_experiences_bg = 2131430833;

  /**
   * swap_experiences_bg is 2131430833. The carousel through header_title fields then run from
   * 2131430835 to 2131430840, and swap_loader sits at 2131430843.
   */
  public static int swap_experiences_carousel = 2131430835;

  public static int swap_experiences_counter = 2131430836;

  public static int swap_experiences_details = 2131430837;

  public static int swap_experiences_details_container = 2131430838;

  public static int swap_experiences_header_container = 2131430839;

  public static int swap_experiences_header_title = 2131430840;

  public static int swap_loader = 2131430843;

  public static int tab_menu_gradient = 2131430867;

  public static int tab_menu_list = 2131430868;

  public static int terms_description = 2131430892;

  public static int terms_link = 2131430893;

  /**
   * The six timeSlider fields run from 2131430975 to 2131430980 and come before time_slider_text
   * at 2131430986, again because S sorts ahead of the underscore.
   */
  public static int timeSliderAndDisclaimerGroup = 2131430975;

  public static int timeSliderComponentDetails = 2131430976;

  public static int timeSliderComponentDisclaimer = 2131430977;

  public static int timeSliderComponentTitle = 2131430978;

  public static int timeSliderContainer = 2131430979;

  public static int timeSliderContainerLayout = 2131430980;

  public static int time_slider_text = 2131430986;

  public static int titleText = 2131430993;

  public static int try_again_button = 2131431132;

  public static int unavailable_description = 2131431416;

  public static int unavailable_title = 2131431417;

  public static int upsell_bullets_container_view = 2131431433;

  public static int view_pager = 2131431545;

  public static int wait_time_container = 2131431591;

  public static int wait_time_detail = 2131431593;

  public static int wait_time_label = 2131431594;

  /**
   * Each welcome_bulletN comes as Description, Icon and Wrapper with consecutive numbers: bullet1
   * runs from 2131431616 to 2131431618, bullet2 from 2131431619 to 2131431621 and bullet3 from
   * 2131431622 to 2131431624.
   */
  public static int welcome_bullet1Description = 2131431616;

  public static int welcome_bullet1Icon = 2131431617;

  public static int welcome_bullet1Wrapper = 2131431618;

  public static int welcome_bullet2Description = 2131431619;

  public static int welcome_bullet2Icon = 2131431620;

  public static int welcome_bullet2Wrapper = 2131431621;

  public static int welcome_bullet3Description = 2131431622;

  public static int welcome_bullet3Icon = 2131431623;

  public static int welcome_bullet3Wrapper = 2131431624;

  /**
   * welcome_card_view is 2131431625 and welcome_content is 2131431627, so the run skips one number
   * before the last group of welcome_ names.
   */
  public static int welcome_card_view = 2131431625;

  public static int welcome_content = 2131431627;

  public static int welcome_description = 2131431628;

  public static int welcome_genie_lamp = 2131431630;

  public static int welcome_header = 2131431631;

  public static int welcome_scrollview = 2131431632;

  /**
   * welcome_scrollview_container holds the largest number in the class, 2131431633.
   */
  public static int welcome_scrollview_container = 2131431633;
}
