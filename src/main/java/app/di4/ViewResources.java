/*
 * Holds named int values as public static fields, with no methods, read directly by name. The
 * fields are not final, so they are not compile-time constants: the compiler does not inline them
 * into callers, and each read takes the field's current value, which any assignment anywhere in
 * the program would change for every later reader. Several names differ only in case, underscores
 * or a suffix and still hold separate values, so one cannot stand in for another.
 */
package app.di4;

/**
 * Class for organizing resources into groups
 */
public final class ViewResources {
    /**
     * All of these values are assigned together when the class is first initialized, which happens
     * on the first read of any field.
     */
    public static int about_legal_elements = 2131427391;
    public static int about_logo = 2131427392;
    public static int about_policy = 2131427393;
    public static int acknowledge_button = 2131427435;
    public static int actionSheetContainer = 2131427444;
    public static int actionSheetItemSubText = 2131427445;
    public static int actionSheetItemText = 2131427446;
    public static int actionSheetListView = 2131427447;
    public static int advisory_buttons = 2131427530;
    public static int appBarLayout = 2131427584;
    public static int arrowIcon = 2131427710;
    /**
     * avatarImage (2131427724) and avatar_imgvw (2131427726) are separate fields, as is
     * avatar_barrier between them, so choosing the wrong spelling reads a different value.
     */
    public static int avatarImage = 2131427724;
    public static int avatar_barrier = 2131427725;
    public static int avatar_imgvw = 2131427726;
    public static int backgroundView = 2131427736;
    public static int badge1 = 2131427741;
    public static int badge2 = 2131427742;
    public static int badge_message = 2131427745;
    public static int blocked_out_calendar_assistance = 2131427790;
    public static int blocked_out_message_container = 2131427792;
    public static int bottomTabBar = 2131427805;
    public static int btnCloseActionSheet = 2131427844;
    public static int btn_email_us = 2131427866;
    public static int btn_use_camera = 2131427883;
    /**
     * build_name and build_name_label hold adjacent but different values (2131427885 and
     * 2131427886); the same holds for version_name and version_name_label further down.
     */
    public static int build_name = 2131427885;
    public static int build_name_label = 2131427886;
    public static int cameraErrorContainer = 2131427966;
    public static int cameraErrorIcon = 2131427967;
    public static int cameraErrorIconContainer = 2131427968;
    public static int cameraErrorMessage = 2131427969;
    public static int cameraScrollView = 2131427971;
    public static int camera_mediaLinkInfo_item_img = 2131427976;
    public static int camera_mediaLinkInfo_title = 2131427977;
    public static int camera_mediadetailinfo_subtitle = 2131427978;
    public static int camera_mediadetailinfo_title = 2131427979;
    public static int cardContainer = 2131427991;
    public static int card_health_container = 2131427998;
    public static int card_separator = 2131428010;
    public static int centerImageView = 2131428045;
    public static int checklist_item_checkbox = 2131428078;
    public static int checklist_item_description = 2131428079;
    public static int checklist_item_image = 2131428081;
    public static int checklist_item_secondary = 2131428082;
    public static int checklist_item_secondary_icon = 2131428083;
    public static int checklist_item_secondary_text = 2131428084;
    public static int checklist_item_status_label = 2131428085;
    public static int checklist_item_subtitle = 2131428086;
    /**
     * collapsingToolbar (2131428131) and collapsing_toolbar (2131428132) are two fields, not
     * aliases, so switching one name for the other changes the value read.
     */
    public static int collapsingToolbar = 2131428131;
    public static int collapsing_toolbar = 2131428132;
    public static int confirm_button = 2131428262;
    public static int confirmationNumberInput = 2131428279;
    public static int content = 2131428332;
    public static int content_container = 2131428337;
    public static int contextualMessage = 2131428343;
    public static int disneyland_version_layout = 2131428518;
    /**
     * This divider holds 2131428521, while DrawableResources.divider holds 2131231193; a bare
     * divider resolves to whichever class is named or statically imported.
     */
    public static int divider = 2131428521;
    public static int divider_view_about = 2131428525;
    public static int errorIconLine = 2131428603;
    public static int errorMessageLine = 2131428604;
    public static int error_page = 2131428611;
    public static int error_page_icon = 2131428612;
    public static int error_page_subtitle = 2131428613;
    public static int error_page_title = 2131428614;
    public static int featureIcon = 2131428751;
    public static int featureTitle = 2131428753;
    /**
     * fragmentContainer (2131428910) and fragment_container (2131428911) are distinct values, so
     * code written against one name does not match the other.
     */
    public static int fragmentContainer = 2131428910;
    public static int fragment_container = 2131428911;
    public static int googleMapPermissionToggle = 2131428964;
    public static int googleMapPermissionToggleLabel = 2131428965;
    public static int guideline = 2131429026;
    /**
     * header, headerTitle (2131429051) and header_title (2131429066) are three separate values,
     * and header_imgvw and header_vw are separate again; none of them aliases another.
     */
    public static int header = 2131429039;
    public static int headerBackground = 2131429040;
    public static int headerLogo = 2131429047;
    public static int headerSubtitle = 2131429048;
    public static int headerTitle = 2131429051;
    public static int header_image = 2131429057;
    public static int header_imgvw = 2131429060;
    public static int header_separator = 2131429064;
    public static int header_title = 2131429066;
    public static int header_vw = 2131429068;
    public static int icon = 2131429145;
    public static int launch_button = 2131429391;
    public static int leftFeatureItem = 2131429416;
    public static int linearLayout = 2131429453;
    public static int linkIcon = 2131429454;
    public static int linkTitle = 2131429455;
    public static int link_main_entrance = 2131429459;
    public static int linkingSpinner = 2131429465;
    public static int list = 2131429483;
    public static int listvw = 2131429500;
    /**
     * loading and loading_vw, like list and listvw above, are separate fields with different
     * values despite their shared stem.
     */
    public static int loading = 2131429534;
    public static int loading_vw = 2131429542;
    public static int lottie_animation_view = 2131429559;
    public static int main_list_rv = 2131429769;
    public static int manualEntriesList = 2131429777;
    public static int manualEntryButton = 2131429778;
    public static int manualEntryIcon = 2131429779;
    public static int manualEntryTitle = 2131429780;
    public static int mapClick = 2131429788;
    public static int mapContainer = 2131429789;
    public static int mapWrapper = 2131429793;
    public static int media_info_item = 2131429832;
    public static int media_items_list = 2131429833;
    public static int module_listvw = 2131429877;
    public static int moreScreenRecyclerView = 2131429885;
    public static int nameInput = 2131429942;
    public static int negative_button = 2131429965;
    public static int permission_body = 2131430249;
    public static int permission_body_container = 2131430250;
    public static int permission_imgVw = 2131430251;
    public static int permission_primary_btn = 2131430252;
    public static int permission_title = 2131430253;
    public static int placeholderImage = 2131430261;
    public static int placeholderSubtitle = 2131430263;
    public static int placeholderTitle = 2131430264;
    public static int placeholder_container = 2131430267;
    public static int positive_button = 2131430288;
    public static int privacyAndLegalElements = 2131430315;
    public static int privacyAndLegalTaltaTo = 2131430316;
    public static int profileHeader = 2131430335;
    public static int rightFeatureItem = 2131430479;
    public static int salutation_accessibility = 2131430533;
    public static int salutation_bg = 2131430534;
    public static int salutation_group = 2131430535;
    public static int salutation_header = 2131430536;
    public static int salutation_name = 2131430537;
    public static int signOutButton = 2131430698;
    public static int skip_text = 2131430707;
    public static int spinner = 2131430747;
    public static int splash_animated_image_view = 2131430750;
    public static int splash_container_views = 2131430751;
    public static int splash_content_container = 2131430752;
    public static int splash_copyright_view = 2131430753;
    public static int splash_logo = 2131430754;
    public static int splash_sponsor_view = 2131430755;
    public static int tabContainer = 2131430848;
    public static int tab_content_pager_vw = 2131430859;
    public static int tab_layout_linking_hub = 2131430862;
    /**
     * tabs (2131430872) and tabs_vw (2131430873) are distinct from each other and from
     * tabContainer, so each name has to be used as written.
     */
    public static int tabs = 2131430872;
    public static int tabs_vw = 2131430873;
    public static int text = 2131430907;
    public static int themeableHeaderContainer = 2131430956;
    public static int title = 2131430990;
    public static int tmpshowcase_imgvw_right = 2131431043;
    public static int toolbar = 2131431085;
    public static int tv_deeplink_schema = 2131431240;
    public static int txtGoogleMapPermissionDescription = 2131431355;
    public static int txt_app_name = 2131431365;
    public static int txt_copyright = 2131431373;
    public static int txt_deeplink = 2131431378;
    public static int txt_detail_content = 2131431382;
    public static int txt_love_hearing = 2131431388;
    public static int userDataContainer = 2131431437;
    public static int userName = 2131431439;
    public static int version_name = 2131431477;
    public static int version_name_label = 2131431478;
    /**
     * webView (2131431603) and web_view (2131431605) are separate fields two values apart, not two
     * spellings of one value.
     */
    public static int webView = 2131431603;
    public static int web_view = 2131431605;
    public static int welcome_text = 2131431634;
}
