package app.di2;

import com.evtetec.wdpro.support.R;

/**
 * The styleables (attribute sets and attribute indexes) of the support views, under the names those
 * views read them by; the values are those of the resource table.
 */
public final class ExpandableViewStyleables {

    private ExpandableViewStyleables() {
    }

    public static final int[] DisneyCheckBox = R.styleable.DisneyCheckBox;
    public static final int DisneyCheckBox_android_enabled = R.styleable.DisneyCheckBox_android_enabled;
    public static final int DisneyCheckBox_checked = R.styleable.DisneyCheckBox_checked;
    public static final int DisneyCheckBox_contentDescription = R.styleable.DisneyCheckBox_contentDescription;
    public static final int DisneyCheckBox_drawableLeft = R.styleable.DisneyCheckBox_drawableLeft;
    public static final int DisneyCheckBox_font = R.styleable.DisneyCheckBox_font;
    public static final int DisneyCheckBox_onClickEnabled = R.styleable.DisneyCheckBox_onClickEnabled;
    public static final int DisneyCheckBox_position = R.styleable.DisneyCheckBox_position;
    public static final int DisneyCheckBox_spannedContentDescription = R.styleable.DisneyCheckBox_spannedContentDescription;
    public static final int DisneyCheckBox_spannedText = R.styleable.DisneyCheckBox_spannedText;
    public static final int DisneyCheckBox_text = R.styleable.DisneyCheckBox_text;
    public static final int DisneyCheckBox_textStyle = R.styleable.DisneyCheckBox_textStyle;
    public static final int DisneyCheckBox_totalItems = R.styleable.DisneyCheckBox_totalItems;
    public static final int[] ExpandableView = R.styleable.ExpandableView;
    public static final int ExpandableView_expanded = R.styleable.ExpandableView_expanded;
    public static final int[] FlowLayout = R.styleable.FlowLayout;
    public static final int FlowLayout_item_spacing = R.styleable.FlowLayout_item_spacing;
    public static final int FlowLayout_row_spacing = R.styleable.FlowLayout_row_spacing;
    public static final int[] ForcastedWaitTimeView = R.styleable.ForcastedWaitTimeView;
    public static final int ForcastedWaitTimeView_autoScrollEnabled = R.styleable.ForcastedWaitTimeView_autoScrollEnabled;
    public static final int ForcastedWaitTimeView_waitTimeBarDrawable = R.styleable.ForcastedWaitTimeView_waitTimeBarDrawable;
    public static final int ForcastedWaitTimeView_waitTimeBarStrokeColor = R.styleable.ForcastedWaitTimeView_waitTimeBarStrokeColor;
    public static final int ForcastedWaitTimeView_waitTimeBarStrokeWidth = R.styleable.ForcastedWaitTimeView_waitTimeBarStrokeWidth;
    public static final int ForcastedWaitTimeView_waitTimeBarWidth = R.styleable.ForcastedWaitTimeView_waitTimeBarWidth;
    public static final int ForcastedWaitTimeView_waitTimeGridColor = R.styleable.ForcastedWaitTimeView_waitTimeGridColor;
    public static final int ForcastedWaitTimeView_waitTimeGridHeight = R.styleable.ForcastedWaitTimeView_waitTimeGridHeight;
    public static final int ForcastedWaitTimeView_waitTimeTextStyle = R.styleable.ForcastedWaitTimeView_waitTimeTextStyle;
    public static final int[] InternationalPhoneNumbersView = R.styleable.InternationalPhoneNumbersView;
    public static final int InternationalPhoneNumbersView_display_home_number_first = R.styleable.InternationalPhoneNumbersView_display_home_number_first;
    public static final int[] PeptasiaTextView = R.styleable.PeptasiaTextView;
    public static final int PeptasiaTextView_default_icon = R.styleable.PeptasiaTextView_default_icon;
    public static final int[] PillButton = R.styleable.PillButton;
    public static final int PillButton_pbBackgroundColorDisabled = R.styleable.PillButton_pbBackgroundColorDisabled;
    public static final int PillButton_pbBackgroundColorNormal = R.styleable.PillButton_pbBackgroundColorNormal;
    public static final int PillButton_pbBackgroundColorPressed = R.styleable.PillButton_pbBackgroundColorPressed;
    public static final int PillButton_pbBackgroundColorSelected = R.styleable.PillButton_pbBackgroundColorSelected;
    public static final int PillButton_pbBackgroundDisabledGradientAngle = R.styleable.PillButton_pbBackgroundDisabledGradientAngle;
    public static final int PillButton_pbBackgroundNormalGradientAngle = R.styleable.PillButton_pbBackgroundNormalGradientAngle;
    public static final int PillButton_pbBackgroundPressedGradientAngle = R.styleable.PillButton_pbBackgroundPressedGradientAngle;
    public static final int PillButton_pbBackgroundSelectedGradientAngle = R.styleable.PillButton_pbBackgroundSelectedGradientAngle;
    public static final int PillButton_pbBorderColor = R.styleable.PillButton_pbBorderColor;
    public static final int PillButton_pbBorderColorDisabled = R.styleable.PillButton_pbBorderColorDisabled;
    public static final int PillButton_pbBorderColorNormal = R.styleable.PillButton_pbBorderColorNormal;
    public static final int PillButton_pbBorderColorPressed = R.styleable.PillButton_pbBorderColorPressed;
    public static final int PillButton_pbBorderColorSelected = R.styleable.PillButton_pbBorderColorSelected;
    public static final int PillButton_pbCheckableMode = R.styleable.PillButton_pbCheckableMode;
    public static final int PillButton_pbCornerRadius = R.styleable.PillButton_pbCornerRadius;
    public static final int PillButton_pbFont = R.styleable.PillButton_pbFont;
    public static final int PillButton_pbIconLeft = R.styleable.PillButton_pbIconLeft;
    public static final int PillButton_pbIconRight = R.styleable.PillButton_pbIconRight;
    public static final int PillButton_pbLeftIconStyle = R.styleable.PillButton_pbLeftIconStyle;
    public static final int PillButton_pbRightIconStyle = R.styleable.PillButton_pbRightIconStyle;
    public static final int PillButton_pbShowLeftIcon = R.styleable.PillButton_pbShowLeftIcon;
    public static final int PillButton_pbShowRightIcon = R.styleable.PillButton_pbShowRightIcon;
    public static final int PillButton_pbText = R.styleable.PillButton_pbText;
    public static final int PillButton_pbTextSize = R.styleable.PillButton_pbTextSize;
    public static final int[] VideoDisneyView = R.styleable.VideoDisneyView;
    public static final int VideoDisneyView_display_sound_toggle = R.styleable.VideoDisneyView_display_sound_toggle;
    public static final int VideoDisneyView_keep_content_on_player_reset = R.styleable.VideoDisneyView_keep_content_on_player_reset;
    public static final int VideoDisneyView_sound_toggle_font_size = R.styleable.VideoDisneyView_sound_toggle_font_size;
    public static final int VideoDisneyView_sound_toggle_height = R.styleable.VideoDisneyView_sound_toggle_height;
    public static final int VideoDisneyView_sound_toggle_icon_color = R.styleable.VideoDisneyView_sound_toggle_icon_color;
    public static final int VideoDisneyView_sound_toggle_icon_off = R.styleable.VideoDisneyView_sound_toggle_icon_off;
    public static final int VideoDisneyView_sound_toggle_icon_on = R.styleable.VideoDisneyView_sound_toggle_icon_on;
    public static final int VideoDisneyView_sound_toggle_width = R.styleable.VideoDisneyView_sound_toggle_width;
    public static final int VideoDisneyView_use_inner_loader = R.styleable.VideoDisneyView_use_inner_loader;
    public static final int VideoDisneyView_video_background = R.styleable.VideoDisneyView_video_background;
    public static final int VideoDisneyView_video_muted = R.styleable.VideoDisneyView_video_muted;
    public static final int VideoDisneyView_video_repeat_mode = R.styleable.VideoDisneyView_video_repeat_mode;
    public static final int VideoDisneyView_video_shutter_background_color = R.styleable.VideoDisneyView_video_shutter_background_color;
    public static final int[] disneyTabLayout = R.styleable.disneyTabLayout;
    public static final int disneyTabLayout_tab_selected_style = R.styleable.disneyTabLayout_tab_selected_style;
    public static final int disneyTabLayout_tab_show_gray_bar = R.styleable.disneyTabLayout_tab_show_gray_bar;
    public static final int disneyTabLayout_tab_unselected_style = R.styleable.disneyTabLayout_tab_unselected_style;
    public static final int[] rotatingView = R.styleable.rotatingView;
    public static final int rotatingView_end_degree = R.styleable.rotatingView_end_degree;
    public static final int rotatingView_start_degree = R.styleable.rotatingView_start_degree;
}
