package com.evtetec.hkdlcore.constants

/**
 * Test and accessibility ids of the core screens. A value holding a brace token, such as
 * "{# of product}", is a template that applyValue fills in.
 */
enum class AutomationID(val value: String) {
    GENERAL_CON_HEADER("general_con_header"),
    GENERAL_CON_HEADER_BTN_BACK("general_con_header_btn_back"),
    GENERAL_CON_HEADER_LBL_TITLE("general_con_header_lbl_title"),
    GENERAL_CON_TNC_PRODUCTS("general_con_tncProducts"),
    GENERAL_CON_TNC_PRODUCTS_BTN_PRODUCT_NUM_OF_PRODUCT("general_con_tncProducts_btn_product_{# of product}"),
    GENERAL_CON_TNC_LBL_TNC("general_con_tnc_lbl_tnc"),
    SCANNER_BTN_NAV_BAR("scanner_btn_nav_bar"),
    SCANNER_TEXT_NAV_BAR_TITLE("scanner_text_nav_bar_title"),
    SCANNER_TEXT_DESCRIPTION("scanner_text_description"),
    SCANNER_BTN_GO_TO_SETTING("scanner_btn_go_to_setting"),
    SCANNER_BTN_MANUAL_INPUT("scanner_btn_manual_input"),
    SCANNER_TEXT_SCANNING_INVALID("scanner_text_scanning_invalid"),
    SCANNER_CAMERA_SCANNING("scanner_camera_scanning"),
    SCANNER_TEXT_SCANNING_DESCRIPTION("scanner_text_scanning_description")
}
