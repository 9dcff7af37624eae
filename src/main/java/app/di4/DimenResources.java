package app.di4;

import com.evtetec.wdpro.hkdl.R;

/**
 * Class for organizing resources into groups: the dimensions that the action sheet, the More
 * menu, the checklist and the hub campaign lists look up.
 */
public final class DimenResources {
    public static int action_sheet_button_radius_circle = R.dimen.action_sheet_button_radius_circle;
    public static int action_sheet_button_radius_rectangle = R.dimen.action_sheet_button_radius_rectangle;
    public static int action_sheet_close_button_diameter_circle = R.dimen.action_sheet_close_button_diameter_circle;
    public static int action_sheet_close_button_height = R.dimen.action_sheet_close_button_height;
    public static int action_sheet_item_height = R.dimen.action_sheet_item_height;
    public static int checklist_item_border = R.dimen.checklist_item_border;
    public static int checklist_item_image_size = R.dimen.checklist_item_image_size;
    public static int checklist_item_parent_padding_top = R.dimen.checklist_item_parent_padding_top;
    public static int checklist_item_parent_padding_top_no_status = R.dimen.checklist_item_parent_padding_top_no_status;
    public static int checklist_item_text_image_margin = R.dimen.checklist_item_text_image_margin;
    public static int checklist_round_corners = R.dimen.checklist_round_corners;
    public static int hub_item_blur_radius = R.dimen.hub_item_blur_radius;
    public static int hub_item_vertical_margin = R.dimen.hub_item_vertical_margin;
    public static int margin_medium = R.dimen.margin_medium;
    public static int margin_normal = R.dimen.margin_normal;
    public static int margin_xsmall_line_divider = R.dimen.margin_xsmall_line_divider;
    public static int more_menu_divider_margin = R.dimen.more_menu_divider_margin;
    public static int more_menu_item_bottom_margin = R.dimen.more_menu_item_bottom_margin;
}
